/*
 * A vertically centred empty-or-error notice with an icon above one line of text, inflated from
 * its layout in every constructor. Callers replace the icon by resource id and the text through
 * setErrorMsg, so the layout's own defaults stay until replaced.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obvovan.customers.R;

/**
 * ErrorLayout
 * 空数据/错误提示：图标加一行提示文字
 */
public class ErrorLayout extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvMsg;

    public ErrorLayout(Context context) {
        super(context);
        init(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_error, this);
        ivIcon = findViewById(R.id.iv_error_icon);
        tvMsg = findViewById(R.id.tv_error_msg);
    }

    /**
     * 设置提示文字；空文字不改变当前内容
     */
    public void setErrorMsg(String msg) {
        // Null or empty text keeps the current message, so a failure that has no text still shows
        // the existing one.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    public void setErrorIcon(@DrawableRes int resId) {
        ivIcon.setImageResource(resId);
    }
}
