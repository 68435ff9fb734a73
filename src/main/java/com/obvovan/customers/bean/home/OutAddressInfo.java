/*
 * Holds the departure address with its position, contact phone, description and its city, province
 * and district codes and names, each as a plain getter and setter pair with no checks. Its fields
 * mirror MoveAddressBean's arrival fields, with setOutAddress and setOutCityCode in place of
 * address and arriveCityCode, and poiName added.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

/**
 * The departure address of an order.
 */
public class OutAddressInfo implements Serializable {
    /**
     * Because the field itself begins with "set", its accessors are getSetOutAddress and
     * setSetOutAddress.
     */
    private String setOutAddress;
    private String setOutCityCode;
    private String city;
    private String poiName;
    /**
     * Latitude and longitude stay 0.0 until set, which is a real coordinate, so these values alone
     * cannot show whether a departure was picked.
     */
    private double latitude;
    private double longitude;
    private String addressDesc;
    private String phone;
    /**
     * provinceCode and adCode are held as Strings, like the city code, so they are compared as
     * text, not as numbers.
     */
    private String provinceCode;
    private String provinceName;
    private String adCode;
    private String adName;

    public String getSetOutAddress() {
        return setOutAddress;
    }

    public void setSetOutAddress(String setOutAddress) {
        this.setOutAddress = setOutAddress;
    }

    public String getSetOutCityCode() {
        return setOutCityCode;
    }

    public void setSetOutCityCode(String setOutCityCode) {
        this.setOutCityCode = setOutCityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
