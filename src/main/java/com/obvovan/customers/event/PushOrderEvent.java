/*
 * Has getters only, so a parser fills the fields; an absent pushType is 0, which matches neither
 * listed value.
 */
package com.obvovan.customers.event;

/**
 * 类 描 述：推送附加字段，由Gson从notificationExtras解析
 */
public class PushOrderEvent {

    private int pushType; //2：退出登录 11：二维码支付成功
    private String orderNo;
    private int isAir;

    public int getPushType() {
        return pushType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getIsAir() {
        return isAir;
    }
}
