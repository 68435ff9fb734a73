/*
 * Loads a page of messages through the shared API server and delivers it to a load-more listener,
 * sending a first load and a load-more to different callbacks. The argument map supplies the
 * Authorization string, the body map and a "type" string. The type is captured when the request is
 * made and is used by requestSuccess and requestFailure to pick the callback once the response
 * arrives.
 */
package com.obvovan.customers.me.mvp.impl;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreListener;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.me.MessageResponse;
import com.obvovan.customers.me.mvp.model.IMessageModel;

import java.util.List;
import java.util.Map;

public class MessageImpl implements IMessageModel {
    private IBaseLoadMoreListener listener;

    public MessageImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestMessageList(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        // A value of "2" routes results to the load-more callbacks and any other string to the
        // plain ones. It must not be null because equals is called on it.
        final String requestType = (String) map.get("type");
        ResquestManager.getInstance().iApiServer()
                .requestMessageList((String) map.get("Authorization"), (Map<String, String>) map.get("body"))
                .enqueue(new RequestCallback<List<MessageResponse>>() {
                    @Override
                    protected void onSuccess(List<MessageResponse> data, String msg) {
                        if (listener != null) {
                            requestSuccess(requestType, data);
                        }
                    }

                    // Failures go to requestFailure without the listener null check that onSuccess
                    // makes, so the listener must be non-null whenever a request can fail.
                    @Override
                    protected void onFailure(int code, String msg) {
                        requestFailure(requestType, new BaseResponse(code, msg));
                    }

                    @Override
                    protected void onException(Throwable t) {
                        requestFailure(requestType, new BaseResponse(1002, t.getMessage()));
                    }
                });
    }

    // type "2" marks a load-more request
    private void requestSuccess(String requestType, Object object) {
        if (requestType.equals("2")) {
            listener.onRequestLoadMoreSuccess(object);
        } else {
            listener.onRequestSuccess(object);
        }
    }

    private void requestFailure(String requestType, BaseResponse error) {
        if (requestType.equals("2")) {
            listener.onRequestLoadMoreFailure(error);
        } else {
            listener.onRequestFailure(error);
        }
    }
}
