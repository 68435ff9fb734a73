/*
 * Callbacks SearchImpl reports to: city results and failures as code and message, distance results
 * and failures as BaseResponse.
 */
package com.obvovan.customers.home.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface ISearchListener {
    void onGaodeCitySuccess(Object data);
    void onGaoDeFailure(int code, String message);

    void onDistanceNumSuccess(Object data);
    void onDistanceNumFailure(BaseResponse baseResponse);
}
