/*
 * Logout and account-closing requests, each taking an untyped parameter object.
 */
package com.obvovan.customers.me.mvp.model;

public interface ISettingModel {
    void loginOutRequest(Object object);
    void closeAccount(Object object);
}
