/*
 * Requests to fetch feedback types and submit feedback, parameters passed as Object.
 */
package com.obvovan.customers.me.mvp.model;

public interface IFeedBackModel {
    void getFeedBackType(Object object);
    void submitFeedBack(Object object);
}
