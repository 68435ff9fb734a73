/*
 * Shows three value-and-caption columns side by side in one horizontal row. Every constructor
 * calls init, which inflates the layout into this view and caches its six text views. Each setter
 * fills one column's value and caption together, and the class keeps nothing besides the views.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovan.customers.R;

/**
 * CarDescLayout
 * 车型说明：三栏，每栏一个数值和它的说明（车型 cardInfo 按 ";" 分三段，每段按 "/" 分成数值和说明）
 */
public class CarDescLayout extends LinearLayout {

    private TextView tvGsbjValue;
    private TextView tvGsbjName;
    private TextView tvBjsfValue;
    private TextView tvBjsfName;
    private TextView tvCnccValue;
    private TextView tvCnccName;

    public CarDescLayout(Context context) {
        super(context);
        init(context);
    }

    public CarDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarDescLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout's children here, so the lookups below find
     * them; the setters rely on these fields and would throw if a constructor skipped init.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_car_desc, this);
        tvGsbjValue = findViewById(R.id.tv_car_desc_gsbj_value);
        tvGsbjName = findViewById(R.id.tv_car_desc_gsbj_name);
        tvBjsfValue = findViewById(R.id.tv_car_desc_bjsf_value);
        tvBjsfName = findViewById(R.id.tv_car_desc_bjsf_name);
        tvCnccValue = findViewById(R.id.tv_car_desc_cncc_value);
        tvCnccName = findViewById(R.id.tv_car_desc_cncc_name);
    }

    /**
     * 第一栏
     */
    public void setTvGsbj(String value, String name) {
        // Texts are set as given, so a null value or caption leaves that column blank.
        tvGsbjValue.setText(value);
        tvGsbjName.setText(name);
    }

    /**
     * 第二栏
     */
    public void setTvBjsf(String value, String name) {
        tvBjsfValue.setText(value);
        tvBjsfName.setText(name);
    }

    /**
     * 第三栏
     */
    public void setTvCncc(String value, String name) {
        tvCnccValue.setText(value);
        tvCnccName.setText(name);
    }
}
