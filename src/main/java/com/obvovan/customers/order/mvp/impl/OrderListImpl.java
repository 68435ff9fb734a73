/*
 * Fetches the order list and cancels orders through the shared API client, turning each
 * asynchronous callback into a call on the IOrderListListener given to the constructor. Callers
 * pass a Map of request values. The list request reads a "type" entry that decides whether results
 * go to the first-load callbacks or the load-more callbacks, while cancel results always go to the
 * cancel callbacks. Requests are queued with enqueue, so each method returns at once and the
 * listener is called later.
 */
package com.obvovan.customers.order.mvp.impl;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.order.OrderList;
import com.obvovan.customers.order.mvp.listener.IOrderListListener;
import com.obvovan.customers.order.mvp.model.IOrderListModel;

import java.util.List;
import java.util.Map;

/**
 * Description: 订单列表impl<br/>
 */
public class OrderListImpl implements IOrderListModel {
    private static final int HANDLER_ALIPAY = 20000;
    /**
     * Receives every result; it is set once in the constructor and never replaced.
     */
    private IOrderListListener listener;

    public OrderListImpl(IOrderListListener listener) {
        this.listener = listener;
    }

    @Override
    public void getOrderList(Object params) {
        // params must be a Map, or this raw cast throws a ClassCastException; "Authorization" and
        // "status" go straight to the API call, while "type" is kept for routing.
        Map map = (Map) params;
        // Final so the callback below can use it later: type "2" sends results to the load-more
        // callbacks, and "1" or any other value sends them to onRequestSuccess or
        // onRequestFailure.
        final String requestType = (String) map.get("type");
        ResquestManager.getInstance().iApiServer()
                .requestOrderList((String) map.get("Authorization"), (String) map.get("status"))
                .enqueue(new RequestCallback<List<OrderList>>() {
                    @Override
                    protected void onSuccess(List<OrderList> response, String msg) {
                        if (listener != null) {
                            requestSuccess(requestType, response);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        requestFailure(requestType, new BaseResponse(code, msg));
                    }

                    @Override
                    protected void onException(Throwable t) {
                        // A transport exception becomes a BaseResponse with code 1002 and the
                        // throwable's message, so the listener handles it like any other failure.
                        requestFailure(requestType, new BaseResponse(1002, t.getMessage()));
                    }
                });
    }


    /**
     * func:取消订单
     */
    @Override
    public void requestCancleOrder(Object params) {
        // Reads only "Authorization" and "orderNo"; no "type" is read because cancel results skip
        // load-more routing.
        Map map = (Map) params;
        ResquestManager.getInstance().iApiServer()
                .requestCancleOrder((String) map.get("Authorization"), (String) map.get("orderNo"))
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null) {
                            listener.onCancleOrderSuccess(response);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCancleOrderFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            // Exceptions use the same code 1002 as the list request, with the
                            // throwable's message.
                            listener.onCancleOrderFailure(1002, t.getMessage());
                        }
                    }
                });
    }

    /**
     * func:界面请求成功之后的回调
     */
    private void requestSuccess(String requestType, Object response) {
        // Only the exact string "2" selects the load-more callbacks.
        if (requestType.equals("2")) {
            listener.onRequestLoadMoreSuccess(response);
        } else {
            listener.onRequestSuccess(response);
        }
    }

    /**
     * func:界面请求失败后的回调
     */
    private void requestFailure(String requestType, BaseResponse response) {
        if (requestType.equals("2")) {
            listener.onRequestLoadMoreFailure(response);
        } else {
            listener.onRequestFailure(response);
        }
    }
}
