/*
 * Wraps one int status; left unset it stays 0, which is not the success value 1.
 */
package com.obvovan.customers.event;

/**
 * 类 描 述：创建订单事件
 */
public class CreateOrderEvent {

    private int status; //订单创建状态，1：成功

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
