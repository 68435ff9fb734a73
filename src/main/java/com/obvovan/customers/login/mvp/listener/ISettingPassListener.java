/*
 * Success and failure callbacks for sending a code and for the password-setting request.
 */
package com.obvovan.customers.login.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface ISettingPassListener {
    void onSendCodeSuccess(Object obj);
    void onSendCodeFailure(BaseResponse response);
    void onSettingPassSuccess(Object obj);
    void onSettingPassFailure(BaseResponse response);
}
