/*
 * Fetches the coupon list through the shared API server and hands the parsed List<CouponResponse>,
 * or a code and message on failure, to the listener given at construction. It uses the same
 * request call and map shape as the list request in CouponNotUsedImpl, and each callback skips the
 * listener when it is null.
 */
package com.obvovan.customers.me.mvp.impl;

import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.me.mvp.listener.ICouponUsedListener;
import com.obvovan.customers.me.mvp.model.ICouponUsedModel;

import java.util.List;
import java.util.Map;

public class CouponUsedImpl implements ICouponUsedModel {
    private ICouponUsedListener listener;

    public CouponUsedImpl(ICouponUsedListener listener) {
        this.listener = listener;
    }

    @Override
    public void couponUsedListRequest(Object object) {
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
}
