/*
 * Combines callbacks for progress (an int with a title), completion (a File) and failure (a
 * message) with five success and failure pairs. The failures of those pairs arrive as a
 * BaseResponse instead of a code and message.
 */
package com.obvovan.customers.home.mvp.listener;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseListener;

import java.io.File;

public interface IMainListener extends IBaseListener{
    void onProgress(int progress, String title);
    void onComplete(File file);
    void onFail(String message) ;

    void requestVersionSuccess(Object data);
    void requestVersionFailure(BaseResponse code);

    void onOpenCitySuccess(Object data);
    void onOpenCityFailure(BaseResponse code);

    void onLoginTimeuccess(Object data);
    void onLoginTimeFailure(BaseResponse code);

    void onHomeCouponListccess(Object data);
    void onHomeCouponListFailure(BaseResponse code);

    void onAdvertisementSccess(Object data);
    void onAdvertisementFailure(BaseResponse code);
}
