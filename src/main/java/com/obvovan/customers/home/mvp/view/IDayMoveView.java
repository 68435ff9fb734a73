/*
 * Callbacks for a view that loads day-move data along with service, problem, charge, floor and
 * extra lists, inheriting the order-time callbacks from IOrderTimeView. Every failure arrives as
 * an integer code plus a message.
 */
package com.obvovan.customers.home.mvp.view;

public interface IDayMoveView extends IOrderTimeView {
    void onDayMoveDataSuccess(Object response);

    void onDayMoveDataFailure(int code, String error);

    void onServiceSuccess(Object response);

    void onServiceFailure(int code, String error);

    void onProblemSuccess(Object response);

    void onProblemFailure(int code, String error);

    void onChargeSuccess(Object response);

    void onChargeFailure(int code, String error);

    void onFloorListSuccess(Object response);

    void onFloorListFailure(int code, String error);

    void onExtraListSuccess(Object response);

    void onExtraListFailure(int code, String error);
}
