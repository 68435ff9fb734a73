/*
 * Result callbacks for a view that loads evaluation, service, problem, charge, banner, floor and
 * extra lists, on top of the order-time callbacks from IOrderTimeView. Each success hands over an
 * untyped response object, and each failure an integer code and a message.
 */
package com.obvovan.customers.home.mvp.view;

public interface ICarInfoView extends IOrderTimeView {
    void onIndexEvaluateSuccess(Object response);

    void onIndexEvaluateFailure(int code, String error);

    void onServiceSuccess(Object response);

    void onServiceFailure(int code, String error);

    void onProblemSuccess(Object response);

    void onProblemFailure(int code, String error);

    void onChargeSuccess(Object response);

    void onChargeFailure(int code, String error);

    void onGetBannerSuccess(Object response);

    void onGetBannerFailure(int code, String error);

    void onFloorListSuccess(Object response);

    void onFloorListFailure(int code, String error);

    void onExtraListSuccess(Object response);

    void onExtraListFailure(int code, String error);
}
