/*
 * Success and failure callbacks for an account login request.
 */
package com.obvovan.customers.login.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface ILoginListener {
    void onLoginSuccess(Object obj);
    void onLoginFailure(BaseResponse response);
}
