/*
 * Requests the home screen's tab types for a city and passes the list, or a failure code and
 * message, to the listener given at construction. The city code comes from the request Map and
 * falls back to 110100 only when the key is absent. Exceptions are reported as code 1002 with the
 * throwable's message.
 */
package com.obvovan.customers.home.mvp.impl;

import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.home.HomeTableResponse;
import com.obvovan.customers.home.mvp.listener.IHomeListener;
import com.obvovan.customers.home.mvp.model.IHomeModel;

import java.util.List;
import java.util.Map;

/**
 * Model层 首页逻辑
 */
public class HomeImpl implements IHomeModel {

    private IHomeListener listener;

    public HomeImpl(IHomeListener listener){
        this.listener=listener;
    }

    @Override
    public void homeTableTypeRequest(Object request) {
        // The argument must be a Map; Authorization is read with no default, and a present
        // cityCode key mapped to null is sent as null.
        Map map=(Map)request;
        String cityCode="110100";
        if (map.containsKey("cityCode")){
            cityCode=(String)map.get("cityCode");
        }
        ResquestManager.getInstance().iApiServer()
                .requestHomeTableType((String)map.get("Authorization"),cityCode)
                .enqueue(new RequestCallback<List<HomeTableResponse>>() {

                    @Override
                    protected void onSuccess(List<HomeTableResponse> data, String msg) {
                        if (listener != null)
                            listener.onHomeTableTypeSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onHomeTableTypeFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onHomeTableTypeFailure(1002, throwable.getMessage());
                    }
                });
    }
}
