/*
 * Loads a page of order comments and sends the outcome to either the first-load or the load-more
 * callbacks of an IBaseLoadMoreListener, chosen by a "type" flag in the parameter map. The filter
 * body is passed through as a Map, and the token is read from SharedPreUtils rather than supplied
 * by the caller.
 */
package com.obvovan.customers.order.mvp.impl;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreListener;
import com.obvovan.customers.base.IBaseModel;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.home.CommentHomeResponse;
import com.obvovan.customers.util.SharedPreUtils;

import java.util.List;
import java.util.Map;

public class CommentListImpl implements IBaseModel {

    private IBaseLoadMoreListener listener;

    public CommentListImpl(IBaseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestData(Object param) {
        Map map = (Map) param;
        // Both values are captured as finals so that the asynchronous callbacks can still use them
        // after this method returns.
        final Map body = (Map) map.get("body");
        final String requestType = (String) map.get("type");
        // requestType must not be null, because both helpers below call equals on it when the
        // response arrives.
        ResquestManager.getInstance().iApiServer().requestCommentList(SharedPreUtils.userToken(CustomersApp.getContext()), body).enqueue(new RequestCallback<List<CommentHomeResponse>>() {
            @Override
            protected void onSuccess(List<CommentHomeResponse> data, String msg) {
                if (null != listener) {
                    requestSuccess(requestType, data);
                }
            }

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

    /**
     * "2" selects the load-more path; any other value, for example "1", is treated as a fresh load
     * and goes to onRequestSuccess.
     */
    private void requestSuccess(String requestType, Object data) {
        if (requestType.equals("2")) {
            listener.onRequestLoadMoreSuccess(data);
        } else {
            listener.onRequestSuccess(data);
        }
    }

    /**
     * Uses the same rule as requestSuccess, so a load-more failure never reaches the first-load
     * failure callback.
     */
    private void requestFailure(String requestType, BaseResponse data) {
        if (requestType.equals("2")) {
            listener.onRequestLoadMoreFailure(data);
        } else {
            listener.onRequestFailure(data);
        }
    }
}
