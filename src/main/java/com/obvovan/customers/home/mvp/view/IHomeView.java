/*
 * Receives the home table-type result, or a failure code and message.
 */
package com.obvovan.customers.home.mvp.view;

import com.obvovan.customers.base.IBaseView;

public interface IHomeView extends IBaseView {
    void onHomeTableTypeSuccess(Object response);

    void onHomeTableTypeFailure(int code, String error);
}
