/*
 * One callback pair for the home table type result.
 */
package com.obvovan.customers.home.mvp.listener;

public interface IHomeListener {

    void onHomeTableTypeSuccess(Object data);
    void onHomeTableTypeFailure(int code,String message);
}
