/*
 * Bottom sheet that shows a customer-service phone number and hands it back for calling.
 * setResponse stores the response and copies its phone number into the text view. The call row
 * forwards the stored response at position 0 through the listener and then dismisses, while cancel
 * just dismisses. The listener receives whatever response was last set, or null if setResponse was
 * never called.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ServicePhonePopoup extends BasePopupWindow {

    private TextView tvPhone;

    /**
     * Kept so the call click can pass the whole response object, not just the displayed text.
     */
    private ServicePhoneResponse response;

    public ServicePhonePopoup(Context context) {
        super(context);
        setContentView(R.layout.pop_service_phone);
        init();
    }


    private void init() {
        setPopupGravity((Gravity.BOTTOM));
        //关闭窗体外点击功能
        setOutSideDismiss(false);
        //关闭事件点击穿透功能
        setOutSideTouchable(false);

        //电话
        tvPhone = findViewById(R.id.tv_pop_service_phone_call);

        //取消
        TextView tvCancle = findViewById(R.id.tv_pop_service_phone_cancle);
        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        //呼叫
        LinearLayout llPop = findViewById(R.id.ll_service_phone_call);
        llPop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(itemListener!=null){
                    itemListener.onItemClickListener(v,0,response);
                }
                // Dismisses after the listener runs, whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    /**
     * Optional; without it a tap on the call row only closes the popup.
     */
    private OnAdapterItemListener itemListener;
    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setResponse(ServicePhoneResponse response) {
        this.response = response;
        // A null or empty phone leaves the text view unchanged, showing the layout's default or an
        // earlier number.
        if(!TextUtils.isEmpty(response.getCustomerServicePhone())){
            tvPhone.setText(response.getCustomerServicePhone());
        }
    }
}
