/*
 * Seven request methods plus the inherited orderTimeRequest, each taking its arguments as a single
 * plain Object.
 */
package com.obvovan.customers.home.mvp.model;

public interface ICarInfoModel extends IOrderTimeModel{
    void floorListRequest(Object params);
    void extraListRequest(Object params);
    void serviceRequest(Object params);
    void chargeRequest(Object params);
    void getBanner(Object params);
    void requestIndexEvaluate(Object params);
    void problemRequest(Object params);
}
