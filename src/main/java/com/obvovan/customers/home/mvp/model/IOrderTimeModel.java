/*
 * The order-time request shared by several model interfaces through inheritance.
 */
package com.obvovan.customers.home.mvp.model;

public interface IOrderTimeModel {
    void orderTimeRequest(Object params);
}
