package com.obvovan.customers.base.body;

import java.io.Serializable;

/**
 * An "other" service line of an extra service, and an other-fee line of an order (feeDescribe,
 * type 1 = deduction, price).
 */
public class TorderExtraOtherVo implements Serializable {
    private String id;
    private String otherId;
    private String name;
    private double price;
    private String serviceUnit;
    private int serviceNum;
    private String feeDescribe;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getFeeDescribe() {
        return feeDescribe;
    }

    public int getType() {
        return type;
    }
}
