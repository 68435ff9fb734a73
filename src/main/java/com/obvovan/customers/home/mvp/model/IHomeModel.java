/*
 * A single request for the home table type, taking untyped params.
 */
package com.obvovan.customers.home.mvp.model;

public interface IHomeModel {

    void homeTableTypeRequest(Object params);
}
