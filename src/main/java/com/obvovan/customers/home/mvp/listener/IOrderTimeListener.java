/*
 * Order-time callback pair inherited by several listeners in this package.
 */
package com.obvovan.customers.home.mvp.listener;

public interface IOrderTimeListener {
    void onOrderTimeSuccess(Object data);
    void onOrderTimeFailure(int code, String message);
}
