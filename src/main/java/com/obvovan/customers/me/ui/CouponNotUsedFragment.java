/*
 * Lists the user's valid coupons and lets them add a coupon by exchange code or give one to a
 * friend by phone number. loadData requests the first page, and the presenter answers through
 * onCouponUsedListSuccess or onCouponUsedListFailure, which swap the shimmer placeholder for
 * either the empty-state layout or the list. A successful code search clears the input and reloads
 * the list. A successful gift removes the row whose index the item listener last stored in
 * adapterPosition.
 */
package com.obvovan.customers.me.ui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.CouponeNotUsedAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.me.mvp.presenter.CouponNotUsedPresenter;
import com.obvovan.customers.me.mvp.view.ICouponNotUsedView;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未过期优惠券
 */
public class CouponNotUsedFragment extends BaseFragment<CouponNotUsedPresenter> implements ICouponNotUsedView {

    private static final String TAG = CouponNotUsedFragment.class.getName();

    @BindView(R.id.tv_coupon_not_used_search)
    TextView tvSearch;
    @BindView(R.id.acet_coupon_not_used_search)
    AppCompatEditText acetSearch;
    @BindView(R.id.el_coupon)
    ErrorLayout errorLayout;
    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;
    @BindView(R.id.rv_coupon_not_used)
    RecyclerView recyclerView;

    private CouponeNotUsedAdapter notUsedAdapter;
    /**
     * Index of the last tapped row, set by the item listener before any gift dialog opens; tapping
     * another row before the gift reply arrives changes which row onCouponGiveSuccess removes.
     */
    private int adapterPosition;

    /**
     * Creates the fragment with the given bundle as its arguments, which may be null.
     */
    public static CouponNotUsedFragment newInstance(Bundle bundle){
        CouponNotUsedFragment couponNotUsedFragment = new CouponNotUsedFragment();
        couponNotUsedFragment.setArguments(bundle);
        return couponNotUsedFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_coupon_not_used;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the loading shimmer started in init once the view goes away.
        stvLoading.stopShimmer();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CouponNotUsedPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {
        // Apart from a successful code search, this is the only place that fetches the list;
        // refreshData does nothing.
        couponListRequest();
    }

    @Override
    public void init() {
        // The shimmer keeps running until setErrorView stops and hides it when the first list
        // reply arrives.
        stvLoading.startShimmer();
        errorLayout.setErrorMsg("暂无可用优惠券~");
        errorLayout.setErrorIcon(R.drawable.ic_error_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        notUsedAdapter = new CouponeNotUsedAdapter();
        recyclerView.setAdapter(notUsedAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // An empty exchange code shows the configured error message and sends no request.
                if (TextUtils.isEmpty(RegexUtil.textToString(acetSearch))){
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), getResources().getString(R.string.error_coupon_search_code_msg));
                    return;
                }
                couponSearchRequest();
            }
        });
        notUsedAdapter.setItemListener((view,pos,o) -> {
            // The position is stored for every tapped child view, not only for the give button.
            adapterPosition = pos;
            CouponResponse response = (CouponResponse) o;
            switch (view.getId()){
                case R.id.tv_item_coupon_give:
                    // 赠送
                    couponGiveDialog(response);
                    break;
                case R.id.tv_item_coupon_use:
                    // 去使用
                    Bundle bundle = new Bundle();
                    // The use button opens MainActivity with "outLoginToMain" set to true.
                    bundle.putBoolean("outLoginToMain",true);
                    IntentUtils.getIntance().intent(getActivity(), MainActivity.class,bundle);
                    break;
                default:break;
            }
        });
    }

    private String userToken(){
        // Reads the saved login token, defaulting to an empty string.
        return  (String) SharedPreUtils.get(getContext(), "token","");
    }

    private void couponListRequest(){
        Map<String,Object> params = new HashMap<>();
        params.put("Authorization",userToken());
        Map<String,String> body = new HashMap<>();
        // 状态：1 有效
        body.put("status",String.valueOf(1));
        // Only page 1 with 10 items is requested, with every value sent as a string; no further
        // pages are fetched.
        body.put("pageNum",String.valueOf(1));
        body.put("pageSize",String.valueOf(10));
        params.put("body",body);
        mPresenter.couponNotUsedListRequest(params);
    }

    private void couponSearchRequest(){
        Map<String,Object> params = new HashMap<>();
        params.put("Authorization",userToken());
        // The exchange code is sent as a top-level key beside the token, not inside a "body" map
        // like the list and gift requests.
        params.put("exchangeCode", RegexUtil.textToString(acetSearch));
        mPresenter.couponSearchRequest(params);
    }

    @Override
    public void onLoading() {
        // Shows a "submitting" progress dialog while a request is in flight.
        ToastUtil.showDialog((AppCompatActivity) getActivity(),"提交中...");
    }

    @Override
    public void onCouponUsedListSuccess(Object body) {
        List<CouponResponse> list = (List<CouponResponse>) body;
        // Example: an empty or null list leaves the adapter's previous items in place but shows
        // the empty-state layout, while a list of 3 replaces the items and shows the list.
        boolean isExistData = list != null && list.size() > 0;
        if (list != null && list.size() > 0) notUsedAdapter.setNewData(list) ;
        setErrorView(isExistData ? false : true);
    }

    @Override
    public void onCouponUsedListFailure(int code, String error) {
        // Any list failure shows the empty state with the "no coupons available" message set in
        // init.
        setErrorView(true);
        LoggerUtils.e(TAG,"onCouponUsedListFailure.code:"+code+",error:"+error);
    }

    @Override
    public void onCouponGiveSuccess(Object body) {
        ToastUtil.successDialog((AppCompatActivity) getActivity(),"赠送成功");
        int size = notUsedAdapter.getData().size();
        // The size check skips removal when adapterPosition no longer falls inside the list.
        // Example: with 5 rows, position 4 is removed but position 5 is not.
        if (size > adapterPosition) notUsedAdapter.remove(adapterPosition);
    }

    @Override
    public void onCouponGiveFailure(int code, String error) {
        LoggerUtils.e(TAG,"onCouponUsedListFailure.code:"+code+",error:"+error);
        ToastUtil.errorDialog((AppCompatActivity) getActivity(),error);
    }

    @Override
    public void onCouponSearchSuccess(Object body) {
        // The reply body is not read; the input is cleared and the first page is requested again.
        acetSearch.setText("");
        couponListRequest();
    }

    @Override
    public void onCouponSearchFailure(int code, String error) {
        LoggerUtils.e(TAG,"onCouponSearchFailure.code:"+code+",error:"+error);
        ToastUtil.errorDialog((AppCompatActivity) getActivity(),error);
    }

    /**
     * Asks for the friend's phone number, limited to 11 phone-type characters, and sends a gift
     * request for rowInfo's coupon id.
     */
    private void couponGiveDialog(CouponResponse rowInfo){
        InputDialog.build((AppCompatActivity) getActivity())
                .setTitle("提示")
                .setMessage("输入好友的手机号")
                .setOkButton("确定", (BaseDialog baseDialog, View v, String inputStr) -> {
                        // Returning true keeps the dialog open after a failed mobile-number check;
                        // returning false once the request is sent lets it close.
                        if (!RegexUtil.checkMobile(inputStr)){
                            ToastUtil.errorDialog((AppCompatActivity) getActivity(),getResources().getString(R.string.error_phone_msg));
                            return true;
                        }
                        Map<String,Object> params = new HashMap<>();
                        params.put("Authorization",userToken());
                        Map<String,Object> body = new HashMap<>();
                        body.put("couponId",rowInfo.getId());
                        body.put("phone",inputStr);
                        params.put("body",body);
                        mPresenter.couponGiveRequest(params);
                        return false;
                })
                .setCancelButton("取消")
                .setHintText("填写11位手机号")
                .setInputInfo(new InputInfo().setMAX_LENGTH(11).setInputType(InputType.TYPE_CLASS_PHONE))
                .setCancelable(true)
                .show();
    }

    /**
     * 占位
     * @param isShow
     */
    private void setErrorView(boolean isShow){
        // Any list reply ends the loading state: the shimmer stops and hides, then exactly one of
        // the empty-state layout and the list is shown.
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isShow ? View.VISIBLE : View.GONE);
    }
}
