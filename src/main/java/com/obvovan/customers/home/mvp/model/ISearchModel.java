/*
 * Implemented by SearchImpl: a city list fetch and a distance count request, both with untyped
 * params.
 */
package com.obvovan.customers.home.mvp.model;

public interface ISearchModel {
    void getGaodeCityRequest(Object params);

    void requestDistanceNum(Object params);
}
