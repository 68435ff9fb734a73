/*
 * A title/content row with a divider line, used in order details. Every constructor inflates the
 * layout into this view and caches its three children. The setters then change the texts, the
 * content colour and the divider visibility.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;

/**
 * WorkerInfoChildLayout
 * 自定义 - 订单子Item布局
 */
public class WorkerInfoChildLayout extends ConstraintLayout {

    private TextView tvTitle;
    private TextView tvContent;
    private View vLine;

    public WorkerInfoChildLayout(Context context) {
        super(context);
        init(context);
    }

    public WorkerInfoChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkerInfoChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_order_worder_info_child, this);
        tvTitle = findViewById(R.id.tv_worker_info_title);
        tvContent = findViewById(R.id.tv_worker_info_content);
        vLine = findViewById(R.id.v_worker_info_line);
    }

    public void setTvTitle(String title) {
        // A null or empty title keeps the existing text, so this setter cannot clear it.
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            this.tvTitle.setText(title);
        }
    }

    public void setTvContent(String content) {
        if (tvContent != null && !TextUtils.isEmpty(content)) {
            this.tvContent.setText(content);
        }
    }

    public void setLineVisibility(boolean isShow) {
        // INVISIBLE, unlike GONE, keeps the line's space, so the row height does not change.
        vLine.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setTvContentColor(int color) {
        tvContent.setTextColor(color);
    }
}
