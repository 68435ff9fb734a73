/*
 * Centred coupon dialog that lists CouponResponse items in a vertical RecyclerView. Outside taps
 * are ignored. The close icon and the submit image both just dismiss the dialog, so nothing is
 * reported back to the caller.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.PopCouponeAdapter;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.util.NoDoubleClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 优惠券弹框
 */
public class CouponPopoup extends BasePopupWindow {

    private static final String TAG = CouponPopoup.class.getName();


    private PopCouponeAdapter couponeAdapter;
    private RecyclerView recyclerView;

    public CouponPopoup(Context context) {
        super(context);

        setContentView(R.layout.pop_home_coupon);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        // The adapter is created once here; setAdapterData only replaces its data.
        recyclerView = findViewById(R.id.rv_pop_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        couponeAdapter = new PopCouponeAdapter();
        recyclerView.setAdapter(couponeAdapter);


        ImageView ivClose = findViewById(R.id.iv_pop_home_coupon_close);
        ImageView ivSubmit = findViewById(R.id.iv_home_coupon_submit);

        // Close and submit share the same behaviour; neither hands the coupons on to anything.
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        ivSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Null is ignored and the current list stays. Any non-null list, even an empty one, replaces
     * the adapter's data.
     */
    public void setAdapterData(List<CouponResponse> couponResponses) {
        if (couponResponses != null) {
            couponeAdapter.setNewData(couponResponses);
        }
    }
}
