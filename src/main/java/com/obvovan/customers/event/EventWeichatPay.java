package com.obvovan.customers.event;

/**
 * 类 描 述：微信支付成功事件，由WXPayEntryActivity发出
 */
public class EventWeichatPay {
}
