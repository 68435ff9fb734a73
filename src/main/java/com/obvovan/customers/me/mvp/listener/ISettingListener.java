/*
 * Logout and account-closing callbacks; failures carry the whole BaseResponse instead of a
 * separate code and message.
 */
package com.obvovan.customers.me.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface ISettingListener {
    void onLoginOutSuccess(Object object);
    void onLoginOutFailure(BaseResponse baseResponse);
    void onCloseAccoutSuccess(Object object);
    void onCloseAccoutFailure(BaseResponse baseResponse);
}
