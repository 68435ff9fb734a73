/*
 * Success and failure callbacks for sending a code and for the forgotten-password request.
 */
package com.obvovan.customers.login.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface IForgetPassListener {
    void onSendCodeSuccess(Object obj);
    void onSendCodeFailure(BaseResponse response);
    void onForgetPassSuccess(Object obj);
    void onForgetPassFailure(BaseResponse response);
}
