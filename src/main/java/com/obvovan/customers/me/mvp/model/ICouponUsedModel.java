/*
 * Single request for the used-coupon list, with an untyped parameter object.
 */
package com.obvovan.customers.me.mvp.model;

public interface ICouponUsedModel {
    void couponUsedListRequest(Object object);
}
