/*
 * Has no fields or methods, so only the type of an instance carries meaning.
 */
package com.obvovan.customers.event;

public class StopLoadingEvent {
}
