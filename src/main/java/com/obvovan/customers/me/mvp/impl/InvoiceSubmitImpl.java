/*
 * Submits an invoice through the shared API server and reports the result to a generic
 * IBaseListener. Unlike the map-based models, the caller passes the InvoiceSubmitBody directly.
 * The authorization value is read from SharedPreUtils at the moment of the call, so it reflects
 * whatever token is stored then.
 */
package com.obvovan.customers.me.mvp.impl;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseListener;
import com.obvovan.customers.base.IBaseModel;
import com.obvovan.customers.base.body.InvoiceSubmitBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.util.SharedPreUtils;

public class InvoiceSubmitImpl implements IBaseModel {
    private IBaseListener listener;

    public InvoiceSubmitImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestData(Object object) {
        ResquestManager.getInstance().iApiServer()
                .requestInvoiceSubmit(SharedPreUtils.userToken(CustomersApp.getContext()), (InvoiceSubmitBody) object)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.onRequestSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onRequestFailure(new BaseResponse(code, msg));
                        }
                    }

                    // Thrown errors are wrapped as a BaseResponse with code 1002 and the
                    // throwable's message.
                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.onRequestFailure(new BaseResponse(1002, t.getMessage()));
                        }
                    }
                });
    }
}
