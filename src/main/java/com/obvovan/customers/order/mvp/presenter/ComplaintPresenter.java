/*
 * Relays complaint screen requests to a ComplaintImpl and forwards submission results and the
 * generic success and failure callbacks to the IComplaintView. The presenter is the impl's
 * listener, and results reach the view only while mView is non-null.
 */
package com.obvovan.customers.order.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.order.mvp.impl.ComplaintImpl;
import com.obvovan.customers.order.mvp.listener.IComplaintListener;
import com.obvovan.customers.order.mvp.model.IComplaintModel;
import com.obvovan.customers.order.mvp.view.IComplaintView;

/**
 * Description: 投诉界面Presenter<br/>
 */
public class ComplaintPresenter extends BasePresenter<IComplaintView> implements IComplaintModel, IComplaintListener {
    /**
     * Holds the ComplaintImpl despite the field name commentImpl.
     */
    private ComplaintImpl commentImpl;

    public ComplaintPresenter(IComplaintView mView) {
        super(mView);
        // Passing this routes the impl's results back into this presenter.
        commentImpl = new ComplaintImpl(this);
    }

    @Override
    protected void removeView() {
        if (null != mView) {
            // After this, any result that arrives later is dropped by the null checks.
            mView = null;
        }
    }

    @Override
    public void requestComplaintLabel(Object object) {
        if (null != commentImpl) {
            commentImpl.requestComplaintLabel(object);
        }
    }

    @Override
    public void requestComlaintSubmit(Object object) {
        if (null != mView) {
            // The view enters its loading state before the submit request starts; its success or
            // failure callback is where that state should end.
            mView.onLoading();
        }
        if (null != commentImpl) {
            commentImpl.requestComlaintSubmit(object);
        }
    }

    @Override
    public void onComplaintSubmitSuccess(Object object) {
        if (null != mView) {
            mView.onComplaintSubmitSuccess(object);
        }
    }

    @Override
    public void onComplaintSubmitFailure(BaseResponse response) {
        if (null != mView) {
            mView.onComplaintSubmitFailure(response);
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        if (null != mView) {
            mView.onRequestSuccess(object);
        }
    }

    @Override
    public void onRequestFailure(BaseResponse response) {
        if (null != mView) {
            mView.onRequestFailure(response);
        }
    }
}
