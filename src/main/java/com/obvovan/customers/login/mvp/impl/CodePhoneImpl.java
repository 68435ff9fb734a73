/*
 * Requests a phone verification code with a POST and reports the outcome to the listener passed to
 * the constructor. The phone number goes into the URL path, client_type and send_type go as form
 * parameters, and the reqTime and reqKey headers come from one timestamp. The JSON code in the
 * reply picks the callback: 200 is success, 401 calls nothing, and any other code is a failure
 * carrying the parsed bean.
 */
package com.obvovan.customers.login.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.Login.CodePhoneBean;
import com.obvovan.customers.login.mvp.listener.ICodePhoneListener;
import com.obvovan.customers.login.mvp.model.ICodePhoneModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.rong.imlib.MD5;

import java.util.Map;

public class CodePhoneImpl implements ICodePhoneModel {

    private ICodePhoneListener listener;

    public CodePhoneImpl(ICodePhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void getCodeRequest(Object params) {
        Map<String, String> map = (Map<String, String>) params;
        long currentTimeMillis = System.currentTimeMillis();
        // For phone "123" the request goes to getPhoneVerifyCode/123 with client_type and
        // send_type in the form body. The GET variants in the other classes put all three values
        // in the path instead.
        PostRequest postRequest = OkGo.<String>post("https://api.service.example/customer/app/customer/user/getPhoneVerifyCode/" + map.get("phone"))
                .params("client_type", map.get("client_type"))
                .params("send_type", map.get("send_type"))
                .headers("reqTime", String.valueOf(currentTimeMillis))
                .headers("reqKey", MD5.encrypt("REQ_KEY_SECRET_PLACEHOLDER"+currentTimeMillis, true));
        postRequest.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                // The base class handling runs first, then the listener receives a generic
                // retry-later failure.
                super.onError(response);
                listener.onCodePhoneFailure(new BaseResponse("请求失败,请稍后尝试"));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    listener.onCodePhoneFailure(new BaseResponse("请求失败,请稍后尝试"));
                } else {
                    try {
                        Gson gson = new Gson();
                        CodePhoneBean phoneBean = gson.fromJson(response.body(), CodePhoneBean.class);
                        int code = phoneBean.getCode();
                        switch (code) {
                            case 200:
                                listener.onCodePhoneSuccess(phoneBean);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                listener.onCodePhoneFailure(phoneBean);
                                break;
                        }
                    }catch (Exception e){
                        // Parse errors, and a body that decodes to null so that getCode throws,
                        // both end here as a generic failure.
                        e.printStackTrace();
                        listener.onCodePhoneFailure(new BaseResponse("请求失败,请稍后尝试"));
                    }
                }
            }
        });
    }

    public void cancelAll() {
        // Cancels every request through the OkGo singleton, not only the ones this object started.
        OkGo.getInstance().cancelAll();
    }
}
