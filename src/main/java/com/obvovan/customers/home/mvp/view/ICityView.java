/*
 * Callbacks for city location and open-city lookups plus a loading signal. Unlike most views here,
 * failures arrive as a BaseResponse.
 */
package com.obvovan.customers.home.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

public interface ICityView extends IBaseView {
    void onLoading();
    void onCityLocationSuccess(Object response);

    void onCityLocationFailure(BaseResponse error);

    void onOpenCitySuccess(Object response);

    void onOpenCityFailure(BaseResponse error);
}
