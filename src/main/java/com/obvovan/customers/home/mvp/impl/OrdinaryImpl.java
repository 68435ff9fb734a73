/*
 * Requests the vehicle types offered for a service type in a city and hands the list, or a
 * failure, to the listener passed at construction. The request Map supplies Authorization and,
 * optionally, cityCode and serviceType, which default to 110100 and 1 only when their keys are
 * absent. Exceptions come back as code 1002 with the throwable's message.
 */
package com.obvovan.customers.home.mvp.impl;

import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.home.mvp.listener.IOrdinaryListener;
import com.obvovan.customers.home.mvp.model.IOrdinaryModel;
import com.obvovan.customers.util.LoggerUtils;

import java.util.List;
import java.util.Map;

/**
 * Model层 搬家逻辑
 */
public class OrdinaryImpl implements IOrdinaryModel {
    private final static String TAG=OrdinaryImpl.class.getName();
    private IOrdinaryListener listener;

    public OrdinaryImpl(IOrdinaryListener listener){
        this.listener=listener;
    }

    @Override
    public void carTypeRequest(Object request) {
        Map map=(Map)request;
        // A key that is present but mapped to null skips the default and sends null.
        String cityCode="110100";
        if (map.containsKey("cityCode")){
            cityCode=(String)map.get("cityCode");
        }
        String serviceType="1";
        if (map.containsKey("serviceType")){
            serviceType=(String)map.get("serviceType");
        }

        ResquestManager.getInstance().iApiServer()
                .requestCarType((String)map.get("Authorization"),
                                serviceType,cityCode)
                .enqueue(new RequestCallback<List<CarTableResponse>>() {

                    @Override
                    protected void onSuccess(List<CarTableResponse> data, String msg) {
                        if (listener != null) {
                            // The list is logged with toString before delivery, and only when a
                            // listener exists.
                            LoggerUtils.e(TAG,data.toString());
                            listener.onCarTypeSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onCarTypeFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onCarTypeFailure(1002, throwable.getMessage());
                    }
                });
    }
}
