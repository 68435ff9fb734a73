/*
 * Sends the account-password login as a JSON POST and forwards the result to the listener given at
 * construction. The JSON code in the reply picks the path: 200 calls onLoginSuccess with the
 * parsed LoginBean, 401 calls nothing, and other codes call onLoginFailure with that bean. Empty
 * bodies and transport errors report a retry-later message, while parse errors report a
 * data-fetch-failed message.
 */
package com.obvovan.customers.login.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.Login.LoginBean;
import com.obvovan.customers.login.mvp.listener.ILoginListener;
import com.obvovan.customers.login.mvp.model.ILoginModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginImpl implements ILoginModel {

    private ILoginListener listener;

    public LoginImpl(ILoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void accountLoginRequest(Object params) {
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // params.toString() is the JSON body, so the caller must pass an object whose toString is
        // JSON text.
        RequestBody requestBody = RequestBody.create(mediaType, params.toString());
        PostRequest postRequest = OkGo.<String>post("https://api.service.example/auth/customerLogin")
                .upRequestBody(requestBody);
        // Transport errors are reported through onError to the listener's failure method.
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    listener.onLoginFailure(new BaseResponse("请求失败,请稍后尝试"));
                } else {
                    try {
                        Gson gson = new Gson();
                        LoginBean loginBean = gson.fromJson(response.body(), LoginBean.class);
                        int code = loginBean.getCode();
                        switch (code) {
                            case 200:
                                listener.onLoginSuccess(loginBean);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                listener.onLoginFailure(loginBean);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This covers malformed JSON, and a body that decodes to null so that
                        // getCode throws.
                        listener.onLoginFailure(new BaseResponse("数据获取失败"));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.onLoginFailure(new BaseResponse("请求失败,请稍后尝试"));
            }
        });
    }

    public void cancelAll() {
        // Cancels all requests through the OkGo singleton, not only this login.
        OkGo.getInstance().cancelAll();
    }
}
