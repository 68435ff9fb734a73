/*
 * Requests the comment screen can start; each takes an untyped parameter object.
 */
package com.obvovan.customers.order.mvp.model;

/**
 * Description: 评论界面Model<br/>
 */
public interface ICommentModel {
    void requestCommentLabel(Object object);

    void requestDriverCarInfo(Object object);

    void requestCommentSubmit(Object object);

    void requestUpLoadPicture(Object object);
}
