/*
 * Turns a Retrofit result into one of three callbacks: onSuccess with the payload, onFailure with
 * a code and message, or onException for transport and conversion errors. Two reply shapes are
 * accepted. One carries a non-empty infocode, where "10000" means success. The other uses a code
 * field, where 200 means success.
 */
package com.obvovan.customers.base.net;

import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallback<T> implements Callback<HttpResponse<T>> {

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        HttpResponse<T> mResponse = response.body();
        // Only HTTP 200 reaches the body checks; any other status, such as 500, goes to
        // onFailure(500, "请求失败").
        if (response.code() == 200) {
            if (mResponse != null) {
                // A non-empty infocode selects the map-service shape, such as the district query;
                // any value but "10000" is reported with getCode() and getInfo().
                if (!TextUtils.isEmpty(mResponse.getInfocode())){
                    if (mResponse.getInfocode().equals("10000")){
                        onSuccess(mResponse.getDistricts(), mResponse.getMsg());
                    } else {
                        onFailure(mResponse.getCode(), mResponse.getInfo());
                    }
                } else {
                    if (mResponse.getCode() == 200) {
                        T tdatas = null;
                        // rows takes precedence over data: a body with code 200, rows null and
                        // data holding a list passes that list, and if both are null onSuccess
                        // receives null.
                        if (mResponse.getRows() != null) {
                            tdatas = mResponse.getRows();
                        } else if (mResponse.getData() != null) {
                            tdatas = mResponse.getData();
                        }
                        onSuccess(tdatas, mResponse.getMsg());
                    } else {
                        onFailure(mResponse.getCode(), mResponse.getMsg());
                    }
                }
            } else {
                // A 200 reply whose body is empty or cannot be mapped to a body is reported as
                // code 404.
                onFailure(404, "请求失败");
            }
        } else {
            onFailure(response.code(), "请求失败");
        }
    }

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable t) {
        onException(t);
    }

    /**
     * 访问成功处理
     */
    protected abstract void onSuccess(T t, String msg);

    /**
     * 访问失败处理
     */
    protected abstract void onFailure(int code, String msg);

    /**
     * 访问异常处理
     */
    protected abstract void onException(Throwable e);
}
