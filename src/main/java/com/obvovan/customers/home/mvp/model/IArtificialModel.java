/*
 * Five request methods plus the inherited orderTimeRequest, each taking a plain Object as params.
 */
package com.obvovan.customers.home.mvp.model;

public interface IArtificialModel extends IOrderTimeModel{
    void problemRequest(Object params);
    void serviceRequest(Object params);
    void chargeRequest(Object params);
    void getBanner(Object params);
    void createOrderRequest(Object params);
}
