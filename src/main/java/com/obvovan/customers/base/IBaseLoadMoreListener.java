/*
 * Adds load-more outcome callbacks to the plain request callbacks for paged requests.
 */
package com.obvovan.customers.base;

public interface IBaseLoadMoreListener extends IBaseListener {

    void onRequestLoadMoreSuccess(Object data);

    void onRequestLoadMoreFailure(BaseResponse response);
}
