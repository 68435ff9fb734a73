/*
 * Centred notification prompt that outside taps cannot close and that handles no clicks itself.
 * Its submit label is public so the caller can attach the action and any dismiss.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.obvovan.customers.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 开启系统通知弹框
 */
public class OpenNotificationPopoup extends BasePopupWindow {

    public TextView tvSubmit;

    public OpenNotificationPopoup(Context context) {
        super(context);
        setContentView(R.layout.pop_open_notification);
        setOutSideDismiss(false);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);

        tvSubmit = findViewById(R.id.tv_open_notification_submit);
    }
}
