/*
 * Lists the coupons kept in the app-wide value store under "confirmCoupon" and lets the user pick
 * one. Tapping an item writes the adapter's list back under the same key, posts the chosen
 * CouponResponse through EventBusUtils and closes the screen. The back button only calls
 * onBackPressed and posts nothing.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.OrderCouponeAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.StatusBarUtils;

import java.util.List;

public class OrderCouponListActivity extends BaseActivity<Presenter> implements IBaseView{

    private static final String TAG = OrderCouponListActivity.class.getName();
    @BindView(R.id.rv_order_conpon)
    RecyclerView recyclerView;

    private OrderCouponeAdapter couponeAdapter;

    @Override
    protected void initPresenter() {

        StatusBarUtils.setStatusBarTransparent(this,false);

        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_coupone));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponeAdapter = new OrderCouponeAdapter();
        recyclerView.setAdapter(couponeAdapter);
    }

    @Override
    public void initData() {
        // The stored value is cast to a raw List. If nothing was stored, the adapter stays empty.
        List couponResponses = (List) CustomersApp.getInstance().getValues("confirmCoupon");
        if (couponResponses!=null){
            couponeAdapter.setNewData(couponResponses);
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(()->{
            this.onBackPressed();
        });

        // couponeAdapter must already have been created by init when this runs.
        couponeAdapter.setItemListener((v,position,object)->{
            // Saving the adapter's current list before finishing means the next opening of this
            // screen starts from that same list.
            CustomersApp.getInstance().setValues("confirmCoupon",couponeAdapter.getData());
            CouponResponse couponResponse = (CouponResponse) object;
            // The listener's third argument is cast to CouponResponse. Any other type would throw
            // ClassCastException here, before anything is posted.
            EventBusUtils.getIntance().eventSendMsg(couponResponse);
            finish();
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_coupon_list;
    }

}
