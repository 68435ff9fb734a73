/*
 * Sends a verification-code login and a request for a phone verification code, and turns each HTTP
 * reply into a success or failure call on the listener passed to the constructor. Both requests
 * run asynchronously through OkGo. Each callback parses the body with Gson and switches on the
 * code field inside the JSON, not on the HTTP status. Code 200 goes to the success method with the
 * parsed bean, 401 goes nowhere, and any other code goes to the failure method with that same
 * bean. An empty body or a parse error becomes a failure carrying a new BaseResponse with a
 * retry-later message.
 */
package com.obvovan.customers.login.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.Login.CodePhoneBean;
import com.obvovan.customers.bean.Login.LoginBean;
import com.obvovan.customers.login.mvp.listener.ICodeLoginListener;
import com.obvovan.customers.login.mvp.model.ICodeLoginModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import io.rong.imlib.MD5;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CodeLoginImpl implements ICodeLoginModel {

    /**
     * Set once by the constructor and used by every callback without a null check, so it must be
     * non-null before any request completes.
     */
    private ICodeLoginListener listener;

    public CodeLoginImpl(ICodeLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void codeLoginRequest(Object params) {
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // params.toString() becomes the raw JSON body, so the caller must pass an object whose
        // toString yields JSON text, such as a JSONObject; a plain Map would send its Map-style
        // text instead.
        RequestBody requestBody = RequestBody.create(mediaType, params.toString());
        PostRequest postRequest = OkGo.<String>post("https://api.service.example/auth/customerLogin")
                .upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {

            // A transport error or error status is reported to the listener as a failure.
            @Override
            public void onError(Response<String> response) {
                listener.onCodeLoginFailure(new BaseResponse("请求失败,请稍后尝试"));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    listener.onCodeLoginFailure(new BaseResponse("请求失败,请稍后尝试"));
                } else {
                    try {
                        Gson gson = new Gson();
                        // Only the JSON code decides the branch. For example, a body of
                        // {"code":500,...} lands in default, and the listener receives the parsed
                        // bean with whatever fields LoginBean maps.
                        LoginBean loginBean = gson.fromJson(response.body(), LoginBean.class);
                        int code = loginBean.getCode();
                        switch (code) {
                            case 200:
                                listener.onCodeLoginSuccess(loginBean);
                                break;
                            case 401:
                                // not reported to the listener
                                break;
                            default:
                                listener.onCodeLoginFailure(loginBean);
                                break;
                        }
                    }catch (Exception e){
                        // Malformed JSON ends here and becomes the generic failure. So does a body
                        // that decodes to null, where getCode throws.
                        e.printStackTrace();
                        listener.onCodeLoginFailure(new BaseResponse("请求失败,请稍后尝试"));
                    }
                }
            }
        });
    }

    @Override
    public void getCodeRequest(Object params) {
        Map<String, String> map = (Map<String, String>) params;
        StringBuffer buffer = new StringBuffer();
        // Path segments are joined as phone/send_type/client_type. For phone "123", send_type "1"
        // and client_type "2", the URL ends in getPhoneVerifyCode/123/1/2. A missing key appends
        // the text "null" rather than failing.
        String url = buffer.append(map.get("phone")).append("/").append(map.get("send_type")).append("/").append(map.get("client_type")).toString();
        // One timestamp feeds both reqTime and the reqKey hash, so the two headers describe the
        // same instant; reading the clock twice could make them disagree.
        long currentTimeMillis = System.currentTimeMillis();
        GetRequest getRequest = OkGo.<String>get("https://api.service.example/customer/app/customer/user/getPhoneVerifyCode/" + url)
                .headers("reqTime", String.valueOf(currentTimeMillis))
                .headers("reqKey", MD5.encrypt("REQ_KEY_SECRET_PLACEHOLDER" + currentTimeMillis, true));
        getRequest.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                listener.onCodePhoneFailure(new BaseResponse("请求失败,请稍后尝试"));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (TextUtils.isEmpty(response.body())) {
                    // This failure path builds its BaseResponse with an explicit code of 500
                    // alongside the message, while the others pass only the message.
                    listener.onCodePhoneFailure(new BaseResponse(500,"请求失败,请稍后尝试"));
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
                        e.printStackTrace();
                        listener.onCodePhoneFailure(new BaseResponse("请求失败,请稍后尝试"));
                    }
                }
            }
        });
    }

    public void cancelAll() {
        // Cancels through the OkGo singleton, so requests started by other classes are cancelled
        // as well as this object's.
        OkGo.getInstance().cancelAll();
    }
}
