/*
 * Unused-coupon list, give and search requests, each taking an untyped parameter object.
 */
package com.obvovan.customers.me.mvp.model;

public interface ICouponNotUsedModel {
    void couponNotUsedListRequest(Object object);
    void couponGiveRequest(Object object);
    void couponSearchRequest(Object object);
}
