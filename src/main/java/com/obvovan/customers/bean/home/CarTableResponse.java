/*
 * Describes one vehicle model offered for booking: its identity, type code, pictures, size, volume
 * and load, its pricing (starting price, week price, deposit, starting mileage and over-distance
 * rate), and a list of service items. It also acts as its own Comparator and orders models by
 * modelType, so any instance can sort a list of them. toString prints only the name, type and week
 * price.
 */
package com.obvovan.customers.bean.home;

import com.obvovan.customers.bean.ConfirmCostAdditionalBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * compare reads only its two arguments and never this, so even an empty instance works as the
 * sorter, for example Collections.sort(list, new CarTableResponse()).
 */
public class CarTableResponse implements Serializable, Comparator<CarTableResponse> {
    private String modelId;
    private String modelName;
    /**
     * The sort key used by compare; apart from that, the bean gives the number no meaning.
     */
    private int    modelType;
    private double startingPrice;
    private String modelPics;
    private String modelVolume;
    private String modelSize;
    private String cardInfo;
    private String modelLoad;
    private String businessType;
    private double deposit;
    private String carDesc;
    /**
     * Stays null until set, so readers check before iterating.
     */
    private List<ConfirmCostAdditionalBean> serviceList;

    /**
     * Held as int, so these two values carry no fractional part, unlike the double price fields.
     */
    private int    startingMileage;
    private int    overPerKilometer;
    private double startingWeekPrice;
    private String remark;

    public double getStartingWeekPrice() {
        return startingWeekPrice;
    }

    public void setStartingWeekPrice(double startingWeekPrice) {
        this.startingWeekPrice = startingWeekPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public List<ConfirmCostAdditionalBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ConfirmCostAdditionalBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public double getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public int getOverPerKilometer() {
        return overPerKilometer;
    }

    public void setOverPerKilometer(int overPerKilometer) {
        this.overPerKilometer = overPerKilometer;
    }

    public int getStartingMileage() {
        return startingMileage;
    }

    public void setStartingMileage(int startingMileage) {
        this.startingMileage = startingMileage;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getModelPics() {
        return modelPics;
    }

    public void setModelPics(String modelPics) {
        this.modelPics = modelPics;
    }

    public String getModelVolume() {
        return modelVolume;
    }

    public void setModelVolume(String modelVolume) {
        this.modelVolume = modelVolume;
    }

    public String getModelSize() {
        return modelSize;
    }

    public void setModelSize(String modelSize) {
        this.modelSize = modelSize;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getModelLoad() {
        return modelLoad;
    }

    public void setModelLoad(String modelLoad) {
        this.modelLoad = modelLoad;
    }

    @Override
    public int compare(CarTableResponse carTableResponse, CarTableResponse other) {
        // Subtraction gives ascending order: types 2 and 5 return -3, so type 2 sorts first. Equal
        // types return 0 and keep their relative order under a stable sort such as
        // Collections.sort.
        return carTableResponse.getModelType() - other.getModelType();
    }

    @Override
    public String toString() {
        // Only three fields appear, so two models that differ elsewhere can print the same text.
        return "CarTableResponse{" +
                "modelName='" + modelName + '\'' +
                ", modelType=" + modelType +
                ", startingWeekPrice=" + startingWeekPrice +
                '}';
    }
}
