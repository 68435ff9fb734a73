/*
 * Bottom-anchored popup for choosing one of two payment options and reporting the choice. Tapping
 * either option row stores 1 or 2 in payType and shows only that row's check image. The pay button
 * forwards the current payType through the listener given to setItemListener, passing position 0.
 * The popup stays open after submit, and the close icon dismisses it.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovan.customers.R;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PayTypePopoup extends BasePopupWindow{
    private static final String TAG = PayTypePopoup.class.getName();

    private ImageView ivWeiChat,ivAli;
    private ConstraintLayout clWeichat, clAli;

    private Button btnPaySubmit;

    /**
     * Selected option, 1 for the first row and 2 for the second; it defaults to 1, so submitting
     * without tapping a row reports 1.
     */
    private int payType = 1;

    public PayTypePopoup(Context context) {
        super(context);
        setContentView(R.layout.pop_pay_type);
        init();
    }

    private void init() {
        // Bottom gravity pairs with the slide-from-bottom show animation below.
        setPopupGravity(Gravity.BOTTOM);
        //关闭窗体外点击功能
        setOutSideDismiss(false);
        //关闭事件点击穿透功能
        setOutSideTouchable(false);

        ivWeiChat = findViewById(R.id.iv_pay_weichat);
        ivAli = findViewById(R.id.iv_pay_ali);
        clWeichat = findViewById(R.id.cl_pay_weichat);
        clAli = findViewById(R.id.cl_pay_ali);
        btnPaySubmit = findViewById(R.id.btn_pay);

        //关闭窗口
        ImageView ivClose = findViewById(R.id.iv_pay_type_close);
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        //微信
        clWeichat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each row handler sets both images so exactly one indicator is visible; INVISIBLE
                // rather than GONE keeps the row layout from shifting.
                payType = 1;
                ivWeiChat.setVisibility(View.VISIBLE);
                ivAli.setVisibility(View.INVISIBLE);
            }
        });

        //支付宝
        clAli.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                payType = 2;
                ivWeiChat.setVisibility(View.INVISIBLE);
                ivAli.setVisibility(View.VISIBLE);
            }
        });

        //支付按钮
        btnPaySubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener is optional; with none set the button does nothing, and the popup
                // is not dismissed here, so closing after payment is up to the caller.
                if(itemListener!=null){
                    itemListener.onItemClickListener(v, 0, payType);
                }
            }
        });


    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the sheet up from the bottom edge to match its bottom gravity.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }



    /**
     * Read at click time, so it may be set any time before the user taps pay.
     */
    private OnAdapterItemListener itemListener;
    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
