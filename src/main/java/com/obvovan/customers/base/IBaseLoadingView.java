/*
 * A base view that also receives a request's outcome: data or BaseResponse.
 */
package com.obvovan.customers.base;

public interface IBaseLoadingView extends IBaseView {
    void onRequestSuccess(Object data);

    void onRequestFailure(BaseResponse response);
}
