// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): one fix
// with the names of the place it lies at.
package com.tencent.map.geolocation;

public interface TencentLocation {

    /** The error code of a good fix. */
    int ERROR_OK = 0;
    /** The error code when no location provider may or can be used. */
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();

    /** The 6-digit city code the app and its backend use, e.g. 110100. */
    String getCityCode();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    String getAddress();

    /** 1 when the fix lies within the place data and is named, 0 when only its coordinates are known. */
    Integer getAreaStat();
}
