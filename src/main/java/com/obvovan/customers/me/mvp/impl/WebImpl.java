/*
 * Fetches a ChargeResponse selected by a type string through the shared API server and passes it
 * to a generic IBaseListener. The argument map supplies the "Authorization" and "type" strings,
 * and both failure paths build a BaseResponse from a message alone.
 */
package com.obvovan.customers.me.mvp.impl;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseListener;
import com.obvovan.customers.base.IBaseModel;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.home.ChargeResponse;

import java.util.Map;

public class WebImpl implements IBaseModel {

    private IBaseListener listener;

    public WebImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestData(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        // Both values are cast to String, so the map must hold strings under these keys, and a
        // missing key passes null to the request.
        ResquestManager.getInstance().iApiServer().requestGetAboutByType((String) map.get("Authorization"), (String) map.get("type"))
                .enqueue(new RequestCallback<ChargeResponse>() {
                            @Override
                            protected void onSuccess(ChargeResponse data, String msg) {
                                if (listener != null) {
                                    listener.onRequestSuccess(data);
                                }
                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                // Only the message is forwarded; the server's code is not passed
                                // on to the listener.
                                if (listener != null) {
                                    listener.onRequestFailure(new BaseResponse(msg));
                                }
                            }

                            @Override
                            protected void onException(Throwable t) {
                                // The throwable's message, which may be null, becomes the failure
                                // message.
                                if (listener != null) {
                                    listener.onRequestFailure(new BaseResponse(t.getMessage()));
                                }
                            }
                        }
                );
    }
}
