/*
 * Is a lazily created singleton whose four callbacks each log the result they get; only the alias
 * callback acts, by scheduling a retry on a main-thread handler. The retry reuses the result's own
 * sequence and alias, so its outcome comes back through the same callback, and each further
 * timeout or busy result schedules one more retry.
 */
package com.obvovan.customers.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.obvovan.customers.util.LoggerUtils;

/**
 * 处理极光推送标签、别名、手机号操作的结果。别名（customer_手机号）决定推送能否送达当前用户，
 * 所以别名设置因超时或服务器繁忙失败时，隔一段时间用同一序号重试。
 */
public class TagAliasOperatorHelper {
    private static final String TAG = TagAliasOperatorHelper.class.getName();
    /**
     * 6002 设置超时，6014 服务器繁忙：可重试
     */
    private static final int ERROR_TIMEOUT = 6002;
    private static final int ERROR_SERVER_BUSY = 6014;
    /**
     * 60 × 1000 ms, one minute between a failed result and its retry.
     */
    private static final long RETRY_DELAY = 60 * 1000;
    private static TagAliasOperatorHelper instance;
    /**
     * Bound to the main looper, so retries run on the main thread whatever thread delivers the
     * result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized, so two first calls on different threads still get one shared instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LoggerUtils.d(TAG, "onTagOperatorResult:" + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LoggerUtils.d(TAG, "onCheckTagOperatorResult:" + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LoggerUtils.d(TAG, "onAliasOperatorResult:" + jPushMessage);
        int errorCode = jPushMessage.getErrorCode();
        String alias = jPushMessage.getAlias();
        // Only timeouts and busy replies with a non-empty alias are retried; any other code or an
        // empty alias is just logged.
        if ((errorCode == ERROR_TIMEOUT || errorCode == ERROR_SERVER_BUSY) && !TextUtils.isEmpty(alias)) {
            // The application context is kept instead of the one passed in, so the delayed task
            // holds nothing with a shorter life.
            Context appContext = context.getApplicationContext();
            int sequence = jPushMessage.getSequence();
            // Reusing the sequence ties the retried result to the first request.
            handler.postDelayed(() -> JPushInterface.setAlias(appContext, sequence, alias), RETRY_DELAY);
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LoggerUtils.d(TAG, "onMobileNumberOperatorResult:" + jPushMessage);
    }
}
