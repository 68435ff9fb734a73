/*
 * Six requests plus the inherited orderTimeRequest, each receiving its arguments as a single
 * untyped params object.
 */
package com.obvovan.customers.home.mvp.model;

public interface IDayMoveModel extends IOrderTimeModel{
    void floorListRequest(Object params);
    void extraListRequest(Object params);
    void serviceRequest(Object params);
    void chargeRequest(Object params);
    void problemRequest(Object params);
    void getDayMoveDataRequest(Object params);
}
