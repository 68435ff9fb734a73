/*
 * Receives the car-type result from OrdinaryPresenter, or a failure code and message.
 */
package com.obvovan.customers.home.mvp.view;

import com.obvovan.customers.base.IBaseView;

public interface IOrdinaryView extends IBaseView {
    void onCarTypeSuccess(Object response);

    void onCarTypeFailure(int code, String error);
}
