package com.obvovan.customers.base.body;

import com.obvovan.customers.bean.popoup.PopoupInventory;

import java.io.Serializable;
import java.util.List;

/**
 * Event from the additional services screen to the car page of the same model: the picked
 * inventory, its price, its count and the order's extra service bodies.
 */
public class TorderExtraServiceParams implements Serializable {
    private int carType;
    private String modelName;
    private List<PopoupInventory> popoupInventoryList;
    private double otherPrice;
    private int total;
    private List<TorderExtraServiceBody> torderExtraServiceList;

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public List<PopoupInventory> getPopoupInventoryList() {
        return popoupInventoryList;
    }

    public void setPopoupInventoryList(List<PopoupInventory> popoupInventoryList) {
        this.popoupInventoryList = popoupInventoryList;
    }

    public double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(double otherPrice) {
        this.otherPrice = otherPrice;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TorderExtraServiceBody> getTorderExtraServiceList() {
        return torderExtraServiceList;
    }

    public void setTorderExtraServiceList(List<TorderExtraServiceBody> torderExtraServiceList) {
        this.torderExtraServiceList = torderExtraServiceList;
    }
}
