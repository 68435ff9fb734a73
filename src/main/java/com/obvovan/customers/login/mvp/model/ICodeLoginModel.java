/*
 * Two requests, one for getting a code and one for the code login.
 */
package com.obvovan.customers.login.mvp.model;

public interface ICodeLoginModel {
    void getCodeRequest(Object params);
    void codeLoginRequest(Object params);
}
