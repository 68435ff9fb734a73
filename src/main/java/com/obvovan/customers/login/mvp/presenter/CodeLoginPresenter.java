/*
 * Sits between an ICodeLoginView and a CodeLoginImpl. The view's calls come in through the
 * ICodeLoginModel methods and are forwarded to the impl. Results come back through the
 * ICodeLoginListener methods and are relayed to the view. The presenter hands itself to the impl
 * when it is built. Every relay first checks mView, so results that arrive after removeView are
 * dropped.
 */
package com.obvovan.customers.login.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.login.mvp.impl.CodeLoginImpl;
import com.obvovan.customers.login.mvp.listener.ICodeLoginListener;
import com.obvovan.customers.login.mvp.model.ICodeLoginModel;
import com.obvovan.customers.login.mvp.view.ICodeLoginView;

public class CodeLoginPresenter extends BasePresenter<ICodeLoginView> implements ICodeLoginModel, ICodeLoginListener{
    private CodeLoginImpl impl;
    public CodeLoginPresenter(ICodeLoginView mView) {
        super(mView);
        impl = new CodeLoginImpl(this);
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
    public void onCodeLoginSuccess(Object obj) {
        if(mView != null){
            mView.onCodeLoginSuccess(obj);
        }
    }

    @Override
    public void onCodeLoginFailure(BaseResponse response) {
        if(mView != null){
            mView.onCodeLoginFailure(response);
        }
    }

    @Override
    public void onCodePhoneSuccess(Object obj) {
        if(mView != null){
            mView.onCodePhoneSuccess(obj);
        }
    }

    @Override
    public void onCodePhoneFailure(BaseResponse response) {
        if(mView != null){
            mView.onCodePhoneFailure(response);
        }
    }

    @Override
    public void getCodeRequest(Object params) {
        if(impl != null){
            impl.getCodeRequest(params);
        }
    }

    @Override
    public void codeLoginRequest(Object params) {
        if(mView != null){
            mView.onLoading();
        }
        if(impl != null){
            impl.codeLoginRequest(params);
        }
    }
}
