/*
 * Routes order time, create order, service and problem requests from the view to a CompanyMoveImpl
 * and relays each result back. Each request hands its params to the impl unchanged. Each result
 * has a success callback with the response object and a failure callback with an error code and
 * message. Only createOrderRequest tells the view to show loading first. Because the callbacks
 * check mView, results that arrive after removeView are dropped.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.CompanyMoveImpl;
import com.obvovan.customers.home.mvp.listener.ICompanyMoveListener;
import com.obvovan.customers.home.mvp.model.ICompanyMoveModel;
import com.obvovan.customers.home.mvp.view.ICompanyMoveView;

public class CompanyMovePresenter extends BasePresenter<ICompanyMoveView> implements ICompanyMoveModel,ICompanyMoveListener {

    /**
     * Built in the constructor with this presenter as its callback target, and not reassigned in
     * this class.
     */
    private CompanyMoveImpl impl ;

    public CompanyMovePresenter(ICompanyMoveView mView) {
        super(mView);
        impl = new CompanyMoveImpl(this);
    }

    /**
     * After this, requests still reach the impl, but their outcomes reach no view.
     */
    @Override
    protected void removeView() {
        if(mView != null) {
            mView = null;
        }
    }

    @Override
    public void onOrderTimeSuccess(Object response) {

        if (mView != null){
            mView.onOrderTimeSuccess(response);
        }
    }

    @Override
    public void onOrderTimeFailure(int errorCode, String errorMsg) {

        if (mView != null){
            mView.onOrderTimeFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onCreateOrderSuccess(Object response) {
        if (mView != null){
            mView.onCreateOrderSuccess(response);
        }
    }

    @Override
    public void onCreateOrderFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onCreateOrderFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onServiceSuccess(Object response) {
        if (mView != null){
            mView.onServiceSuccess(response);
        }
    }

    @Override
    public void onServiceFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onServiceFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onProblemSuccess(Object response) {
        if (mView != null){
            mView.onProblemSuccess(response);
        }
    }

    @Override
    public void onProblemFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onProblemFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void orderTimeRequest(Object params) {
        if (impl != null){
            impl.orderTimeRequest(params);
        }
    }

    /**
     * The loading call comes before the request, so the view is already loading when a reply
     * arrives. Without a view the call is skipped, but the request is still sent.
     */
    @Override
    public void createOrderRequest(Object params) {
        if (mView != null) {
            mView.onLoading();
        }
        if (impl != null){
            impl.createOrderRequest(params);
        }
    }

    @Override
    public void serviceRequest(Object params) {
        if (impl != null){
            impl.serviceRequest(params);
        }
    }

    @Override
    public void problemRequest(Object params) {
        if (impl != null){
            impl.problemRequest(params);
        }
    }
}
