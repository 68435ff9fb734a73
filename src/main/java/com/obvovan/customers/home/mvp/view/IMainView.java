/*
 * Callbacks the main screen implements. MainPresenter relays into it the download progress, the
 * completed file and the failure message, plus version, open-city, login-time, coupon-list and
 * advertisement results. Builds on IBaseLoadingView and reports request failures as a
 * BaseResponse.
 */
package com.obvovan.customers.home.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadingView;

import java.io.File;

public interface IMainView extends IBaseLoadingView {
    void onComplete(File path);

    void onFail(String error);

    void onProgress(int progress, String progressTxt);

    void requestVersionSuccess(Object response);

    void requestVersionFailure(BaseResponse error);

    void onOpenCitySuccess(Object response);

    void onOpenCityFailure(BaseResponse error);

    void onLoginTimeuccess(Object response);

    void onLoginTimeFailure(BaseResponse error);

    void onHomeCouponListccess(Object response);

    void onHomeCouponListFailure(BaseResponse error);

    void onAdvertisementSccess(Object response);

    void onAdvertisementFailure(BaseResponse error);

}
