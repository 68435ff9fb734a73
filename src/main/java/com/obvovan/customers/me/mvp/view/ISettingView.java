/*
 * Callbacks for a settings screen that report logout and account-closing outcomes, with each
 * failure passed as a whole BaseResponse rather than a code and message.
 */
package com.obvovan.customers.me.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

public interface ISettingView extends IBaseView {

    void onLoading();

    void onLoginOutSuccess(Object body);

    void onLoginOutFailure(BaseResponse errorBody);

    void onCloseAccoutSuccess(Object body);

    void onCloseAccoutFailure(BaseResponse errorBody);
}
