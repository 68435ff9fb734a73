package com.obvovan.customers.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events go through the default EventBus. Screens may register the same object twice
 * (BaseActivity registers every activity and some register again), so registering is idempotent.
 */
public class EventBusUtils {
    private static EventBusUtils instance;

    public static synchronized EventBusUtils getIntance() {
        if (instance == null) {
            instance = new EventBusUtils();
        }
        return instance;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件
     */
    public void eventSendMsg(Object event) {
        EventBus.getDefault().post(event);
    }
}
