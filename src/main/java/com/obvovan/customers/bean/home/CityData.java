/*
 * One city with its code and name, plus a select flag, false until set, that a list can use to
 * mark the chosen city; GetCityData carries the same code and name as a separate type.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class CityData implements Serializable {
    private String cityCode;
    private String cityName;
    private boolean select;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
