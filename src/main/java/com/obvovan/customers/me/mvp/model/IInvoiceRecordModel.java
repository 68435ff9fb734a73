/*
 * One request for the invoice list; InvoicePresenter and InvoiceRecordPresenter both implement it.
 */
package com.obvovan.customers.me.mvp.model;

public interface IInvoiceRecordModel {
    void requestInvoiceList(Object object);
}
