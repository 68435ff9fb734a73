/*
 * A single request for the account login, with untyped parameters.
 */
package com.obvovan.customers.login.mvp.model;

public interface ILoginModel {
    void accountLoginRequest(Object params);
}
