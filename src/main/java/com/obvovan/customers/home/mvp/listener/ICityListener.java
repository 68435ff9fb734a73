/*
 * Two success and failure pairs whose failures arrive as a BaseResponse rather than a separate
 * code and message.
 */
package com.obvovan.customers.home.mvp.listener;

import com.obvovan.customers.base.BaseResponse;

public interface ICityListener {
    void onOpenCitySuccess(Object data);
    void onOpenCityFailure(BaseResponse response);

    void onCityLocationSuccess(Object data);
    void onCityLocationFailure(BaseResponse response);
}
