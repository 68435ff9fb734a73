/*
 * Callbacks for fetching feedback types and submitting feedback, with a result object or error
 * code and message.
 */
package com.obvovan.customers.me.mvp.listener;

public interface IFeedBackListener {
    void onGetFeedBackTypeSuccess(Object object);
    void onGetFeedBackTypeFailure(int errCode,String errMsg);
    void onSubmitFeedBackSuccess(Object object);
    void onSubmitFeedBackFailure(int errCode,String errMsg);
}
