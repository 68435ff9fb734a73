/*
 * Posts password-login form data and a verification-code request, and passes each result to the
 * listener set at construction. Both replies are parsed as LoginBean and switched on their code.
 * 200 goes to the success method, 401 goes nowhere, and any other code goes to the failure method
 * with the bean. An empty body reports a retry-later message and a parse error reports a
 * data-fetch-failed message.
 */
package com.obvovan.customers.login.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.Login.LoginBean;
import com.obvovan.customers.login.mvp.listener.ISettingPassListener;
import com.obvovan.customers.login.mvp.model.ISettingPassModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

import io.rong.imlib.MD5;

public class SettingPassImpl implements ISettingPassModel {

    private ISettingPassListener listener;

    public SettingPassImpl(ISettingPassListener listener) {
        this.listener = listener;
    }

    @Override
    public void settingPassRequest(Object params) {
        Map<String, String> map = (Map<String, String>) params;
        // Every entry of the map is sent as a form field, so the caller chooses the field names
        // and values.
        PostRequest postRequest = OkGo.<String>post("https://api.service.example/customer/app/customer/user/accountPasswordLogin")
                .params(map);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    listener.onSettingPassFailure(new BaseResponse("请求失败,请稍后尝试"));
                } else {
                    try {
                        Gson gson = new Gson();
                        LoginBean loginBean = gson.fromJson(response.body(), LoginBean.class);
                        // Only the code is needed for the switch; the full bean goes to the
                        // listener on both the success and the failure branch.
                        int code = loginBean.getCode();
                        switch (code) {
                            case 200:
                                listener.onSettingPassSuccess(loginBean);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                listener.onSettingPassFailure(loginBean);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onSettingPassFailure(new BaseResponse("数据获取失败"));
                    }
                }
            }
        });
    }

    @Override
    public void sendCodeRequest(Object params) {
        Map<String, String> map = (Map<String, String>) params;
        // Posts the map to the verify-code endpoint with the phone in the path; one timestamp feeds
        // both reqTime and the reqKey hash, as in CodePhoneImpl.
        long currentTimeMillis = System.currentTimeMillis();
        PostRequest postRequest = OkGo.<String>post("https://api.service.example/customer/app/customer/user/getPhoneVerifyCode/" + map.get("phone"))
                .params(map)
                .headers("reqTime", String.valueOf(currentTimeMillis))
                .headers("reqKey", MD5.encrypt("REQ_KEY_SECRET_PLACEHOLDER" + currentTimeMillis, true));
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    listener.onSendCodeFailure(new BaseResponse("请求失败,请稍后尝试"));
                } else {
                    try {
                        Gson gson = new Gson();
                        // The verification-code reply is read as a LoginBean. Only getCode is used
                        // here, and the bean itself is passed on.
                        LoginBean loginBean = gson.fromJson(response.body(), LoginBean.class);
                        int code = loginBean.getCode();
                        switch (code) {
                            case 200:
                                listener.onSendCodeSuccess(loginBean);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                listener.onSendCodeFailure(loginBean);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Malformed JSON, or a body that decodes to null, ends here as a failure
                        // with the data-fetch-failed message.
                        listener.onSendCodeFailure(new BaseResponse("数据获取失败"));
                    }
                }
            }
        });
    }

    public void cancelAll() {
        // Cancels all requests through the OkGo singleton, including those started elsewhere.
        OkGo.getInstance().cancelAll();
    }
}
