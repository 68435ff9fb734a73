package com.obvovan.customers.base.body;

import java.io.Serializable;

/**
 * One payment stage of an order (sent as tOrderPayDetailVo, listed as torderPayDetailVoList).
 */
public class TorderPayDetailVo implements Serializable {
    private int orderPayStatus;
    private int payMethod;
    private double payPrice;
    private int payStatus;
    /**
     * When the stage was paid ("yyyy-MM-dd HH:mm:ss"); absent while unpaid.
     */
    private String payTime;

    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayTime() {
        return payTime;
    }
}
