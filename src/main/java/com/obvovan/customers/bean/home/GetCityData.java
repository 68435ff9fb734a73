package com.obvovan.customers.bean.home;

import java.io.Serializable;

/**
 * The city chosen on the home page, passed on to the main screen. Not a CityData: EventBus
 * would then deliver it to the CityData subscribers too, the home page among them.
 */
public class GetCityData implements Serializable {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
