/*
 * Result callbacks for listing, giving and searching coupons; each pair carries a success object
 * or an error code and message.
 */
package com.obvovan.customers.me.mvp.listener;

public interface ICouponNotUsedListener {
    //优惠券列表
    void onCouponUsedListSuccess(Object object);
    void onCouponUsedListFailure(int errCode, String errMsg);
    //优惠券赠送
    void onCouponGiveSuccess(Object object);
    void onCouponGiveFailure(int errCode, String errMsg);
    //优惠券查询
    void onCouponSearchSuccess(Object object);
    void onCouponSearchFailure(int errCode, String errMsg);
}
