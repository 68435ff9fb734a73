/*
 * Starts screens, opens the dialer, and finds the activity behind a possibly wrapped context.
 */
package com.obvovan.customers.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 界面跳转
 */
public class IntentUtils {
    private static IntentUtils instance;

    public static synchronized IntentUtils getIntance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    /**
     * Starts cls with the bundle as its extras (none when null).
     */
    public void intent(Context context, Class<?> cls, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 拨打电话：打开拨号盘并填好号码
     */
    public void callPhone(AppCompatActivity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; 13812345678
        // becomes tel:13812345678.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * The activity behind a view's context, which may be wrapped (e.g. by a theme); null if none.
     */
    public Activity getActivity(Context context) {
        // Unwraps one layer per pass, so an activity inside a theme wrapper is found on the second
        // pass. A chain with no activity ends at a context that is not a wrapper, giving null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
