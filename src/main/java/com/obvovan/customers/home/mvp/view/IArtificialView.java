/*
 * Callbacks a view implements to receive banner, service, problem and charge lookups and order
 * creation, plus the order-time results inherited from IOrderTimeView. Every failure reports an
 * integer code and a message.
 */
package com.obvovan.customers.home.mvp.view;

public interface IArtificialView extends IOrderTimeView {
    void onGetBannerSuccess(Object response);

    void onGetBannerFailure(int code, String error);

    void onServiceSuccess(Object response);

    void onServiceFailure(int code, String error);

    void onProblemSuccess(Object response);

    void onProblemFailure(int code, String error);

    void onChargeSuccess(Object response);

    void onChargeFailure(int code, String error);

    void onCreateOrderSuccess(Object response);

    void onCreateOrderFailure(int code, String error);

    void onLoading();
}
