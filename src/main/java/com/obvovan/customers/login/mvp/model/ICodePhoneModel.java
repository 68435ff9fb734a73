/*
 * A single request for getting a code, taking untyped parameters.
 */
package com.obvovan.customers.login.mvp.model;

public interface ICodePhoneModel {
    void getCodeRequest(Object params);
}
