/*
 * Requests for sending a code and for the forgotten-password step.
 */
package com.obvovan.customers.login.mvp.model;

public interface IForgetPassModel {
    void sendCodeRequest(Object params);
    void forgetPassRequest(Object params);
}
