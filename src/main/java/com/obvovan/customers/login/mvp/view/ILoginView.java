/*
 * Callbacks a login screen gets from its presenter: a loading signal, then login success or
 * failure.
 */
package com.obvovan.customers.login.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

/**
 * describe: 登录 页面 View层
 */

public interface ILoginView extends IBaseView {

    void onLoading();

    void onLoginSuccess(Object obj);

    void onLoginFailure(BaseResponse response);
}
