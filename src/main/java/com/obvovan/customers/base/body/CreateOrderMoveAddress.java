package com.obvovan.customers.base.body;

import java.io.Serializable;

/**
 * One address of an order: 0 departure, 1 stop on the way, 2 destination (moveAddressType).
 */
public class CreateOrderMoveAddress implements Serializable {
    private int moveAddressType;
    private String addInfo;
    private String numberPlate;
    private String evident;
    private String contactsPhone;
    private double lat;
    private double lon;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private String floorId;
    private String floor;
    private String isTift;

    public int getMoveAddressType() {
        return moveAddressType;
    }

    public void setMoveAddressType(int moveAddressType) {
        this.moveAddressType = moveAddressType;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setEvident(String evident) {
        this.evident = evident;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setIsTift(String isTift) {
        this.isTift = isTift;
    }
}
