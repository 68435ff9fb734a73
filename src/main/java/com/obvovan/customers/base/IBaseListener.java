/*
 * Outcome callbacks for a request: result data on success, BaseResponse on failure.
 */
package com.obvovan.customers.base;

public interface IBaseListener {
    void onRequestSuccess(Object data);

    void onRequestFailure(BaseResponse response);
}
