package com.obvovan.customers.bean;

import android.location.LocationManager;

import com.amap.api.location.AMapLocation;

/**
 * The app's current location. It is an AMapLocation, so the pages that read it as one and those
 * that read it as a MapLocation see the same values; only the street number has its own names.
 */
public class MapLocation extends AMapLocation {

    public MapLocation() {
        super(LocationManager.NETWORK_PROVIDER);
    }

    public String getStreetNo() {
        return getStreetNum();
    }

    public void setStreetNo(String streetNo) {
        setNumber(streetNo);
    }
}
