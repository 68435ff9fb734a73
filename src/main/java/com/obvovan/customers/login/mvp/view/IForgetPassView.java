/*
 * Callbacks for a forgotten-password screen: loading, the reset result and the verification-code
 * send result, each as success or failure.
 */
package com.obvovan.customers.login.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

/**
 * describe: 忘记密码 页面 View层
 */

public interface IForgetPassView extends IBaseView {

    void onLoading();

    void onForgetPassSuccess(Object obj);

    void onForgetPassFailure(BaseResponse response);

    void onSendCodeSuccess(Object obj);

    void onSendCodeFailure(BaseResponse response);
}
