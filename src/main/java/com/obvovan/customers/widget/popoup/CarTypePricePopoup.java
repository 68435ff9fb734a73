/*
 * Bottom sheet that shows a per-vehicle price breakdown: base fee, extra fee with its distance,
 * inner and outer floor fees, an additional fee and the total. It slides up from the bottom and
 * ignores outside taps, so the close icon is how it gets closed. After construction the caller
 * fills each label through its setter, which formats the number into text.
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

public class CarTypePricePopoup extends BasePopupWindow {

    private final static String TAG = CarTypePricePopoup.class.getName();

    /**
     * Nine labels cached in init. Each setter assumes init found its label in the layout.
     */
    private TextView tvFeeBase, tvFeeExtra, tvFloorIn, tvFloorOut, tvTotal, tvTitle, tvExtraDesc, tvAdditional, tvFeeBaseDesc;

    public CarTypePricePopoup(Context context) {
        super(context);

        setContentView(R.layout.pop_car_type_price_desc);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        // With outside dismiss and touch both off, the sheet stays up until the close icon is
        // tapped.
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvTitle = findViewById(R.id.tv_car_type_price_title);
        tvFeeBase = findViewById(R.id.tv_car_type_feebase);
        tvFeeBaseDesc = findViewById(R.id.tv_car_type_feebase_desc);
        tvFeeExtra = findViewById(R.id.tv_car_type_feeextra);
        tvExtraDesc = findViewById(R.id.tv_car_type_feeextra_desc);
        tvFloorOut = findViewById(R.id.tv_car_type_floorout);
        tvFloorIn = findViewById(R.id.tv_car_type_floorin);
        tvTotal = findViewById(R.id.tv_car_type_total);
        tvAdditional = findViewById(R.id.tv_car_type_additional);

        ImageView imageView = findViewById(R.id.iv_car_type_price_close);

        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }


    /**
     * Every double setter here appends the yuan suffix to Java's default double text, e.g. 35.5
     * gives "35.5元" and 40 gives "40.0元".
     */
    public void setTvFeeBase(double feeBase) {
        tvFeeBase.setText(feeBase + "元");
    }


    public void setTvFeeExtra(double feeExtra) {
        tvFeeExtra.setText(feeExtra + "元");
    }


    public void setTvFloorOut(double floorOut) {
        tvFloorOut.setText(floorOut + "元");
    }

    public void setTvFloorIn(double floorIn) {
        tvFloorIn.setText(floorIn + "元");
    }


    public void setTvTotal(double total) {
        tvTotal.setText(total + "元");
    }

    /**
     * Wraps the integer in full-width brackets with a kilometre suffix, e.g. 5 becomes "（5公里）".
     */
    public void setTvExtraDesc(int desc) {
        tvExtraDesc.setText("（" + desc + "公里）");
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Free text shown as given, with no suffix, unlike the numeric setters.
     */
    public void setTvFeeBaseDesc(String desc) {
        tvFeeBaseDesc.setText(desc);
    }

    /**
     * Same yuan formatting as the other amounts, e.g. 8 gives "8.0元".
     */
    public void setTvAdditional(double additional) {
        tvAdditional.setText(additional + "元");
    }
}
