/*
 * Relays comment screen requests to a CommentImpl and forwards every result to the ICommentView.
 * The presenter is the impl's listener, so a call such as requestCommentSubmit goes to the impl
 * and comes back as onCommentSubmitSuccess or onCommentSubmitFailure, which reach the view only
 * while mView is non-null. Of the four requests, only submission shows a loading state first.
 */
package com.obvovan.customers.order.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.order.mvp.impl.CommentImpl;
import com.obvovan.customers.order.mvp.listener.ICommentListener;
import com.obvovan.customers.order.mvp.model.ICommentModel;
import com.obvovan.customers.order.mvp.view.ICommentView;

/**
 * Description: 评论界面Presenter<br/>
 */
public class CommentPresenter extends BasePresenter<ICommentView> implements ICommentModel, ICommentListener {
    private CommentImpl commentImpl;

    public CommentPresenter(ICommentView mView) {
        super(mView);
        // The impl reports back through this presenter's listener methods.
        commentImpl = new CommentImpl(this);
    }

    @Override
    protected void removeView() {
        if (null != mView) {
            // Once the view is cleared, later results are dropped by the null checks below.
            mView = null;
        }
    }

    @Override
    public void requestCommentLabel(Object object) {
        if (null != commentImpl) {
            commentImpl.requestCommentLabel(object);
        }
    }

    @Override
    public void requestDriverCarInfo(Object object) {
        if (null != commentImpl) {
            commentImpl.requestDriverCarInfo(object);
        }
    }

    @Override
    public void requestCommentSubmit(Object object) {
        if (null != mView) {
            // Loading is shown before the request starts, so the view must leave that state in its
            // submit success or failure callback.
            mView.onLoading();
        }
        if (null != commentImpl) {
            commentImpl.requestCommentSubmit(object);
        }
    }

    @Override
    public void requestUpLoadPicture(Object object) {
        if (null != commentImpl) {
            // Upload is started without a loading call; progress display is left to the view.
            commentImpl.requestUpLoadPicture(object);
        }
    }

    @Override
    public void onCommentLabelSuccess(Object object) {
        if (null != mView) {
            mView.onCommentLabelSuccess(object);
        }
    }

    @Override
    public void onCommentLabelFailure(BaseResponse response) {
        if (null != mView) {
            mView.onCommentLabelFailure(response);
        }
    }

    @Override
    public void onCommentSubmitSuccess(Object object) {
        if (null != mView) {
            mView.onCommentSubmitSuccess(object);
        }
    }

    @Override
    public void onCommentSubmitFailure(BaseResponse response) {
        if (null != mView) {
            mView.onCommentSubmitFailure(response);
        }
    }

    @Override
    public void onUpLoadPictureSuccess(Object object) {
        if (null != mView) {
            mView.onUpLoadPictureSuccess(object);
        }
    }

    @Override
    public void onUpLoadPictureFailure(BaseResponse response) {
        if (null != mView) {
            mView.onUpLoadPictureFailure(response);
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        // The generic callbacks inherited from the base listener are forwarded unchanged, just
        // like the specific ones.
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
