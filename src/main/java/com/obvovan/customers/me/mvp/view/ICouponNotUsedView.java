/*
 * Callbacks a presenter uses to report a coupon screen's loading state, list, gift and
 * exchange-code search results, with failures passed as a code plus message.
 */
package com.obvovan.customers.me.mvp.view;

import com.obvovan.customers.base.IBaseView;

public interface ICouponNotUsedView extends IBaseView {

    void onLoading();

    void onCouponUsedListSuccess(Object body);

    void onCouponUsedListFailure(int code, String error);

    void onCouponGiveSuccess(Object body);

    void onCouponGiveFailure(int code,String error);

    void onCouponSearchSuccess(Object body);

    void onCouponSearchFailure(int code,String error);
}
