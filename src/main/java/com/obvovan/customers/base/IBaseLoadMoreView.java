/*
 * A loading view that also handles load-more outcomes, success data or BaseResponse.
 */
package com.obvovan.customers.base;

public interface IBaseLoadMoreView extends IBaseLoadingView {
    void onRequestLoadMoreSuccess(Object data);

    void onRequestLoadMoreFailure(BaseResponse response);
}
