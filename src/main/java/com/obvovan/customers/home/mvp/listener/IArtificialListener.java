/*
 * Receives the outcomes of five request kinds as success and failure pairs, plus the inherited
 * order-time pair; success carries the raw data object, failure an int code and message.
 */
package com.obvovan.customers.home.mvp.listener;

public interface IArtificialListener  extends IOrderTimeListener{
    void onProblemSuccess(Object data);
    void onProblemFailure(int code,String message);

    void onServiceSuccess(Object data);
    void onServiceFailure(int code,String message);

    void onChargeSuccess(Object data);
    void onChargeFailure(int code,String message);

    void onCreateOrderSuccess(Object data);
    void onCreateOrderFailure(int code,String message);

    void onGetBannerSuccess(Object data);
    void onGetBannerFailure(int code,String message);
}
