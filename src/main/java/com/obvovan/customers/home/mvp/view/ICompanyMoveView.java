/*
 * Adds service, problem and order-creation results and a loading signal to the inherited
 * order-time callbacks. Failures use a code and a message.
 */
package com.obvovan.customers.home.mvp.view;

public interface ICompanyMoveView extends IOrderTimeView {
    void onServiceSuccess(Object response);

    void onServiceFailure(int code, String error);

    void onProblemSuccess(Object response);

    void onProblemFailure(int code, String error);

    void onCreateOrderSuccess(Object response);

    void onCreateOrderFailure(int code, String error);

    void onLoading();
}
