/*
 * One request for the message list, parameters passed as an untyped Object.
 */
package com.obvovan.customers.me.mvp.model;

public interface IMessageModel {
    void requestMessageList(Object object);
}
