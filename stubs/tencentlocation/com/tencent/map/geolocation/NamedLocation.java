// Part of the stand-in for the Tencent location SDK (com.tencent.map.geolocation): a fix from
// Android's LocationManager named from the nearest place of the place data.
package com.tencent.map.geolocation;

import android.location.Location;

import com.tencent.lbssearch.PlaceData;

final class NamedLocation implements TencentLocation {

    private final double latitude;
    private final double longitude;
    private final PlaceData.Place place;

    NamedLocation(Location fix) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        place = PlaceData.nearest(latitude, longitude);
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getProvince() {
        return place == null ? "" : place.province;
    }

    @Override
    public String getCity() {
        return place == null ? "" : place.city;
    }

    @Override
    public String getCityCode() {
        return place == null ? "" : place.cityCode;
    }

    @Override
    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    @Override
    public String getStreet() {
        return place == null ? "" : place.street;
    }

    @Override
    public String getStreetNo() {
        return place == null ? "" : place.streetNo;
    }

    @Override
    public String getAddress() {
        return place == null ? "" : place.address();
    }

    @Override
    public Integer getAreaStat() {
        return place == null ? 0 : 1;
    }
}
