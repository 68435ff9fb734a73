/*
 * Fetches the list of complaint reasons and submits a complaint, forwarding each outcome to the
 * IComplaintListener given at construction. Both calls go through the shared API service from
 * ResquestManager and return immediately, and their results arrive later through the listener.
 */
package com.obvovan.customers.order.mvp.impl;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.ComplaintBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.order.ComplaintResponse;
import com.obvovan.customers.order.mvp.listener.IComplaintListener;
import com.obvovan.customers.order.mvp.model.IComplaintModel;

import java.util.List;
import java.util.Map;

public class ComplaintImpl implements IComplaintModel {

    private IComplaintListener listener;

    public ComplaintImpl(IComplaintListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestComplaintLabel(Object param) {
        // Unlike the other requests, param is not a Map: its toString() is sent as the single
        // request argument, so a null param throws a NullPointerException here.
        ResquestManager.getInstance().iApiServer().requestComplaintLabel(param.toString()).enqueue(new RequestCallback<List<ComplaintResponse>>() {
            @Override
            protected void onSuccess(List<ComplaintResponse> data, String msg) {
                if (null != listener) {
                    listener.onRequestSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onRequestFailure(new BaseResponse(code, msg));
                }
            }

            @Override
            protected void onException(Throwable t) {
                // An exception during the request is reported as an ordinary failure with code
                // 1002 and the exception's message.
                listener.onRequestFailure(new BaseResponse(1002, t.getMessage()));
            }
        });
    }

    @Override
    public void requestComlaintSubmit(Object param) {
        Map map = (Map) param;
        // "Authorization" must map to a String and "body" to a ComplaintBody; the success payload
        // is forwarded untyped to onComplaintSubmitSuccess.
        ResquestManager.getInstance().iApiServer().requestComplaintSubmit((String) map.get("Authorization"), (ComplaintBody) map.get("body")).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (null != listener) {
                    listener.onComplaintSubmitSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onComplaintSubmitFailure(new BaseResponse(code, msg));
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.onComplaintSubmitFailure(new BaseResponse(1002, t.getMessage()));
                }
            }
        });
    }
}
