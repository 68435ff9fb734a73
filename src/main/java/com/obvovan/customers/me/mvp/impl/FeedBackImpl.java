/*
 * Loads the feedback type list and submits a feedback entry through the shared API server, passing
 * each outcome to one listener set at construction. Both methods enqueue a call and map its three
 * callbacks onto a success method and a failure method of the listener, with exceptions reported
 * as code 1002. The listener may be null, in which case results are dropped, and no other state is
 * kept.
 */
package com.obvovan.customers.me.mvp.impl;

import com.obvovan.customers.base.body.FeedBackBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.me.FeedBackResponse;
import com.obvovan.customers.me.mvp.listener.IFeedBackListener;
import com.obvovan.customers.me.mvp.model.IFeedBackModel;

import java.util.List;
import java.util.Map;

public class FeedBackImpl implements IFeedBackModel {
    private IFeedBackListener listener;

    public FeedBackImpl(IFeedBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void getFeedBackType(Object object) {
        ResquestManager.getInstance().iApiServer().requestFeedBack(object.toString())
                .enqueue(new RequestCallback<List<FeedBackResponse>>() {
                    @Override
                    protected void onSuccess(List<FeedBackResponse> data, String msg) {
                        if (listener != null) {
                            listener.onGetFeedBackTypeSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onGetFeedBackTypeFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.onGetFeedBackTypeFailure(1002, t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void submitFeedBack(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        ResquestManager.getInstance().iApiServer().requestUpFeedBack((String) map.get("Authorization"), (FeedBackBody) map.get("body"))
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.onSubmitFeedBackSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onSubmitFeedBackFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.onSubmitFeedBackFailure(1002, t.getMessage());
                        }
                    }
                });
    }
}
