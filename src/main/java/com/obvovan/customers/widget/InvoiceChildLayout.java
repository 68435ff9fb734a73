/*
 * Wraps an inflated label and edit box as one invoice input row. All three constructors inflate
 * the same layout and cache its two child views; the setters configure label, hint, length limit,
 * input type and initial text, and getTextString() reads the typed value back through RegexUtil.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;
import com.obvovan.customers.util.RegexUtil;

/**
 * @desc:发票信息输入项布局
 */
public class InvoiceChildLayout extends ConstraintLayout {

    private TextView tvName;
    private AppCompatEditText acetContnet;

    public InvoiceChildLayout(Context context) {
        super(context);
        init(context);
    }

    public InvoiceChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InvoiceChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_invoice_child, this);
        tvName = findViewById(R.id.tv_invoice_name);
        acetContnet = findViewById(R.id.acet_invoice_content);
    }

    public void setTvName(String txt) {
        // Null or empty text leaves the current label in place rather than clearing it.
        if (tvName == null) return;
        if (TextUtils.isEmpty(txt)) return;
        tvName.setText(txt);
    }

    public void setTextHint(String hintText, int textLensses, int inputType) {
        if (acetContnet == null) return;
        // An empty hint skips the whole call, so the length limit and input type are also left
        // unchanged.
        if (TextUtils.isEmpty(hintText)) return;
        acetContnet.setHint(hintText);
        // Replaces any existing input filters with a single maximum-length filter of textLensses
        // characters.
        acetContnet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLensses)});
        acetContnet.setInputType(inputType);
    }

    public void setTvContent(String contentTxt) {
        if (acetContnet == null) return;
        // Empty content is ignored, so it cannot be used to clear the field.
        if (TextUtils.isEmpty(contentTxt)) return;
        acetContnet.setText(contentTxt);
        // Moves the cursor to the end of the inserted text.
        acetContnet.setSelection(acetContnet.length());
    }

    public String getTextString() {
        return RegexUtil.textToString(acetContnet);
    }
}
