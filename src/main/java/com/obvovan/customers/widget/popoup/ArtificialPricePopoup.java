/*
 * Bottom-anchored price breakdown that slides up when shown and, within this class, can only be
 * closed with its close icon. The constructor inflates the layout and caches the five labels.
 * Callers then push each value through its own setter, which formats it into text.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvovan.customers.R;
import com.obvovan.customers.util.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ArtificialPricePopoup extends BasePopupWindow {

    private static final String TAG = ArtificialPricePopoup.class.getName();

    /**
     * Cached once in init. Every setter writes straight into one of these and relies on the layout
     * having the matching id.
     */
    private TextView tvFeeBase, tvFeeExtra, tvFloorOut, tvTotal, tvTitle;

    public ArtificialPricePopoup(Context context) {
        super(context);

        setContentView(R.layout.pop_artificial_price);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        // Outside taps are blocked, so the close icon is the only exit.
        setOutSideTouchable(false);

        tvTitle = findViewById(R.id.tv_car_type_price_title);
        tvFeeBase = findViewById(R.id.tv_car_type_feebase);
        tvFeeExtra = findViewById(R.id.tv_car_type_feeextra);
        tvFloorOut = findViewById(R.id.tv_car_type_floorout);
        tvTotal = findViewById(R.id.tv_car_type_total);

        ImageView imageView = findViewById(R.id.iv_car_type_price_close);

        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Slides in from the bottom edge when shown. No dismiss animation is overridden here.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }


    /**
     * Concatenating a double always shows a decimal part, so 120 becomes "120.0元".
     */
    public void setTvFeeBase(double feeBase) {
        tvFeeBase.setText(feeBase + "元");
    }


    /**
     * Shown as the bare integer, with no unit suffix added.
     */
    public void setTvFeeExtra(int feeExtra) {
        tvFeeExtra.setText(String.valueOf(feeExtra));
    }


    /**
     * The integer is followed by an hour suffix, e.g. 2 becomes "2小时".
     */
    public void setTvFloorOut(int floorOut) {
        tvFloorOut.setText(floorOut + "小时");
    }


    public void setTvTotal(double total) {
        tvTotal.setText(total + "元");
    }

    /**
     * The title is shown exactly as passed.
     */
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
