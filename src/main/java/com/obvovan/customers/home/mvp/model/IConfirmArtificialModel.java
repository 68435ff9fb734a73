/*
 * Adds an order details request to the confirm-order requests.
 */
package com.obvovan.customers.home.mvp.model;

public interface IConfirmArtificialModel extends IConfirmOrderModel{
    void getArtificialOrderDetails(Object params);
}
