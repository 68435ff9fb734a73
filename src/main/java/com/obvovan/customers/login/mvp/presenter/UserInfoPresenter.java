/*
 * Links an IUserInfoView to a UserInfoImpl for three calls: a generic requestData, fetching user
 * info and updating it. Each call is forwarded to the impl. All six listener callbacks, including
 * those for picture upload, pass the result object, or the int code and message, on to the view
 * while mView is set. No method here starts a picture upload; its callbacks are only relayed. The
 * presenter hands itself to the impl when it is built.
 */
package com.obvovan.customers.login.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.login.mvp.impl.UserInfoImpl;
import com.obvovan.customers.login.mvp.listener.IUserInfoListener;
import com.obvovan.customers.login.mvp.model.IUserInfoModel;
import com.obvovan.customers.login.mvp.view.IUserInfoView;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> implements IUserInfoModel, IUserInfoListener{
    private UserInfoImpl impl;
    public UserInfoPresenter(IUserInfoView mView) {
        super(mView);
        impl = new UserInfoImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            this.mView = null;
        }
    }

    @Override
    public void onUserInfoSuccess(Object obj) {
        if(mView != null){
            mView.onUserInfoSuccess(obj);
        }
    }

    @Override
    public void onUserInfoFailure(int code,String error) {
        if(mView != null){
            mView.onUserInfoFailure(code,error);
        }
    }

    @Override
    public void onUpUserInfoSuccess(Object obj) {
        if(mView != null){
            mView.onUpUserInfoSuccess(obj);
        }
    }

    @Override
    public void onUpUserInfoFailure(int code, String error) {
        if(mView != null){
            mView.onUpUserInfoFailure(code,error);
        }
    }

    @Override
    public void onUpLoadPictureSuccess(Object obj) {
        if(mView != null){
            mView.onUpLoadPictureSuccess(obj);
        }
    }

    @Override
    public void onUpLoadPictureFailure(int code, String error) {
        if(mView != null){
            mView.onUpLoadPictureFailure(code,error);
        }
    }

    @Override
    public void requestData(Object param) {
        if(mView != null){
            mView.onLoading();
        }
        if(impl != null){
            impl.requestData(param);
        }
    }

    @Override
    public void getUserInfoRequest(Object parmas) {
        if(impl != null){
            impl.getUserInfoRequest(parmas);
        }
    }

    @Override
    public void upUserInfoRequest(Object parmas) {
        if(mView != null){
            mView.onLoading();
        }
        if(impl != null){
            impl.upUserInfoRequest(parmas);
        }
    }
}
