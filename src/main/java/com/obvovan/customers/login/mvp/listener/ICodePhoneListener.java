/*
 * Success and failure callbacks for the phone code request alone.
 */
package com.obvovan.customers.login.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface ICodePhoneListener {
    void onCodePhoneSuccess(Object obj);
    void onCodePhoneFailure(BaseResponse response);
}
