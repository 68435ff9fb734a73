/*
 * Handles two account actions: logout and account closing. Logout is sent directly with OkGo as an
 * HTTP DELETE, and its JSON reply is parsed here with Gson. Account closing is sent through the
 * shared API server, whose RequestCallback already splits success and failure. Results go to one
 * ISettingListener set at construction, but a 401 on logout is instead published as a
 * LoginOutEvent through EventBusUtils. cancelAll goes through OkGo, which carries the logout
 * request.
 */
package com.obvovan.customers.me.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.me.mvp.listener.ISettingListener;
import com.obvovan.customers.me.mvp.model.ISettingModel;
import com.obvovan.customers.util.EventBusUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SettingImpl implements ISettingModel {
    private ISettingListener listener;

    public SettingImpl(ISettingListener listener) {
        this.listener = listener;
    }

    @Override
    public void loginOutRequest(Object object) {
        OkGo.<String>delete("https://api.shop.example/auth/customerLogout")
                .headers("Authorization", object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty or null body can't be parsed, so it is reported as a failure
                        // with a fixed message instead of reaching Gson.
                        if (TextUtils.isEmpty(response.body())) {
                            listener.onLoginOutFailure(new BaseResponse("请求失败,请稍后尝试"));
                        } else {
                            BaseResponse baseResponse;
                            try {
                                baseResponse = new Gson().fromJson(response.body(), BaseResponse.class);
                                // Routing uses the code field parsed from the JSON body: 200 is
                                // success, 401 raises a logout event, and every other code is a
                                // failure carrying the parsed response.
                                switch (baseResponse.getCode()) {
                                    case 200:
                                        listener.onLoginOutSuccess(baseResponse);
                                        break;
                                    // token no longer valid
                                    case 401:
                                        // The listener is not called for this code, so subscribers
                                        // to LoginOutEvent are the only ones told.
                                        EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
                                        break;
                                    default:
                                        listener.onLoginOutFailure(baseResponse);
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onLoginOutFailure(new BaseResponse("数据获取失败"));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors that OkGo reports through onError end here with the same fixed
                        // message as an empty body.
                        super.onError(response);
                        listener.onLoginOutFailure(new BaseResponse("请求失败,请稍后尝试"));
                    }
                });
    }

    @Override
    public void closeAccount(Object object) {
        ResquestManager.getInstance().iApiServer().requestCloseAccount(object.toString())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.onCloseAccoutSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCloseAccoutFailure(new BaseResponse(code, msg));
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.onCloseAccoutFailure(new BaseResponse(1002, t.getMessage()));
                        }
                    }
                });
    }

    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }
}
