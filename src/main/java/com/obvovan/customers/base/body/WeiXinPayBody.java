/*
 * Carries an order number and its total amount, both written through setters and neither readable
 * back here.
 */
package com.obvovan.customers.base.body;

public class WeiXinPayBody {
    private String orderNo;
    private double totalAmount;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
