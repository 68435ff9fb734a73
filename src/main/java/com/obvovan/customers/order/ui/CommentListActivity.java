/*
 * Shows a paged list of comments and opens a tapped comment's photos in a photo browser. initData
 * asks for page 1 with type "1", and later pages go out with type "2" after pageNum is raised,
 * each request built by requestCommentList with ten items per page and handed to the presenter's
 * requestData. The success callbacks fill or append to the adapter and turn load-more on only when
 * a full page of ten came back, so a shorter page ends paging. The shimmer loading text runs from
 * init until the first result or failure, when setErrorView swaps it for either the list or the
 * error layout.
 */
package com.obvovan.customers.order.ui;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.HomeCommentAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.order.mvp.presenter.CommentListPresenter;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.picture.PhotoBrowserProcessor;
import com.obvovan.customers.widget.picture.ToolUtil;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity<CommentListPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {


    @BindView(R.id.srl_comments)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_comments)
    RecyclerView recyclerView;
    @BindView(R.id.el_comments)
    ErrorLayout errorLayout;

    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;

    private static final String TAG = CommentListActivity.class.getName();

    /**
     * Page to ask for next: set to 1 by initData and onRefresh, raised before each load-more
     * request and lowered again if that request fails.
     */
    private int pageNum = 1;

    private HomeCommentAdapter commentAdapter;
    /**
     * Created on the first image tap and reused for every later tap.
     */
    private PhotoBrowserProcessor mPhotoBrowserProcessor;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_comments_list;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new CommentListPresenter(this);
        mPresenter.init();
    }


    @Override
    protected void destory() {
        // Stops the shimmer animation that init started, in case no response arrived before
        // teardown.
        stvLoading.stopShimmer();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_comments_list));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLineHide(true);
        stvLoading.startShimmer();

        errorLayout.setErrorIcon(R.drawable.bg_error_comments);
        errorLayout.setErrorMsg("无评论~");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new HomeCommentAdapter();
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    public void initData() {
        pageNum = 1;
        requestCommentList("1");
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        // Both gestures start off; the success callbacks turn load-more on once a page of exactly
        // ten items arrives.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        commentAdapter.setCallback((view, imageGroup, images, position) -> {
            // The processor is built once. Each tap sets the exit view provider to the tapped view
            // and changes the photos, source view and start position.
            if (mPhotoBrowserProcessor == null) {
                // The provider given here is replaced right below on the same tap, so only the
                // photo list from the first tap seeds the builder.
                mPhotoBrowserProcessor = PhotoBrowserProcessor.with(images)
                        .setExitViewProvider((position1, adapter) -> view);
            }
            mPhotoBrowserProcessor.setExitViewProvider((position1, adapter) -> view);
            mPhotoBrowserProcessor.setPhotos(images)
                    .fromView(view)
                    .setStartPosition(position)
                    .start(ToolUtil.cast(IntentUtils.getIntance().getActivity(view.getContext()), ComponentActivity.class));

        });
    }

    /**
     * Builds a nested request map and hands it to the presenter; for the third page this is {type:
     * "2", body: {pageNum: "3", pageSize: "10"}}, with every body value as a string.
     */
    private void requestCommentList(String requestType) {
        Map<String, String> sonMap = new HashMap<>();
        sonMap.put("pageNum", String.valueOf(pageNum));
        // This page size must match the size == 10 checks in both success callbacks, or paging
        // will stop early or run past the last page.
        sonMap.put("pageSize", String.valueOf(10));

        Map<String, Object> params = new HashMap<>();
        params.put("type", requestType);
        params.put("body", sonMap);
        mPresenter.requestData(params);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        pageNum++;
        requestCommentList("2");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        //下拉刷新
        requestCommentList("1");
    }

    @Override
    public void onRequestLoadMoreSuccess(Object entity) {
        List result = (List) entity;
        if (result != null) {
            // A full page of ten keeps load-more on, while a shorter one, such as 7 items, turns
            // it off. A null result changes nothing but still ends the footer animation below.
            smartRefreshLayout.setEnableLoadMore(result.size() == 10);
            commentAdapter.addData(result);
        }
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse baseResponse) {
        // Undoes the increment from onLoadMore so the next attempt asks for the same page again.
        pageNum--;
        ToastUtil.show(getApplicationContext(), baseResponse.getMsg());
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestSuccess(Object entity) {
        List result = (List) entity;
        // An empty list is treated like no data: the adapter keeps what it had, the load-more
        // setting is left alone and the error layout is shown.
        boolean isNotNull = (result != null && result.size() > 0);
        if (isNotNull) {
            LoggerUtils.e(TAG, "onRequestSuccess---is not null");
            smartRefreshLayout.setEnableLoadMore(result.size() == 10);
            commentAdapter.setNewData(result);
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
        setErrorView(!isNotNull);
    }

    @Override
    public void onRequestFailure(BaseResponse baseResponse) {
        ToastUtil.show(getApplicationContext(), baseResponse.getMsg());
        ToastUtil.finishRefresh(smartRefreshLayout);
        setErrorView(true);
    }

    /**
     * Ends the loading state and shows exactly one of the error layout and the list.
     */
    private void setErrorView(boolean isError) {
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isError ? View.GONE : View.VISIBLE);
    }
}
