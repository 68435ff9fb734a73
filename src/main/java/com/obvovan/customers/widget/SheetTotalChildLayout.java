/*
 * Shows an order's three payment stages (first, estimate, ending). Each stage has an amount, a
 * payment time and a check icon, and the first two have a line joining them to the next stage.
 * Callers push data in through the setters, and the state lives only in the child views. Tapping a
 * stage row goes through NoDoubleClickListener and reports position 1, 2 or 3 to the
 * OnAdapterItemListener, if one is set.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;

/**
 * SheetTotalChildLayout
 * 订单 - 自定义view
 */
public class SheetTotalChildLayout extends ConstraintLayout {

    private TextView tvFirstPriceDate;
    private TextView tvFirstPrice;
    private TextView tvEstimatePriceDate;
    private TextView tvEstimatePrice;
    private TextView tvEndingPriceDate;
    private TextView tvEndingPrice;
    private ImageView ivFirst;
    private ImageView ivEstimate;
    private ImageView ivEnding;

    private ConstraintLayout clFirst;
    private ConstraintLayout clEstimate;
    private ConstraintLayout clEnding;

    private View vFirstline;
    private View vEstimateLine;

    private OnAdapterItemListener itemListener;

    public SheetTotalChildLayout(Context context) {
        super(context);
        init(context);
    }

    public SheetTotalChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SheetTotalChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's views as children, so findViewById
        // on this finds them. This must happen before any setter runs.
        LayoutInflater.from(context).inflate(R.layout.layout_order_sheet_total_child, this);
        tvFirstPriceDate = findViewById(R.id.tv_child_first_price_date);
        tvFirstPrice = findViewById(R.id.tv_child_first_price);
        tvEstimatePriceDate = findViewById(R.id.tv_child_estimate_price_date);
        tvEstimatePrice = findViewById(R.id.tv_child_estimate_price);
        tvEndingPriceDate = findViewById(R.id.tv_child_ending_price_date);
        tvEndingPrice = findViewById(R.id.tv_child_ending_price);

        ivFirst = findViewById(R.id.iv_total_child_first_price);
        ivEstimate = findViewById(R.id.iv_total_child_estimate_price);
        ivEnding = findViewById(R.id.iv_total_child_ending_price);
        clFirst = findViewById(R.id.cl_first);
        clEstimate = findViewById(R.id.cl_estimate);
        clEnding = findViewById(R.id.cl_ending);
        vFirstline = findViewById(R.id.v_child_first_price_line);
        vEstimateLine = findViewById(R.id.v_child_estimate_price_line);

        // Rows report 1 = first, 2 = estimate and 3 = ending, always with null data. itemListener
        // is read at click time, so setItemListener may be called after construction.
        clFirst.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, 1, null);
                }
            }
        });

        clEstimate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, 2, null);
                }
            }
        });

        clEnding.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, 3, null);
                }
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A null or empty date leaves the previous text untouched. For example, setFirstDate("10:30")
     * shows "支付时间：10:30".
     */
    public void setFirstDate(String firstDate) {
        if (!TextUtils.isEmpty(firstDate)) {
            this.tvFirstPriceDate.setText("支付时间：" + firstDate);
        }
    }

    /**
     * Unlike setFirstDate, a non-empty date here also shows ivEstimate, and nothing in this class
     * hides it again.
     */
    public void setEstimateDate(String estimateDate) {
        if (!TextUtils.isEmpty(estimateDate)) {
            this.tvEstimatePriceDate.setText("支付时间：" + estimateDate);
            this.ivEstimate.setVisibility(VISIBLE);
        }
    }

    public void setEndingDate(String endingDate) {
        if (!TextUtils.isEmpty(endingDate)) {
            this.tvEndingPriceDate.setText("支付时间：" + endingDate);
            this.ivEnding.setVisibility(VISIBLE);
        }
    }

    public void setClEstimateVisibility(boolean isShow) {
        // GONE removes the estimate row from the layout entirely, rather than leaving an empty
        // gap.
        clEstimate.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setvFirstlineBgColor(int bgColor) {
        this.vFirstline.setBackgroundColor(bgColor);
    }

    public void setvEstimateBgColor(int bgColor) {
        this.vEstimateLine.setBackgroundColor(bgColor);
    }

    /**
     * Marks a stage as done: the check icon switches on and the connecting line takes the given
     * colour. The ending stage has no line, so setEndingPriceOn takes no colour.
     */
    public void setFirstPriceOn(int color) {
        ivFirst.setImageResource(R.drawable.ic_check_on);
        setvFirstlineBgColor(color);
    }

    public void setEstimatePriceOn(int color) {
        ivEstimate.setImageResource(R.drawable.ic_check_on);
        setvEstimateBgColor(color);
    }

    public void setEndingPriceOn() {
        ivEnding.setImageResource(R.drawable.ic_check_on);
    }

    public void setFirstPrice(double firstPrice) {
        // The double is concatenated through Java's Double.toString: 12.5 gives "12.5元", 100 gives
        // "100.0元", and 10000000 gives "1.0E7元".
        this.tvFirstPrice.setText(firstPrice + "元");
    }

    public void setEstimatePrice(double estimatePrice) {
        this.tvEstimatePrice.setText(estimatePrice + "元");
    }

    public void setEndingPrice(double endingPrice) {
        this.tvEndingPrice.setText(endingPrice + "元");
    }
}
