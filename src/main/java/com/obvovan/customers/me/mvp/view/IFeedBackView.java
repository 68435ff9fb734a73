/*
 * Callbacks for a feedback screen: a loading signal, then success or code-and-message failure for
 * fetching feedback types and for submitting feedback.
 */
package com.obvovan.customers.me.mvp.view;

import com.obvovan.customers.base.IBaseView;

public interface IFeedBackView extends IBaseView {

    void onLoading();

    void onGetFeedBackTypeSuccess(Object body);

    void onGetFeedBackTypeFailure(int code,String error);

    void onSubmitFeedBackSuccess(Object body);

    void onSubmitFeedBackFailure(int code,String error);
}
