/*
 * Carries the order number and order kind of a tapped notification, both filled by setters; an
 * unset isAir is 0, which is neither kind.
 */
package com.obvovan.customers.event;

/**
 * 类 描 述：点击推送通知事件
 */
public class PushClickEvent {

    private String orderNo;
    private int isAir; //1：空调订单 2：搬家订单

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getIsAir() {
        return isAir;
    }

    public void setIsAir(int isAir) {
        this.isAir = isAir;
    }
}
