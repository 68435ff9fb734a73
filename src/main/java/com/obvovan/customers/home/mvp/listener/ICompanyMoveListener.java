/*
 * Adds three success and failure pairs to the inherited order-time pair; failures carry an int
 * code and message.
 */
package com.obvovan.customers.home.mvp.listener;

public interface ICompanyMoveListener extends IOrderTimeListener{
    void onProblemSuccess(Object data);
    void onProblemFailure(int code,String message);

    void onServiceSuccess(Object data);
    void onServiceFailure(int code,String message);

    void onCreateOrderSuccess(Object data);
    void onCreateOrderFailure(int code,String message);

}
