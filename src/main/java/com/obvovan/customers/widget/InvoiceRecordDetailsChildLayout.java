/*
 * Shows one title and content pair in invoice record details, inflating a fixed layout into this
 * ConstraintLayout and caching its two text views. All constructors share init(), and each setter
 * ignores null or empty strings so any text already shown stays.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;

/**
 * @desc:发票详情布局
 */
public class InvoiceRecordDetailsChildLayout extends ConstraintLayout {

    private TextView tvTitle;
    private TextView tvContent;

    public InvoiceRecordDetailsChildLayout(Context context) {
        super(context);
        init(context);
    }

    public InvoiceRecordDetailsChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InvoiceRecordDetailsChildLayout(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with this view as parent and attaches, so the lookups below find the children
     * inside this view.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_invoice_record_details_child, this);
        tvTitle = findViewById(R.id.tv_record_details_child_title);
        tvContent = findViewById(R.id.tv_record_details_chil_content);
    }

    public void setTvTitle(String txt) {
        if (tvTitle == null) return;
        // Null or empty input keeps whatever title is already shown.
        if (TextUtils.isEmpty(txt)) return;
        tvTitle.setText(txt);
    }

    public void setTvContent(String contentTxt) {
        if (tvContent == null) return;
        // Same rule as the title: an empty value never clears the content.
        if (TextUtils.isEmpty(contentTxt)) return;
        tvContent.setText(contentTxt);
    }
}
