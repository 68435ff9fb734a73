package com.obvovan.customers.base.body;

public class AliPayBody {
    private String orderNo;
    private double amount;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
