/*
 * Forwards the car-type request from the view to OrdinaryImpl and relays its success or failure
 * back while a view is attached. After removeView clears mView, results are dropped. Failures here
 * carry an integer code and a message instead of a BaseResponse.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.OrdinaryImpl;
import com.obvovan.customers.home.mvp.listener.IOrdinaryListener;
import com.obvovan.customers.home.mvp.model.IOrdinaryModel;
import com.obvovan.customers.home.mvp.view.IOrdinaryView;

public class OrdinaryPresenter extends BasePresenter<IOrdinaryView>
        implements IOrdinaryModel,IOrdinaryListener {

    /**
     * Assigned once in the constructor with this presenter, and never cleared in this class.
     */
    private OrdinaryImpl impl;

    public OrdinaryPresenter(IOrdinaryView mView) {
        super(mView);
        impl = new OrdinaryImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onCarTypeSuccess(Object response) {
        if (mView != null) {
            mView.onCarTypeSuccess(response);
        }
    }

    @Override
    public void onCarTypeFailure(int code, String error) {
        if (mView != null) {
            mView.onCarTypeFailure(code, error);
        }
    }

    //-------------------------request-------------------------------

    @Override
    public void carTypeRequest(Object params) {
        if(impl  != null){
            impl.carTypeRequest(params);
        }
    }

}
