/*
 * Receives the outcomes of seven request kinds, plus the order-time pair inherited from
 * IOrderTimeListener. Each is a success callback with the raw data object and a failure callback
 * with an int code and message.
 */
package com.obvovan.customers.home.mvp.listener;

public interface ICarInfoListener extends IOrderTimeListener{
    void onExtraListSuccess(Object data);
    void onExtraListFailure(int code,String message);

    void onFloorListSuccess(Object data);
    void onFloorListFailure(int code,String message);

    void onServiceSuccess(Object data);
    void onServiceFailure(int code,String message);

    void onChargeSuccess(Object data);
    void onChargeFailure(int code,String message);

    void onGetBannerSuccess(Object data);
    void onGetBannerFailure(int code,String message);

    void onIndexEvaluateSuccess(Object data);
    void onIndexEvaluateFailure(int code,String message);

    void onProblemSuccess(Object data);
    void onProblemFailure(int code,String message);
}
