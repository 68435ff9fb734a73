/*
 * Service binding and unbinding, each taking a Context, a download start and several requests.
 * Among the request methods, only requestAdvertisement takes no params argument.
 */
package com.obvovan.customers.home.mvp.model;

import android.content.Context;

public interface IMainModel {
    void onBindService(Context context);
    void onUnbindService(Context context);
    void startDownFileService();

    void requrstVersion(Object params);

    void getOpenCityRequest(Object params);

    void requestLoginTime(Object params);
    void requestHomeCouponList(Object params);
    void requestAdvertisement();
    void requestServicePhone(Object params);
}
