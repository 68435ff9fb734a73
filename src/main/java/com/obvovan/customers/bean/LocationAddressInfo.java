/*
 * The constructor sets position, title, street line and city code at once; city, province and
 * district names come later through setters. None of those four has a getter here, so only
 * position, address and street can be read back.
 */
package com.obvovan.customers.bean;

/**
 * A place suggested on the search screen: its title (address), its street line and position.
 */
public class LocationAddressInfo {
    private double longitude;
    private double latitude;
    private String address;
    private String street;
    private String cityCode;
    private String cityName;
    private String provinceName;
    private String adName;

    /**
     * Longitude comes before latitude, so swapped arguments still compile but misplace the point.
     */
    public LocationAddressInfo(double longitude, double latitude, String address, String street, String cityCode) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.street = street;
        this.cityCode = cityCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
