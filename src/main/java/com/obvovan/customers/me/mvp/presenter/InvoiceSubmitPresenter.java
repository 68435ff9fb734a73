/*
 * Passes a parameter object to InvoiceSubmitImpl through the generic requestData call. It relays
 * the single success or failure result to an IBaseLoadingView. Results arriving after removeView
 * clears the view are dropped.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseListener;
import com.obvovan.customers.base.IBaseLoadingView;
import com.obvovan.customers.base.IBaseModel;
import com.obvovan.customers.me.mvp.impl.InvoiceSubmitImpl;

public class InvoiceSubmitPresenter extends BasePresenter<IBaseLoadingView> implements IBaseModel, IBaseListener {

    private InvoiceSubmitImpl impl;

    public InvoiceSubmitPresenter(IBaseLoadingView mView) {
        super(mView);
        // impl is built with this presenter as its IBaseListener.
        this.impl = new InvoiceSubmitImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void requestData(Object params) {
        if (null != impl) {
            this.impl.requestData(params);
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        // Skipped when the view has been removed.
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
