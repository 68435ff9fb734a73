/*
 * A single car type request taking untyped params.
 */
package com.obvovan.customers.home.mvp.model;

public interface IOrdinaryModel {

    void carTypeRequest(Object params);
}
