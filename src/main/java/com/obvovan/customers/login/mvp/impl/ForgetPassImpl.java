/*
 * Handles a password change or recovery and a verification-code request, each a single
 * asynchronous OkGo call whose reply is mapped onto IForgetPassListener. forgetPassRequest picks
 * one of two password endpoints from a type flag and posts form fields with an Authorization
 * header. sendCodeRequest GETs a verification code with timestamp-based headers. In both, JSON
 * code 200 calls the success method, 401 calls nothing, and any other code calls the failure
 * method with the parsed response. Empty bodies, parse errors and transport errors become failures
 * with a new BaseResponse.
 */
package com.obvovan.customers.login.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.Login.CodePhoneBean;
import com.obvovan.customers.login.mvp.listener.IForgetPassListener;
import com.obvovan.customers.login.mvp.model.IForgetPassModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import io.rong.imlib.MD5;

import java.util.Map;

public class ForgetPassImpl implements IForgetPassModel {

    private IForgetPassListener listener;

    public ForgetPassImpl(IForgetPassListener listener) {
        this.listener = listener;
    }

    @Override
    public void forgetPassRequest(Object params) {
        Map<String, Object> map = (Map<String, Object>) params;
        // type must be present as an Integer. A missing entry throws NullPointerException on
        // unboxing and any other type throws ClassCastException, both before a request is made.
        int type = (int) map.get("type");
        // type 1 selects updateUserPassword; any other value, for example 0 or 2, selects
        // accountRetrievePassword.
        String url = type == 1 ? "customer/app/customer/user/updateUserPassword" : "customer/app/customer/user/accountRetrievePassword";
        PostRequest postRequest = OkGo.<String>post("https://api.service.example/" + url)
                .headers("Authorization", (String) map.get("Authorization"))
                .params((Map<String, String>) map.get("body"));
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    listener.onForgetPassFailure(new BaseResponse("请求失败,请稍后尝试"));
                } else {
                    try {
                        Gson gson = new Gson();
                        // Only the code is read here. The whole BaseResponse is then passed to the
                        // listener, so the caller sees every field it maps.
                        BaseResponse baseResponse = gson.fromJson(response.body(), BaseResponse.class);
                        int code = baseResponse.getCode();
                        switch (code) {
                            case 200:
                                listener.onForgetPassSuccess(baseResponse);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                listener.onForgetPassFailure(baseResponse);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures report a data-fetch-failed message, which differs from
                        // the retry-later message used for empty bodies and transport errors.
                        listener.onForgetPassFailure(new BaseResponse("数据获取失败"));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.onForgetPassFailure(new BaseResponse("请求失败,请稍后尝试"));
            }
        });
    }

    @Override
    public void sendCodeRequest(Object params) {
        Map<String, String> map = (Map<String, String>) params;
        StringBuffer buffer = new StringBuffer();
        // Uses the same phone/send_type/client_type path layout as the code-login request; for
        // example, 123/1/2.
        String url = buffer.append(map.get("phone")).append("/").append(map.get("send_type")).append("/").append(map.get("client_type")).toString();
        // The single timestamp keeps reqTime and the hashed reqKey in step.
        long currentTimeMillis = System.currentTimeMillis();
        GetRequest getRequest = OkGo.<String>get("https://api.service.example/customer/app/customer/user/getPhoneVerifyCode/" + url)
                .headers("reqTime", String.valueOf(currentTimeMillis))
                .headers("reqKey", MD5.encrypt("REQ_KEY_SECRET_PLACEHOLDER" + currentTimeMillis, true));
        getRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    listener.onSendCodeFailure(new BaseResponse("请求失败,请稍后尝试"));
                } else {
                    try {
                        Gson gson = new Gson();
                        CodePhoneBean phoneBean = gson.fromJson(response.body(), CodePhoneBean.class);
                        // The result goes to the send-code callbacks, which are separate from the
                        // password callbacks above, so both requests can be in flight on one
                        // listener.
                        int code = phoneBean.getCode();
                        switch (code) {
                            case 200:
                                listener.onSendCodeSuccess(phoneBean);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                listener.onSendCodeFailure(phoneBean);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onSendCodeFailure(new BaseResponse("请求失败,请稍后尝试"));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.onSendCodeFailure(new BaseResponse("请求失败,请稍后尝试"));
            }
        });
    }

    public void cancelAll() {
        // Cancels all requests through the OkGo singleton, including those from other classes.
        OkGo.getInstance().cancelAll();
    }
}
