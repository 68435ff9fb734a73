/*
 * One line of a cost breakdown: a title on one side and an amount on the other, inflated from its
 * layout by init in every constructor. The two setters write straight into the cached text views,
 * so the amount must arrive already formatted as text.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;

/**
 * CostChildLayout
 * 费用明细的一行：左边费用名称，右边金额
 */
public class CostChildLayout extends ConstraintLayout {

    private TextView tvTitle;
    private TextView tvPrice;

    public CostChildLayout(Context context) {
        super(context);
        init(context);
    }

    public CostChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CostChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs in each constructor; inflating with this as root lets the two lookups below find their
     * views.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_cost_child, this);
        tvTitle = findViewById(R.id.tv_cost_child_title);
        tvPrice = findViewById(R.id.tv_cost_child_price);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPrice(String price) {
        tvPrice.setText(price);
    }
}
