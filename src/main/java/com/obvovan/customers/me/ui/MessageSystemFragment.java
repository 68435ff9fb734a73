/*
 * Shows a paged message list requested with msgType 1, sharing its layout, adapter and presenter
 * type with the other message fragment. loadData and onRefresh request page one with type "1", and
 * onLoadMore requests the next page with type "2". requestMessageList builds the request map for
 * MessagePresenter. Responses come back through the IBaseLoadMoreView callbacks, which either
 * replace or append list data, toggle load-more, and switch between the list and the error layout.
 */
package com.obvovan.customers.me.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.MessageAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.me.mvp.presenter.MessagePresenter;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */
public class MessageSystemFragment extends BaseFragment<MessagePresenter>
        implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    private static final String TAG = MessageSystemFragment.class.getName();

    @BindView(R.id.rv_message)
    RecyclerView recyclerView;
    @BindView(R.id.el_message)
    ErrorLayout errorLayout;
    @BindView(R.id.srl_message)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;

    private MessageAdapter messageAdapter;
    /**
     * Last page requested, counted from 1. Refresh sets it to 1, load-more raises it first, and a
     * failed load-more lowers it back.
     */
    private int pageNum = 1;

    public static MessageSystemFragment newInstance(Bundle args){
        MessageSystemFragment fragment = new MessageSystemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stvLoading.stopShimmer();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        requestMessageList("1");
    }

    @Override
    public void init() {
        // The loading label shimmers until setErrorView runs after the first refresh result or
        // failure, or until onDestroyView.
        stvLoading.startShimmer();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callbacks below all use messageAdapter, so it has to be created here before any
        // response comes back.
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void initData() {
        errorLayout.setErrorMsg("暂无消息~");
        errorLayout.setErrorIcon(R.drawable.ic_error_invoice);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response returns a full page of 10 items.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message_system;
    }

    /**
     * The token goes under "Authorization". The "body" map carries pageNum, pageSize 10, msgType 1
     * and clientType "1" as strings, and "type" carries the caller's value.
     */
    private void requestMessageList(String type) {
        String token = (String) SharedPreUtils.get(getContext(), "token", "");

        Map<String, Object> root = new HashMap<>();
        root.put("Authorization", token);

        Map<String, String> body = new HashMap<>();
        body.put("pageNum", String.valueOf(pageNum));
        body.put("pageSize", String.valueOf(10));
        body.put("msgType", String.valueOf(1));
        body.put("clientType", "1");

        root.put("body",body);
        root.put("type",type);

        mPresenter.requestMessageList(root);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        requestMessageList("2");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        requestMessageList("1");
    }

    @Override
    public void onRequestLoadMoreSuccess(Object obj) {
        List responseList = (List) obj;
        if (responseList != null){
            // A page of exactly 10 items leaves room for more, so load-more stays on. For example,
            // 4 items switch it off. A null list changes nothing except that loading is finished.
            smartRefreshLayout.setEnableLoadMore(responseList.size() == 10);
            messageAdapter.addData(responseList);
        }
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse obj) {
        // Rolls back the increment from onLoadMore. For example, a failed request for page 3
        // leaves pageNum at 2, so the next load-more asks for page 3 again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestSuccess(Object obj) {
        List responseList = (List) obj;
        boolean success = false;
        // Only a non-empty list counts as success. Null or empty shows the error layout, and the
        // list keeps whatever it held before.
        if (responseList != null && responseList.size()>0){
            success = true;
        }

        if (success){
            LoggerUtils.e(TAG, "onRequestSuccess---is not null");
            smartRefreshLayout.setEnableLoadMore(responseList.size() == 10);
            messageAdapter.setNewData(responseList);
        }

        ToastUtil.finishRefresh(smartRefreshLayout);
        setErrorView(!success);
    }

    @Override
    public void onRequestFailure(BaseResponse obj) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        setErrorView(true);
    }

    private void setErrorView(boolean isError){
        // The loading label is stopped and hidden on every refresh outcome. isError chooses
        // between the error layout and the list.
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(isError?View.VISIBLE: View.GONE);
        recyclerView.setVisibility(isError?View.GONE : View.VISIBLE);
    }
}
