/*
 * Three requests plus the inherited orderTimeRequest, all taking untyped params.
 */
package com.obvovan.customers.home.mvp.model;

public interface ICompanyMoveModel extends IOrderTimeModel{
    void problemRequest(Object params);
    void serviceRequest(Object params);
    void createOrderRequest(Object params);

}
