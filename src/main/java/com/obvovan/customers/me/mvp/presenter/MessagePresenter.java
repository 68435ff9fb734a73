/*
 * Runs the paged message list. requestMessageList passes its parameters to MessageImpl, which is
 * created with this presenter as its listener. Outcomes reaching the four IBaseLoadMoreListener
 * methods are forwarded unchanged to the IBaseLoadMoreView, with load-more results and plain
 * request results kept on separate callbacks. Once removeView sets the view to null, each
 * forwarder does nothing.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreListener;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.me.mvp.impl.MessageImpl;
import com.obvovan.customers.me.mvp.model.IMessageModel;

/**
 * 当前类作用: 消息
 */
public class MessagePresenter extends BasePresenter<IBaseLoadMoreView> implements IMessageModel, IBaseLoadMoreListener {

    private MessageImpl impl;

    public MessagePresenter(IBaseLoadMoreView mView) {
        super(mView);
        this.impl = new MessageImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void requestMessageList(Object params) {
        // The presenter keeps no paging state, so anything the impl needs must be carried in
        // params.
        if (null != impl) {
            this.impl.requestMessageList(params);
        }
    }

    @Override
    public void onRequestLoadMoreSuccess(Object object) {
        if (null != this.mView) {
            this.mView.onRequestLoadMoreSuccess(object);
        }
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse errorMsg) {
        // Failure arrives as a BaseResponse and is passed on whole.
        if (null != this.mView) {
            this.mView.onRequestLoadMoreFailure(errorMsg);
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        if (null != this.mView) {
            this.mView.onRequestSuccess(object);
        }

    }

    @Override
    public void onRequestFailure(BaseResponse errorMsg) {
        if (null != this.mView) {
            this.mView.onRequestFailure(errorMsg);
        }
    }

}
