/*
 * Gathers one arrival row. The constructor fixes the icon, the shown address, the storey text and
 * whether the storey is shown; every other field starts unset and is filled through setters. The
 * storey is never null, since both the constructor and setStorey turn null into an empty string.
 * The floor value can be set but has no getter here, and storeShow has no setter, so it keeps its
 * constructor value.
 */
package com.obvovan.customers.bean;

import java.io.Serializable;

/**
 * One arrival row of an order: the address picked on the search screen and its floor.
 */
public class MoveAddressBean implements Serializable {
    private int icon;
    /**
     * adAddress comes from the constructor, while address is a separate field that starts null, so
     * reading it before setAddress gives null.
     */
    private String adAddress;
    private String address;
    private String addressDesc;
    private String phone;
    /**
     * Latitude and longitude stay 0.0 until set, which is itself a valid coordinate, so these
     * values alone cannot show whether a real point was stored.
     */
    private double latitude;
    private double longitude;
    private String arriveCityCode;
    private String city;
    private String provinceCode;
    private String provinceName;
    private String adCode;
    private String adName;
    private String storey = "";
    /**
     * Stays 0.0 until set, so a row whose floor price was never given adds zero to any sum of
     * these prices.
     */
    private double storeyPrice;
    private String floodName;
    private String floorContent;
    private String floor;
    /**
     * Stays 0 until set, the same value a first position would have, so an unset row and a first
     * choice cannot be told apart by it.
     */
    private int arrivePickPosition;
    private boolean storeShow;

    /**
     * storey may be null and is stored as an empty string; adAddress is kept as given, null
     * included.
     */
    public MoveAddressBean(int icon, String adAddress, String storey, boolean storeShow) {
        this.icon = icon;
        this.adAddress = adAddress;
        this.storey = storey == null ? "" : storey;
        this.storeShow = storeShow;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getAdAddress() {
        return adAddress;
    }

    public void setAdAddress(String adAddress) {
        this.adAddress = adAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        this.arriveCityCode = arriveCityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getStorey() {
        return storey;
    }

    public double getStoreyPrice() {
        return storeyPrice;
    }

    public void setStoreyPrice(double storeyPrice) {
        this.storeyPrice = storeyPrice;
    }

    public String getFloodName() {
        return floodName;
    }

    public void setFloodName(String floodName) {
        this.floodName = floodName;
    }

    public String getFloorContent() {
        return floorContent;
    }

    public void setFloorContent(String floorContent) {
        this.floorContent = floorContent;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getArrivePickPosition() {
        return arrivePickPosition;
    }

    public void setArrivePickPosition(int arrivePickPosition) {
        this.arrivePickPosition = arrivePickPosition;
    }

    public boolean isStoreShow() {
        return storeShow;
    }

    /**
     * A null storey is kept as "": callers test its text without a null check.
     */
    public void setStorey(String storey) {
        this.storey = storey == null ? "" : storey;
    }
}
