/*
 * Carries one int type, which is only set through setType.
 */
package com.obvovan.customers.event;

/**
 * 类 描 述：请求开启定位事件，MainActivity收到后走定位权限流程
 */
public class OpenLocationEvent {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
