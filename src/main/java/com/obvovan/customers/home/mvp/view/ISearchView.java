/*
 * Receives city-lookup and distance-number results from SearchPresenter. The city failure is a
 * code and a message; the distance failure is a BaseResponse.
 */
package com.obvovan.customers.home.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseView;

public interface ISearchView extends IBaseView {
    void onGaodeCitySuccess(Object response);

    void onGaoDeFailure(int code, String errorMsg);

    void onDistanceNumSuccess(Object response);

    void onDistanceNumFailure(BaseResponse error);
}
