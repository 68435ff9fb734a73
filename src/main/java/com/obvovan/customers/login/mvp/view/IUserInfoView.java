/*
 * Callbacks for a user-info screen that covers three requests: updating the profile, uploading a
 * picture and fetching user info. Each request reports success with an object, or failure with a
 * numeric code and a message.
 */
package com.obvovan.customers.login.mvp.view;

import com.obvovan.customers.base.IBaseView;

/**
 * describe: 用户信息设置 页面 View层
 */

public interface IUserInfoView extends IBaseView {

    void onLoading();

    void onUpUserInfoSuccess(Object obj);

    void onUpUserInfoFailure(int code, String error);

    void onUpLoadPictureSuccess(Object obj);

    void onUpLoadPictureFailure(int code, String error);

    void onUserInfoSuccess(Object obj);

    void onUserInfoFailure(int code, String error);
}
