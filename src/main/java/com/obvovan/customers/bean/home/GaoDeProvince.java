/*
 * One province of the district tree, holding its cities as districts.
 */
package com.obvovan.customers.bean.home;

import java.util.List;

public class GaoDeProvince {
    private List<GaoDeCity> districts;

    public List<GaoDeCity> getDistricts() {
        return districts;
    }
}
