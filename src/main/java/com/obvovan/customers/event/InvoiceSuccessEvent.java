/*
 * Has no fields or methods; an instance carries no data beyond its type.
 */
package com.obvovan.customers.event;

public class InvoiceSuccessEvent {

}
