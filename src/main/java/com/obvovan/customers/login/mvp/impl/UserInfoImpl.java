/*
 * Fetches and updates the user's profile and uploads a picture, reporting each outcome to the
 * listener with an int code and a message. The two profile calls go through the API interface from
 * ResquestManager. Their RequestCallback splits results into onSuccess, onFailure with the
 * server's code, and onException for thrown errors, which are reported as code 1002. The upload is
 * a multipart OkGo POST whose JSON reply is parsed as AuthUpFileLoadInfo and switched on its code.
 * Every failure the upload reports uses 1002.
 */
package com.obvovan.customers.login.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.Login.AuthUpFileLoadInfo;
import com.obvovan.customers.bean.Login.UserResponse;
import com.obvovan.customers.login.mvp.listener.IUserInfoListener;
import com.obvovan.customers.login.mvp.model.IUserInfoModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

public class UserInfoImpl implements IUserInfoModel {

    private IUserInfoListener listener;

    public UserInfoImpl(IUserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void getUserInfoRequest(Object params) {
        // The argument to requestUserInfo is the text of params, whatever type the caller passes.
        ResquestManager.getInstance().iApiServer()
                .requestUserInfo(params.toString())
                .enqueue(new RequestCallback<UserResponse>() {
                    @Override
                    protected void onSuccess(UserResponse data, String msg) {
                        // Each callback checks the listener first, so results are dropped when no
                        // listener is set.
                        if (listener != null)
                            listener.onUserInfoSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onUserInfoFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable th) {
                        if (listener != null)
                            listener.onUserInfoFailure(1002, th.getMessage());
                    }
                });
    }

    @Override
    public void upUserInfoRequest(Object params) {
        // The map needs "Authorization" as a String and "body" as a UserResponse; other types
        // throw ClassCastException while the call is built.
        Map<String, Object> map = (Map<String, Object>) params;
        ResquestManager.getInstance().iApiServer()
                .requestUpUserInfo((String) map.get("Authorization"), (UserResponse) map.get("body"))
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null)
                            listener.onUpUserInfoSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onUpUserInfoFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable th) {
                        if (listener != null)
                            listener.onUpUserInfoFailure(1002, th.getMessage());
                    }
                });
    }

    @Override
    public void requestData(Object params) {
        Map<String, Object> map = (Map<String, Object>) params;
        // "body" must hold the File to upload and "picType" an Integer; a missing picType throws
        // on unboxing before the request is sent.
        File file = (File) map.get("body");
        PostRequest postRequest = OkGo.<String>post("https://api.service.example/file/customerUpload")
                .headers("Authorization", (String) map.get("Authorization"))
                .params("picType", (int) map.get("picType"))
                .params("file", file)
                .isMultipart(true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    // The upload callbacks use the listener without the null check the profile
                    // calls make, so it must be set before an upload finishes.
                    listener.onUpLoadPictureFailure(1002, "上传失败");
                } else {
                    try {
                        Gson gson = new Gson();
                        AuthUpFileLoadInfo authInfo = gson.fromJson(response.body(), AuthUpFileLoadInfo.class);
                        int code = authInfo.getCode();
                        switch (code) {
                            case 200:
                                listener.onUpLoadPictureSuccess(authInfo);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                // For any code other than 200 or 401, the server's msg is passed
                                // with the fixed code 1002, so the server's own code does not
                                // reach the listener.
                                listener.onUpLoadPictureFailure(1002, authInfo.getMsg());
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // For parse errors the exception message is passed on, and it may be null.
                        listener.onUpLoadPictureFailure(1002, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport errors are reported as code 1002 with the upload-failed message.
                listener.onUpLoadPictureFailure(1002, "上传失败");
            }
        });
    }
}
