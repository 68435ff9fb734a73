/*
 * Relays comment list requests to a CommentListImpl and forwards its first-load and load-more
 * results to the view. The presenter passes itself as the impl's listener, so every result comes
 * back through its callbacks and reaches the view only while mView is non-null.
 */
package com.obvovan.customers.order.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreListener;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.base.IBaseModel;
import com.obvovan.customers.order.mvp.impl.CommentListImpl;

/**
 * Description: 评论列表Presenter<br/>
 */
public class CommentListPresenter extends BasePresenter<IBaseLoadMoreView> implements IBaseModel, IBaseLoadMoreListener {
    private CommentListImpl impl;

    public CommentListPresenter(IBaseLoadMoreView mView) {
        super(mView);
        // Passing this makes the presenter the listener that receives the impl's results.
        impl = new CommentListImpl(this);
    }

    @Override
    protected void removeView() {
        if (null != mView) {
            // After this, results that arrive are silently dropped, because every callback checks
            // mView.
            mView = null;
        }
    }

    @Override
    public void requestData(Object object) {
        if (null != impl) {
            // Requests go straight to the impl; the view is not put into a loading state.
            impl.requestData(object);
        }
    }

    @Override
    public void onRequestLoadMoreSuccess(Object object) {
        if (null != mView) {
            mView.onRequestLoadMoreSuccess(object);
        }
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse response) {
        if (null != mView) {
            mView.onRequestLoadMoreFailure(response);
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        if (null != mView) {
            mView.onRequestSuccess(object);
        }
    }

    @Override
    public void onRequestFailure(BaseResponse response) {
        if (null != mView) {
            mView.onRequestFailure(response);
        }
    }
}
