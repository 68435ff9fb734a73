/*
 * Callbacks through which results reach the rating screen: a success and failure pair each for
 * loading rating labels, submitting the rating and uploading a picture, plus onLoading, which
 * CommentActivity uses to show a "submitting" dialog.
 */
package com.obvovan.customers.order.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadingView;

public interface ICommentView extends IBaseLoadingView {

    /**
     * 系统评价参数数据
     * @param obj
     */
    void onCommentLabelSuccess(Object obj);

    void onCommentLabelFailure(BaseResponse baseResponse);

    /**
     * 提交评价
     * @param obj
     */
    void onCommentSubmitSuccess(Object obj);

    void onCommentSubmitFailure(BaseResponse baseResponse);

    /**
     * 上传图片
     * @param obj
     */
    void onUpLoadPictureSuccess(Object obj);

    void onUpLoadPictureFailure(BaseResponse baseResponse);

    void onLoading();

}
