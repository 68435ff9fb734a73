/*
 * Callbacks a code-login screen gets from its presenter: loading, login success or failure, and
 * verification-code send success or failure.
 */
package com.obvovan.customers.login.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

/**
 * describe: 验证码登录 页面 View层
 */

public interface ICodeLoginView extends IBaseView {

    void onLoading();

    void onCodeLoginSuccess(Object obj);

    void onCodeLoginFailure(BaseResponse response);

    void onCodePhoneSuccess(Object obj);

    void onCodePhoneFailure(BaseResponse response);
}
