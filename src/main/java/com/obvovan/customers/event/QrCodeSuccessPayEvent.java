/*
 * Carries only the payment type as an int, which stays 0 until setPayType is called.
 */
package com.obvovan.customers.event;

/**
 * 类 描 述：扫码成功标志
 */
public class QrCodeSuccessPayEvent {

    private int payType; //1:微信支付  2:支付宝支付

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
