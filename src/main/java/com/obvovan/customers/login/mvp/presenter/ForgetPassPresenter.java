/*
 * Connects an IForgetPassView to a ForgetPassImpl for two steps: sending a code and submitting the
 * forgotten-password request. The view's calls go through the IForgetPassModel methods to the
 * impl. Outcomes come back through the IForgetPassListener methods and reach the view only while
 * mView is set. The presenter gives itself to the impl when it is constructed, so one object
 * serves as both the model entry point and the listener.
 */
package com.obvovan.customers.login.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.login.mvp.impl.ForgetPassImpl;
import com.obvovan.customers.login.mvp.listener.IForgetPassListener;
import com.obvovan.customers.login.mvp.model.IForgetPassModel;
import com.obvovan.customers.login.mvp.view.IForgetPassView;

public class ForgetPassPresenter extends BasePresenter<IForgetPassView> implements IForgetPassModel, IForgetPassListener{
    private ForgetPassImpl impl;
    public ForgetPassPresenter(IForgetPassView mView) {
        super(mView);
        impl = new ForgetPassImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            this.mView = null;
        }
        if(impl != null){
            impl.cancelAll();
        }
    }

    @Override
    public void onSendCodeSuccess(Object obj) {
        if(mView != null){
            mView.onSendCodeSuccess(obj);
        }
    }

    @Override
    public void onSendCodeFailure(BaseResponse response) {
        if(mView != null){
            mView.onSendCodeFailure(response);
        }
    }

    @Override
    public void onForgetPassSuccess(Object obj) {
        if(mView != null){
            mView.onForgetPassSuccess(obj);
        }
    }

    @Override
    public void onForgetPassFailure(BaseResponse response) {
        if(mView != null){
            mView.onForgetPassFailure(response);
        }
    }

    @Override
    public void forgetPassRequest(Object params) {
        if(mView != null){
            mView.onLoading();
        }
        if(impl != null){
            impl.forgetPassRequest(params);
        }
    }

    @Override
    public void sendCodeRequest(Object params) {
        if(impl != null){
            impl.sendCodeRequest(params);
        }
    }
}
