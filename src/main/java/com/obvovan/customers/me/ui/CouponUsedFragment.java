/*
 * Shows one page of coupons in a list, with a shimmering loading text until the result arrives and
 * an error layout when the request fails or returns nothing. initPresenter creates
 * CouponUsedPresenter. loadData builds a request map holding the stored token and a paging body
 * and hands it to the presenter, which reports back through onCouponUsedListSuccess or
 * onCouponUsedListFailure. Both callbacks end in setErrorView, which stops the shimmer and shows
 * either the list or the error layout. The success path writes into the adapter made in init, so
 * init must have run before a reply arrives.
 */
package com.obvovan.customers.me.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.CouponeUsedAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.me.mvp.presenter.CouponUsedPresenter;
import com.obvovan.customers.me.mvp.view.ICouponUsedView;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponUsedFragment extends BaseFragment<CouponUsedPresenter> implements ICouponUsedView {

    private static final String TAG = CouponUsedFragment.class.getName();

    @BindView(R.id.rv_coupon_used)
    RecyclerView recyclerView;
    @BindView(R.id.el_coupon)
    ErrorLayout errorLayout;
    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;

    /**
     * Created in init and filled only from the success callback; it is never cleared here.
     */
    private CouponeUsedAdapter usedAdapter;

    public static CouponUsedFragment newInstance(Bundle bundle) {
        CouponUsedFragment fragment = new CouponUsedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stvLoading.stopShimmer();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_coupon_used;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CouponUsedPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        couponListRequest();
    }

    @Override
    public void init() {
        stvLoading.startShimmer();
        errorLayout.setErrorMsg("暂无可用优惠券~");
        errorLayout.setErrorIcon(R.drawable.ic_error_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        usedAdapter = new CouponeUsedAdapter();
        recyclerView.setAdapter(usedAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void refreshData() {
    }

    private String userToken() {
        // Reads the saved login token, falling back to an empty string when none is stored; the
        // cast assumes the stored value is a String.
        return (String) SharedPreUtils.get(getContext(), "token", "");
    }

    //优惠券请求
    private void couponListRequest() {
        // Authorization and body travel together in one map; the body asks for status 0, page 1
        // with ten items, and since refreshData is empty no later page is ever requested from this
        // class.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", userToken());
        Map<String, String> body = new HashMap<>();
        body.put("status", String.valueOf(0));
        body.put("pageNum", String.valueOf(1));
        body.put("pageSize", String.valueOf(10));
        map.put("body", body);
        mPresenter.couponUsedListRequest(map);
    }

    @Override
    public void onCouponUsedListSuccess(Object response) {
        List listData = (List) response;
        // A null or empty list counts as an error: the adapter keeps whatever it held and the
        // error layout is shown. With three items, for example, they replace the adapter data and
        // the list is shown.
        boolean isError = listData == null || listData.size() <= 0;
        if (listData != null && listData.size() > 0) {
            usedAdapter.setNewData(listData);
        }
        setErrorView(isError);
    }

    @Override
    public void onCouponUsedListFailure(int code, String error) {
        setErrorView(true);
        LoggerUtils.e(TAG, "onCouponUsedListFailure.code:" + code + ",error:" + error);
    }

    /**
     * Always hides the loading text first, then makes exactly one of the error layout and the list
     * visible.
     */
    private void setErrorView(boolean isError) {
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isError ? View.GONE : View.VISIBLE);
    }
}
