/*
 * Callbacks for a screen that only requests a verification code: loading, then send success or
 * failure.
 */
package com.obvovan.customers.login.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

/**
 * describe: 验证码 页面 View层
 */

public interface ICodePhoneView extends IBaseView {

    void onLoading();

    void onCodePhoneSuccess(Object obj);

    void onCodePhoneFailure(BaseResponse response);
}
