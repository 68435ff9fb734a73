/*
 * Callbacks for fetching user info, updating it and uploading a picture; each failure carries an
 * int code and a message.
 */
package com.obvovan.customers.login.mvp.listener;

public interface IUserInfoListener {
    void onUserInfoSuccess(Object obj);
    void onUserInfoFailure(int code,String error);
    //修改个人信息
    void onUpUserInfoSuccess(Object obj);
    void onUpUserInfoFailure(int code,String error);
    //上传头像
    void onUpLoadPictureSuccess(Object obj);
    void onUpLoadPictureFailure(int code,String error);
}
