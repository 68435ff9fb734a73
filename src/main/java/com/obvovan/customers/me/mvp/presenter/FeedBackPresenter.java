/*
 * Mediates between the feedback screen and FeedBackImpl. The view asks for feedback types or
 * submits feedback through the IFeedBackModel methods, and results reaching the IFeedBackListener
 * methods are forwarded to the view. Clearing the view in removeView turns later results into
 * no-ops.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.me.mvp.impl.FeedBackImpl;
import com.obvovan.customers.me.mvp.listener.IFeedBackListener;
import com.obvovan.customers.me.mvp.model.IFeedBackModel;
import com.obvovan.customers.me.mvp.view.IFeedBackView;

public class FeedBackPresenter extends BasePresenter<IFeedBackView> implements IFeedBackModel, IFeedBackListener {
    private FeedBackImpl impl;

    public FeedBackPresenter(IFeedBackView mView) {
        super(mView);
        // impl gets this presenter as its result listener and is not reassigned afterwards.
        this.impl = new FeedBackImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void onGetFeedBackTypeSuccess(Object object) {
        // Guards against a view already cleared by removeView.
        if (mView != null) {
            mView.onGetFeedBackTypeSuccess(object);
        }
    }

    @Override
    public void onGetFeedBackTypeFailure(int errCode, String errMsg) {
        if (mView != null) {
            mView.onGetFeedBackTypeFailure(errCode, errMsg);
        }
    }

    @Override
    public void onSubmitFeedBackSuccess(Object object) {
        if (mView != null) {
            mView.onSubmitFeedBackSuccess(object);
        }
    }

    @Override
    public void onSubmitFeedBackFailure(int errCode, String errMsg) {
        // The code and message stay separate, matching the view's failure callback.
        if (mView != null) {
            mView.onSubmitFeedBackFailure(errCode, errMsg);
        }
    }

    @Override
    public void getFeedBackType(Object object) {
        if (impl != null) {
            impl.getFeedBackType(object);
        }
    }

    @Override
    public void submitFeedBack(Object object) {
        // Submission raises the loading state before handing off; fetching types does not.
        if (mView != null) {
            mView.onLoading();
        }
        if (impl != null) {
            impl.submitFeedBack(object);
        }
    }
}
