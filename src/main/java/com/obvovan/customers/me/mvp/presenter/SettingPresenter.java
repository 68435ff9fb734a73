/*
 * Handles logout and account closing for the settings view. The ISettingModel calls go to
 * SettingImpl, and results arriving on the ISettingListener methods are forwarded to the
 * ISettingView, with failures passed as a BaseResponse. Unlike the other presenters here,
 * detaching also calls cancelAll on the impl.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.me.mvp.impl.SettingImpl;
import com.obvovan.customers.me.mvp.listener.ISettingListener;
import com.obvovan.customers.me.mvp.model.ISettingModel;
import com.obvovan.customers.me.mvp.view.ISettingView;

public class SettingPresenter extends BasePresenter<ISettingView> implements ISettingModel, ISettingListener {

    private SettingImpl impl;

    public SettingPresenter(ISettingView mView) {
        super(mView);
        this.impl = new SettingImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
        // The view is cleared first, so any callback fired during cancelAll finds no view; only
        // then is cancelAll called on the impl.
        if(this.impl != null){
            this.impl.cancelAll();
        }
    }


    @Override
    public void onLoginOutSuccess(Object object) {
        if (mView != null) {
            mView.onLoginOutSuccess(object);
        }
    }

    @Override
    public void onLoginOutFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onLoginOutFailure(baseResponse);
        }
    }

    @Override
    public void onCloseAccoutSuccess(Object object) {
        if (mView != null) {
            mView.onCloseAccoutSuccess(object);
        }
    }

    @Override
    public void onCloseAccoutFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onCloseAccoutFailure(baseResponse);
        }
    }

    @Override
    public void loginOutRequest(Object object) {
        // Neither logout nor closing raises a loading state from the presenter.
        if (impl != null) {
            impl.loginOutRequest(object);
        }
    }

    @Override
    public void closeAccount(Object object) {
        if (impl != null) {
            impl.closeAccount(object);
        }
    }
}
