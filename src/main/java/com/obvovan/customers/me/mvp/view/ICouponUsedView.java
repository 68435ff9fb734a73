/*
 * Callbacks through which a presenter delivers a coupon list or its error code and message.
 */
package com.obvovan.customers.me.mvp.view;

import com.obvovan.customers.base.IBaseView;

public interface ICouponUsedView extends IBaseView {

    void onCouponUsedListSuccess(Object body);

    void onCouponUsedListFailure(int code,String error);
}
