/*
 * The top of the district tree, holding its provinces as districts.
 */
package com.obvovan.customers.bean.home;

import java.util.List;

public class GaoDeCountry {
    private List<GaoDeProvince> districts;

    public List<GaoDeProvince> getDistricts() {
        return districts;
    }
}
