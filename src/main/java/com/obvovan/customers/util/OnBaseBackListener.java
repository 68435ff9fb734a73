/*
 * Callback with one no-argument method for reporting a back action.
 */
package com.obvovan.customers.util;

public interface OnBaseBackListener {
    void onBackClickListener();
}
