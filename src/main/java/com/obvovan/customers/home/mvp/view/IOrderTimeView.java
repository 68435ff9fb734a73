/*
 * Order-time success and failure callbacks, shared by IArtificialView, ICarInfoView,
 * ICompanyMoveView and IDayMoveView.
 */
package com.obvovan.customers.home.mvp.view;

import com.obvovan.customers.base.IBaseView;

public interface IOrderTimeView extends IBaseView {
    void onOrderTimeSuccess(Object response);

    void onOrderTimeFailure(int code, String error);
}
