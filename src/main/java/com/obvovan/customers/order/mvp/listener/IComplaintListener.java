/*
 * Success and failure callbacks the complaint screen's model layer uses to report a complaint
 * submission.
 */
package com.obvovan.customers.order.mvp.listener;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseListener;

/**
 * Description: 投诉界面监听类<br/>
 */
public interface IComplaintListener extends IBaseListener {
    void onComplaintSubmitSuccess(Object object);

    void onComplaintSubmitFailure(BaseResponse response);
}
