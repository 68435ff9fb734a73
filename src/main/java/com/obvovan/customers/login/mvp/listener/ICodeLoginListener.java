/*
 * Success and failure callbacks for the code login and for the phone code request.
 */
package com.obvovan.customers.login.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface ICodeLoginListener {
    void onCodeLoginSuccess(Object obj);
    void onCodeLoginFailure(BaseResponse response);
    void onCodePhoneSuccess(Object obj);
    void onCodePhoneFailure(BaseResponse response);
}
