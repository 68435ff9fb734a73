/*
 * Fetches the list of open cities from the app's API and looks up one city's coordinates through
 * the AMap geocoding REST service, reporting both to an ICityListener. The open-city call goes
 * through the shared ResquestManager with a RequestCallback and wraps its failures in a
 * BaseResponse. The geocoding call builds a URL from the argument, fetches it as a String with
 * OkGo, parses it with Gson and passes the first geocode on. Every empty, unparsable or
 * unsuccessful result ends in onCityLocationFailure.
 */
package com.obvovan.customers.home.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.home.CityData;
import com.obvovan.customers.bean.home.GaodeLocationResponse;
import com.obvovan.customers.home.mvp.listener.ICityListener;
import com.obvovan.customers.home.mvp.model.ICityModel;
import com.obvovan.customers.util.LoggerUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CityImpl implements ICityModel {

    private ICityListener listener;

    public CityImpl(ICityListener listener) {
        this.listener = listener;
    }

    @Override
    public void getOpenCityRequest(Object object) {
        // The Object argument is not used; the request takes no parameters.
        ResquestManager.getInstance().iApiServer().requestCity()
                .enqueue(new RequestCallback<List<CityData>>() {
                    @Override
                    protected void onSuccess(List<CityData> result, String message) {
                        if (listener != null) listener.onOpenCitySuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Failures are reported as a BaseResponse built from the code and message.
                        // Exceptions use the fixed code 1002.
                        if (listener != null)
                            listener.onOpenCityFailure(new BaseResponse(code, message));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onOpenCityFailure(new BaseResponse(1002, throwable.getMessage()));
                    }
                });
    }

    @Override
    public void requestCityLatLon(Object object) {
        // AMap geocoding: the city name serves as both address and city
        String cityUrl = "https://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&address="
                + object.toString() + "&city=" + object.toString() + "&output=JSON";
        // This call bypasses ResquestManager, so it is not affected by that client's settings and
        // gets its raw JSON string back through OkGo's StringCallback.
        OkGo.<String>get(cityUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body gets the request-failed message, the same one used for
                        // transport errors in onError.
                        if (TextUtils.isEmpty(response.body())) {
                            listener.onCityLocationFailure(new BaseResponse("请求失败,请稍后尝试"));
                        } else {
                            try {
                                Gson gson = new Gson();
                                // Any exception from parsing or from reading fields below is
                                // caught and reported with the data-failure message.
                                GaodeLocationResponse result = gson.fromJson(response.body(), GaodeLocationResponse.class);

                                if (result == null) {
                                    LoggerUtils.d("requestCityLatLon", "null==result");
                                    listener.onCityLocationFailure(new BaseResponse("数据获取失败"));
                                    return;
                                }

                                // Only the infocode "10000" continues. Any other value is reported
                                // as a data failure.
                                if (result.getInfocode().equals("10000")) {
                                    if (null == result.getGeocodes() || result.getGeocodes().size() == 0) {
                                        LoggerUtils.d("requestCityLatLon", "null == result.getGeocodes() || result.getGeocodes().size()==0");
                                        listener.onCityLocationFailure(new BaseResponse("数据获取失败"));
                                        return;
                                    }

                                    // Only the first geocode is used. If the service returns two
                                    // matches, the second is ignored.
                                    listener.onCityLocationSuccess(result.getGeocodes().get(0));
                                } else {
                                    LoggerUtils.d("requestCityLatLon", "Infocode!=10000");
                                    listener.onCityLocationFailure(new BaseResponse("数据获取失败"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LoggerUtils.d("requestCityLatLon", "error：" + e.getMessage());
                                listener.onCityLocationFailure(new BaseResponse("数据获取失败"));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base handler runs first, then the listener is told of the failure
                        // with the request-failed message.
                        super.onError(response);
                        listener.onCityLocationFailure(new BaseResponse("请求失败,请稍后尝试"));
                    }
                });
    }
}
