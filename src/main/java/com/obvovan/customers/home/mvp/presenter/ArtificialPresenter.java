/*
 * Relays one screen's requests to an ArtificialImpl and passes each result back to the view. The
 * requests are order time, banner, create order, charge, service and problem, and each sends its
 * params to the impl unchanged. Each request has a success callback that takes the response object
 * and a failure callback that takes an error code and message. The presenter passes itself to the
 * impl when it is built. Every callback checks mView first, so results that arrive after
 * removeView are dropped.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.ArtificialImpl;
import com.obvovan.customers.home.mvp.listener.IArtificialListener;
import com.obvovan.customers.home.mvp.model.IArtificialModel;
import com.obvovan.customers.home.mvp.view.IArtificialView;

public class ArtificialPresenter extends BasePresenter<IArtificialView> implements IArtificialModel,IArtificialListener {

    /**
     * Created once in the constructor and not reassigned in this class, so all request methods
     * share one impl.
     */
    private ArtificialImpl impl ;

    public ArtificialPresenter(IArtificialView mView) {
        super(mView);
        // The presenter passes itself to the impl; this is the same object whose callback methods
        // below forward results to the view.
        impl = new ArtificialImpl(this);
    }

    /**
     * Once mView is cleared, every callback below does nothing, so a late reply reaches no view.
     * Request methods check impl, not mView, so they still go out.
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
    public void onGetBannerSuccess(Object response) {
        if (mView != null){
            mView.onGetBannerSuccess(response);
        }
    }

    @Override
    public void onGetBannerFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onGetBannerFailure(errorCode,errorMsg);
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
    public void onChargeSuccess(Object response) {
        if (mView != null){
            mView.onChargeSuccess(response);
        }
    }

    @Override
    public void onChargeFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onChargeFailure(errorCode,errorMsg);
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

    @Override
    public void getBanner(Object params) {
        if (impl != null){
            impl.getBanner(params);
        }
    }

    /**
     * onLoading is called before the impl starts the request, so the view is already loading when
     * any reply comes back. With no view attached, the loading call is skipped but the request is
     * still sent.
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
    public void chargeRequest(Object params) {
        if (impl != null){
            impl.chargeRequest(params);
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
