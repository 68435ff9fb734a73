/*
 * Requests for sending a code and for setting the password.
 */
package com.obvovan.customers.login.mvp.model;

public interface ISettingPassModel {
    void sendCodeRequest(Object params);
    void settingPassRequest(Object params);
}
