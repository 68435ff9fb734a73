/*
 * Two requests, each taking an untyped params object.
 */
package com.obvovan.customers.home.mvp.model;

public interface ICityModel {
    void getOpenCityRequest(Object params);
    void requestCityLatLon(Object params);
}
