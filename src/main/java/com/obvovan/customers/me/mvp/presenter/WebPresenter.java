/*
 * Generic single-request presenter: requestData hands the parameter object to WebImpl. Success or
 * failure reaching the IBaseListener methods goes to an IBaseLoadingView while one is attached.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseListener;
import com.obvovan.customers.base.IBaseLoadingView;
import com.obvovan.customers.base.IBaseModel;
import com.obvovan.customers.me.mvp.impl.WebImpl;

public class WebPresenter extends BasePresenter<IBaseLoadingView> implements IBaseModel, IBaseListener {

    private WebImpl impl;

    public WebPresenter(IBaseLoadingView mView) {
        super(mView);
        // WebImpl is given this presenter as its listener.
        this.impl = new WebImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        // After removeView the view is null, so late results are ignored.
        if(mView != null){
            mView.onRequestSuccess(object);
        }
    }

    @Override
    public void onRequestFailure(BaseResponse errorMsg) {
        if(mView != null){
            mView.onRequestFailure(errorMsg);
        }
    }

    @Override
    public void requestData(Object object) {
        if(impl != null){
            impl.requestData(object);
        }
    }
}
