/*
 * Holds what comes back once an order is created, its number and two amounts, through plain
 * accessors with no defaults or checks.
 */
package com.obvovan.customers.base.body;

import java.io.Serializable;

public class CreateOrderResponse implements Serializable {
    private double handselOne;      //定金金额
    private String orderNo;         //订单号
    private double feeTotal;        //订单总费用

    public double getHandselOne() {
        return handselOne;
    }

    public void setHandselOne(double handselOne) {
        this.handselOne = handselOne;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public void setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
    }
}
