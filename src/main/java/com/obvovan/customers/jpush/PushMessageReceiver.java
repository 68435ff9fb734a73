/*
 * Receives JPush callbacks and turns selected notifications into EventBus events for the rest of
 * the app. Notification extras are parsed as JSON into PushOrderEvent. On arrival, push type 2
 * posts a logout event and type 11 a QR-code payment event, while a tap posts a PushClickEvent for
 * every parsed payload. Tag, alias and mobile-number results go to TagAliasOperatorHelper before
 * the base class; the remaining callbacks only log.
 */
package com.obvovan.customers.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.event.PushClickEvent;
import com.obvovan.customers.event.PushOrderEvent;
import com.obvovan.customers.event.QrCodeSuccessPayEvent;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.google.gson.Gson;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = PushMessageReceiver.class.getCanonicalName();

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages without a notification are only logged and never dispatched.
        LoggerUtils.d(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LoggerUtils.d(TAG, "[onNotifyMessageArrived] " + message);
        String notificationExtras = message.notificationExtras;
        // Gson returns null for null or empty extras, which the check below skips; malformed JSON
        // throws from here.
        PushOrderEvent event = new Gson().fromJson(notificationExtras, PushOrderEvent.class);
        if (event != null) {
            // Only types 2 and 11 produce events; every other type is ignored on arrival.
            switch (event.getPushType()) {
                //退出登录
                case 2:
                    EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
                    break;
                //二维码支付成功
                case 11:
                    QrCodeSuccessPayEvent qrCodeSuccessPayEvent = new QrCodeSuccessPayEvent();
                    // Every QR-code payment push carries the same pay type, 4.
                    qrCodeSuccessPayEvent.setPayType(4);
                    EventBusUtils.getIntance().eventSendMsg(qrCodeSuccessPayEvent);
                    break;
            }

        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened]:" + message);
        String notificationExtras = message.notificationExtras;
        PushOrderEvent event = new Gson().fromJson(notificationExtras, PushOrderEvent.class);
        // Unlike arrival, a tap posts an event for every payload that parses.
        if (event == null) return;
        PushClickEvent orderEvent = new PushClickEvent();
        // The order number and air flag are copied only for type 11 with a non-empty order number;
        // otherwise subscribers get an empty PushClickEvent.
        if (!TextUtils.isEmpty(event.getOrderNo())) {
            if (event.getPushType() == 11) {
                /*推送点击*/
                orderEvent.setOrderNo(event.getOrderNo());
                orderEvent.setIsAir(event.getIsAir());
            }
        }
        EventBusUtils.getIntance().eventSendMsg(orderEvent);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LoggerUtils.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LoggerUtils.e(TAG, "[onRegister] " + registrationId);
    }


    @Override
    public void onConnected(Context context, boolean isConnected) {
        LoggerUtils.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LoggerUtils.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper handles the result first, then the base class.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the base handling runs before the log, the reverse of the tag and alias callbacks.
        super.onNotificationSettingsCheck(context, isOn, source);
        LoggerUtils.d(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
