/*
 * View callbacks for submitting a complaint: success with the result object, failure with the
 * server response, and onLoading.
 */
package com.obvovan.customers.order.mvp.view;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadingView;

public interface IComplaintView extends IBaseLoadingView {

    void onComplaintSubmitSuccess(Object obj);

    void onComplaintSubmitFailure(BaseResponse baseResponse);

    void onLoading();

}
