/*
 * Describes a driver and the car they use: identity, contact, avatar, level, type, review status,
 * license plate, car type and pictures. Score, order count and vehicle id are kept as untyped
 * values. Each accessor stores or returns its field directly, with no checks or conversion.
 */
package com.obvovan.customers.bean.order;

import java.io.Serializable;
import java.util.List;

public class DriverCarInfoResponse implements Serializable{

    private String id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * Level, type, checkStatus, carGroupCon and carType are ints with no defined values here, and
     * each reads 0 when never set.
     */
    private int driverLevel;
    private int driverType;
    /**
     * Score, order total and vehicleId are typed as Object, so the stored runtime type is whatever
     * was assigned, and callers must check it before use.
     */
    private Object comprehensiveScore;
    private Object totalOrderQuantity;
    private int checkStatus;
    private int carGroupCon;
    private String licensePlateNum;
    /**
     * A single string, while car pictures are a List of strings; the class does no splitting or
     * joining between the two forms.
     */
    private String equipmentPics;
    private int carType;
    private Object vehicleId;
    private List<String> carPics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(int driverLevel) {
        this.driverLevel = driverLevel;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public Object getComprehensiveScore() {
        return comprehensiveScore;
    }

    public void setComprehensiveScore(Object comprehensiveScore) {
        this.comprehensiveScore = comprehensiveScore;
    }

    public Object getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    public void setTotalOrderQuantity(Object totalOrderQuantity) {
        this.totalOrderQuantity = totalOrderQuantity;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getCarGroupCon() {
        return carGroupCon;
    }

    public void setCarGroupCon(int carGroupCon) {
        this.carGroupCon = carGroupCon;
    }

    public String getLicensePlateNum() {
        return licensePlateNum;
    }

    public void setLicensePlateNum(String licensePlateNum) {
        this.licensePlateNum = licensePlateNum;
    }

    public List<String> getCarPics() {
        return carPics;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear through getCarPics.
     */
    public void setCarPics(List<String> carPics) {
        this.carPics = carPics;
    }

    public String getEquipmentPics() {
        return equipmentPics;
    }

    public void setEquipmentPics(String equipmentPics) {
        this.equipmentPics = equipmentPics;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public Object getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Object vehicleId) {
        this.vehicleId = vehicleId;
    }
}
