/*
 * Sends three coupon requests through the shared API server and routes each result to one
 * listener: a coupon list, a coupon give, and a lookup by exchange code. Each request method takes
 * an untyped map, pulls the Authorization string and a payload out of it, and enqueues a call. The
 * call's success, failure and exception callbacks each forward to a matching pair of listener
 * methods. The listener is the only state and is fixed at construction, and every callback checks
 * it for null, so a null listener silently drops all results.
 */
package com.obvovan.customers.me.mvp.impl;

import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.me.mvp.listener.ICouponNotUsedListener;
import com.obvovan.customers.me.mvp.model.ICouponNotUsedModel;

import java.util.List;
import java.util.Map;

public class CouponNotUsedImpl implements ICouponNotUsedModel {

    private ICouponNotUsedListener listener;

    public CouponNotUsedImpl(ICouponNotUsedListener listener) {
        this.listener = listener;
    }

    @Override
    public void couponNotUsedListRequest(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        ResquestManager.getInstance().iApiServer().requestCouponList((String) map.get("Authorization"), (Map<String, String>) map.get("body"))
                .enqueue(new RequestCallback<List<CouponResponse>>() {
                    @Override
                    protected void onSuccess(List<CouponResponse> data, String msg) {
                        if (listener != null) {
                            listener.onCouponUsedListSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCouponUsedListFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.onCouponUsedListFailure(1002, t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void couponGiveRequest(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        ResquestManager.getInstance().iApiServer()
                .requestCouponGive((String) map.get("Authorization"), (Map<String, String>) map.get("body"))
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.onCouponGiveSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCouponGiveFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.onCouponGiveFailure(1002, t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void couponSearchRequest(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        ResquestManager.getInstance().iApiServer()
                .requestCouponSearch((String) map.get("Authorization"), (String) map.get("exchangeCode"))
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.onCouponSearchSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCouponSearchFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.onCouponSearchFailure(1002, t.getMessage());
                        }
                    }
                });
    }
}
