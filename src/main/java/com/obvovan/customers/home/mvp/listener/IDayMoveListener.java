/*
 * Six success and failure pairs on top of the inherited order-time pair; each success takes the
 * raw data object, each failure an int code and message.
 */
package com.obvovan.customers.home.mvp.listener;

public interface IDayMoveListener extends IOrderTimeListener{
    void onProblemSuccess(Object data);
    void onProblemFailure(int code,String message);

    void onServiceSuccess(Object data);
    void onServiceFailure(int code,String message);

    void onExtraListSuccess(Object data);
    void onExtraListFailure(int code,String message);

    void onFloorListSuccess(Object data);
    void onFloorListFailure(int code,String message);

    void onChargeSuccess(Object data);
    void onChargeFailure(int code,String message);

    void onDayMoveDataSuccess(Object data);
    void onDayMoveDataFailure(int code,String message);
}
