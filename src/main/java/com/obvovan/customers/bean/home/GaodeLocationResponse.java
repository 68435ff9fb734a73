package com.obvovan.customers.bean.home;

import java.util.List;

/**
 * Answer of the AMap geocode: infocode "10000" on success, and the places found.
 */
public class GaodeLocationResponse {
    private String infocode;
    private List<GeocodesBean> geocodes;

    public String getInfocode() {
        return infocode;
    }

    public List<GeocodesBean> getGeocodes() {
        return geocodes;
    }

    public static class GeocodesBean {
        /**
         * "longitude,latitude".
         */
        private String location;

        public String getLocation() {
            return location;
        }
    }
}
