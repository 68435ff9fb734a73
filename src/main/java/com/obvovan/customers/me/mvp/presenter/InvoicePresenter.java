/*
 * Drives a paged invoice list. requestInvoiceList hands its parameters to InvoiceImpl, and results
 * come back through the IBaseLoadMoreListener methods, which this presenter forwards unchanged to
 * an IBaseLoadMoreView. Ordinary requests and load-more pages arrive on separate success and
 * failure callbacks. removeView nulls the view, so late results are discarded.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreListener;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.me.mvp.impl.InvoiceImpl;
import com.obvovan.customers.me.mvp.model.IInvoiceRecordModel;

/**
 * 当前类作用: 我的发票
 */
public class InvoicePresenter extends BasePresenter<IBaseLoadMoreView> implements IInvoiceRecordModel, IBaseLoadMoreListener {

    private InvoiceImpl impl;

    public InvoicePresenter(IBaseLoadMoreView mView) {
        super(mView);
        // impl is created with this presenter as its listener and is not reassigned.
        this.impl = new InvoiceImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void requestInvoiceList(Object params) {
        if (null != impl) {
            this.impl.requestInvoiceList(params);
        }
    }

    @Override
    public void onRequestLoadMoreSuccess(Object object) {
        // Load-more results go to the view's load-more callbacks, kept apart from
        // onRequestSuccess.
        if (null != this.mView) {
            this.mView.onRequestLoadMoreSuccess(object);
        }
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse errorMsg) {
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
