/*
 * Shows a paged message list requested with msgType 2, with pull-to-refresh, load-more, a
 * shimmering loading label and an empty/error layout. Page one is requested with type "1" from
 * loadData and onRefresh, later pages with type "2" from onLoadMore, each through
 * requestMessageList, which hands a request map to MessagePresenter. Results arrive through the
 * IBaseLoadMoreView callbacks: the refresh pair replaces the list or shows the error layout, and
 * the load-more pair appends a page or rolls back pageNum.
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

public class MessageRemindFragment extends BaseFragment<MessagePresenter>
        implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    private static final String TAG = MessageRemindFragment.class.getName();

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
     * One-based page index sent as pageNum. It is reset to 1 on refresh, raised before each
     * load-more and lowered again if that load fails.
     */
    private int pageNum = 1;

    public static MessageRemindFragment newInstance(Bundle args){
        MessageRemindFragment fragment = new MessageRemindFragment();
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
        // The shimmer keeps running until setErrorView stops it on the first refresh result or
        // failure, or until onDestroyView stops it.
        stvLoading.startShimmer();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before any callback arrives, since every success path calls into
        // messageAdapter.
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void initData() {
        errorLayout.setErrorMsg("暂无消息~");
        errorLayout.setErrorIcon(R.drawable.ic_error_invoice);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more starts disabled and is switched on only when a response brings exactly 10
        // items.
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
     * Builds one map: "Authorization" holds the stored token, "body" holds pageNum, pageSize 10,
     * msgType 2 and clientType "1" as strings, and "type" holds the caller's value.
     */
    private void requestMessageList(String type) {
        String token = (String) SharedPreUtils.get(getContext(), "token", "");

        Map<String, Object> root = new HashMap<>();
        root.put("Authorization", token);

        Map<String, String> body = new HashMap<>();
        body.put("pageNum", String.valueOf(pageNum));
        body.put("pageSize", String.valueOf(10));
        body.put("msgType", String.valueOf(2));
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
            // A full page means more may follow. For example, 10 items keep load-more enabled and
            // 7 items turn it off. A null list leaves both the flag and the data unchanged.
            smartRefreshLayout.setEnableLoadMore(responseList.size() == 10);
            messageAdapter.addData(responseList);
        }
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse obj) {
        // Undoes the increment from onLoadMore so that a retry asks for the same page. For
        // example, pageNum goes from 2 to 3 for the request and back to 2 on failure.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestSuccess(Object obj) {
        List responseList = (List) obj;
        boolean success = false;
        // A null list and an empty list both count as no data. The error layout with its empty
        // message is shown, and the adapter keeps its previous items and load-more setting.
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
        // This runs after every refresh outcome, so the loading label is hidden for good after the
        // first one. isError decides whether the error layout or the list is visible.
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(isError?View.VISIBLE: View.GONE);
        recyclerView.setVisibility(isError?View.GONE : View.VISIBLE);
    }
}
