/*
 * Model contract: one entry point that takes untyped request data.
 */
package com.obvovan.customers.base;

public interface IBaseModel {
    void requestData(Object data);
}
