/*
 * Callbacks the comment screen's model layer uses to report results for comment labels, comment
 * submission and picture upload, each as a success or failure pair.
 */
package com.obvovan.customers.order.mvp.listener;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseListener;

/**
 * Description: 评论界面监听类<br/>
 */
public interface ICommentListener extends IBaseListener {
    void onCommentLabelSuccess(Object object);

    void onCommentLabelFailure(BaseResponse response);

    void onCommentSubmitSuccess(Object object);

    void onCommentSubmitFailure(BaseResponse response);

    void onUpLoadPictureSuccess(Object object);

    void onUpLoadPictureFailure(BaseResponse response);
}
