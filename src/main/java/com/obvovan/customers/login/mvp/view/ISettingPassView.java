/*
 * Callbacks for a password-setting screen: loading, the password result and the verification-code
 * send result, each split into success and failure.
 */
package com.obvovan.customers.login.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

/**
 * describe: 设置密码 页面 View层
 */

public interface ISettingPassView extends IBaseView {

    void onLoading();

    void onSettingPassSuccess(Object obj);

    void onSettingPassFailure(BaseResponse response);

    void onSendCodeSuccess(Object obj);

    void onSendCodeFailure(BaseResponse response);
}
