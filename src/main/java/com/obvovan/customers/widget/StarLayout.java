/*
 * A three-choice rating control: bad, commonly and good. Tapping a choice stores type 1, 2 or 3
 * and score 1, 3 or 5, highlights only that choice's text and icon, and passes the score to the
 * listener. The control starts on good (type 3, score 5). setType and setEvaluateScore change only
 * the stored values, so the highlighted choice can differ from what getType and getEvaluateScore
 * return.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;

/**
 * StarLayout
 * 自定义评价View(好评 一般 差评)
 */
public class StarLayout extends LinearLayout {

    private LinearLayout llBad;
    private LinearLayout llCommonly;
    private LinearLayout llGood;
    //评价图标
    private ImageView ivBad;
    private ImageView ivCommonly;
    private ImageView ivGood;
    //评价文字
    private TextView tvBad;

    private TextView tvCommonly;
    private TextView tvGood;
    //评分
    private int evaluateScore = 5;

    /**
     * 1 = bad, 2 = commonly, 3 = good. The default of 3 matches the initial selection made in
     * init.
     */
    private int type = 3;

    private OnAdapterItemListener itemListener;

    /**
     * One listener is shared by all three rows and dispatches on the clicked view's id. Any other
     * id is ignored.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_star_bad:
                    setType(1);
                    setEvaluateScore(1);
                    setViewColors(true, false, false);
                    if (itemListener != null) {
                        itemListener.onItemClickListener(v, 1, null);
                    }
                    break;

                case R.id.ll_star_commonly:
                    setType(2);
                    setEvaluateScore(3);
                    setViewColors(false, true, false);
                    if (itemListener != null) {
                        // The listener receives the score (3) as its position, not the type (2).
                        // Bad and good likewise pass 1 and 5.
                        itemListener.onItemClickListener(v, 3, null);
                    }
                    break;

                case R.id.ll_star_good:
                    setType(3);
                    setEvaluateScore(5);
                    setViewColors(false, false, true);
                    if (itemListener != null) {
                        itemListener.onItemClickListener(v, 5, null);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public StarLayout(Context context) {
        super(context);
        init(context);
    }

    public StarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with a null root drops the layout params of layout_star's root. addView below
        // then gives that root this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_star, null);
        llBad = view.findViewById(R.id.ll_star_bad);
        llCommonly = view.findViewById(R.id.ll_star_commonly);
        llGood = view.findViewById(R.id.ll_star_good);

        ivBad = view.findViewById(R.id.iv_bad);
        ivCommonly = view.findViewById(R.id.iv_commonly);
        ivGood = view.findViewById(R.id.iv_good);

        tvBad = view.findViewById(R.id.tv_bad);
        tvCommonly = view.findViewById(R.id.tv_commonly);
        tvGood = view.findViewById(R.id.tv_good);
        //设置默认值
        setType(3);
        setEvaluateScore(5);
        setViewColors(false, false, true);

        llBad.setOnClickListener(noDoubleClickListener);
        llCommonly.setOnClickListener(noDoubleClickListener);
        llGood.setOnClickListener(noDoubleClickListener);

        this.addView(view);
    }

    /**
     * The click handler and init always pass exactly one true flag. Each false choice falls back
     * to color_999999 text and its _default icon.
     */
    private void setViewColors(boolean isBad, boolean isCommonly, boolean isGood) {
        this.tvBad.setTextColor(isBad ? ContextCompat.getColor(getContext(), R.color.color_8ea0c0) : ContextCompat.getColor(getContext(), R.color.color_999999));
        this.tvCommonly.setTextColor(isCommonly ? ContextCompat.getColor(getContext(), R.color.color_f0ad44) : ContextCompat.getColor(getContext(), R.color.color_999999));
        this.tvGood.setTextColor(isGood ? ContextCompat.getColor(getContext(), R.color.color_e73a17) : ContextCompat.getColor(getContext(), R.color.color_999999));
        this.ivBad.setImageResource(isBad ? R.drawable.ic_comment_bad_on : R.drawable.ic_comment_bad_default);
        this.ivCommonly.setImageResource(isCommonly ? R.drawable.ic_comment_commonly_on : R.drawable.ic_comment_commonly_default);
        this.ivGood.setImageResource(isGood ? R.drawable.ic_comment_good_on : R.drawable.ic_comment_good_default);
    }

    public int getEvaluateScore() {
        return evaluateScore;
    }

    /**
     * Stores the value only; the highlighted choice is not repainted.
     */
    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
