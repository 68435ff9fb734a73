/*
 * Forwards an account login from an ILoginView to a LoginImpl and relays the impl's success or
 * failure back. The view is skipped once it has been removed. The presenter passes itself to the
 * impl on construction.
 */
package com.obvovan.customers.login.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.login.mvp.impl.LoginImpl;
import com.obvovan.customers.login.mvp.listener.ILoginListener;
import com.obvovan.customers.login.mvp.model.ILoginModel;
import com.obvovan.customers.login.mvp.view.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginModel,ILoginListener{
    private LoginImpl impl;
    public LoginPresenter(ILoginView mView) {
        super(mView);
        impl = new LoginImpl(this);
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
    public void onLoginSuccess(Object obj) {
        if(mView != null){
            mView.onLoginSuccess(obj);
        }
    }

    @Override
    public void onLoginFailure(BaseResponse response) {
        if(mView != null){
            mView.onLoginFailure(response);
        }
    }

    @Override
    public void accountLoginRequest(Object params) {
        if(mView != null){
            mView.onLoading();
        }
        if(impl != null){
            impl.accountLoginRequest(params);
        }
    }
}
