/*
 * Success and failure callbacks for the used-coupon list request.
 */
package com.obvovan.customers.me.mvp.listener;

public interface ICouponUsedListener {
    void onCouponUsedListSuccess(Object object);
    void onCouponUsedListFailure(int errCode, String errMsg);
}
