/*
 * Complaint label and submit requests, each taking an untyped parameter object.
 */
package com.obvovan.customers.order.mvp.model;

/**
 * Description: 投诉界面Model<br/>
 */
public interface IComplaintModel {
    void requestComplaintLabel(Object object);

    void requestComlaintSubmit(Object object);
}
