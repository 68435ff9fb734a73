/*
 * Follows the same request-and-relay pattern as the invoice presenter, but is backed by
 * InvoiceRecordImpl. requestInvoiceList passes the parameter object to the impl. Success or
 * failure, for both a normal request and a load-more page, is forwarded to the IBaseLoadMoreView.
 * After removeView the view is null and each callback does nothing.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreListener;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.me.mvp.impl.InvoiceRecordImpl;
import com.obvovan.customers.me.mvp.model.IInvoiceRecordModel;

public class InvoiceRecordPresenter extends BasePresenter<IBaseLoadMoreView> implements IInvoiceRecordModel, IBaseLoadMoreListener {

    private InvoiceRecordImpl impl;

    public InvoiceRecordPresenter(IBaseLoadMoreView mView) {
        super(mView);
        // impl receives this presenter as its listener.
        this.impl = new InvoiceRecordImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void requestInvoiceList(Object params) {
        // Parameters pass through untouched; the presenter holds no paging state and shows no
        // loading state for this list.
        if (null != impl) {
            this.impl.requestInvoiceList(params);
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
