/*
 * Routes a phone code request from an ICodePhoneView to a CodePhoneImpl. The impl's success or
 * failure is relayed back to the view, and dropped once mView is null. The presenter passes itself
 * to the impl when it is built.
 */
package com.obvovan.customers.login.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.login.mvp.impl.CodePhoneImpl;
import com.obvovan.customers.login.mvp.listener.ICodePhoneListener;
import com.obvovan.customers.login.mvp.model.ICodePhoneModel;
import com.obvovan.customers.login.mvp.view.ICodePhoneView;

public class CodePhonePresenter extends BasePresenter<ICodePhoneView> implements ICodePhoneModel, ICodePhoneListener{
    private CodePhoneImpl impl;
    public CodePhonePresenter(ICodePhoneView mView) {
        super(mView);
        impl = new CodePhoneImpl(this);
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
        if(mView != null){
            mView.onLoading();
        }
        if(impl != null){
            impl.getCodeRequest(params);
        }
    }
}
