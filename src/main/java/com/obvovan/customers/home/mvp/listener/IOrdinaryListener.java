/*
 * One callback pair for the car type result, failure as code and message.
 */
package com.obvovan.customers.home.mvp.listener;

public interface IOrdinaryListener {

    void onCarTypeSuccess(Object data);
    void onCarTypeFailure(int code,String message);
}
