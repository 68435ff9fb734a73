/*
 * Compound row view that inflates its own child layout into itself and offers setters for a title,
 * a date, the date colour, a divider line and a pay-type icon. All three constructors run the same
 * init, so the view works whether it is built in code or from XML. Each setter checks that its
 * child was found, so a layout without one of the ids just ignores that setter.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;

public class ConfirmArtificialChildLayout extends ConstraintLayout {

    private ImageView imageView;

    private TextView tvTitle,tvDate;

    private View vLine;


    public ConfirmArtificialChildLayout(Context context) {
        super(context);
        init(context);
    }

    public ConfirmArtificialChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfirmArtificialChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated views as children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_confirm_arrificial_child, this);
        tvTitle = findViewById(R.id.tv_child_title);
        tvDate = findViewById(R.id.tv_child_date);
        vLine = findViewById(R.id.v_child_line);
        imageView = findViewById(R.id.iv_child_pay_type);


    }

    /**
     * Null or empty text is ignored, so the previous title stays instead of being cleared.
     */
    public void setTvTitle(String title) {
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }

    /**
     * As with the title, null or empty input leaves the current date text in place.
     */
    public void setTvDate(String date) {
        if (tvDate != null) {
            if (!TextUtils.isEmpty(date)) {
                tvDate.setText(date);
            }
        }
    }

    /**
     * The argument is a colour value, not a resource id; it is applied directly.
     */
    public void setTvDateColor(int color) {
        if (tvDate != null) {
            tvDate.setTextColor(color);
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the line's space, so rows keep the same height either way.
     */
    public void setLineShow(boolean isShow) {
        if (vLine != null) {
            vLine.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * The resource is set even when hiding, so a later call only needs to change the flag.
     */
    public void setImgShow(boolean isShow, int res) {
        if (imageView != null) {
            imageView.setImageResource(res);
            imageView.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }
    }
}
