/*
 * Handles order confirmation: it sends order creation, order details lookup, unused coupon list,
 * payment and Alipay requests to a ConfirmArtificialImpl and relays their outcomes to the view.
 * Order creation and the details lookup call onLoading on the view first; the other requests go
 * straight to the impl. Failures carry an error code and message. In this class the Alipay result
 * has only a success callback, and it carries no data. Teardown asks the impl to
 * removeHandlerMesssage before dropping the view, and every callback checks mView, so late results
 * are ignored.
 */
package com.obvovan.customers.home.mvp.presenter;

import android.app.Activity;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.ConfirmArtificialImpl;
import com.obvovan.customers.home.mvp.listener.IConfirmArtificialListener;
import com.obvovan.customers.home.mvp.model.IConfirmArtificialModel;
import com.obvovan.customers.home.mvp.view.IConfirmArtificialView;

public class ConfirmAitificialPresenter extends BasePresenter<IConfirmArtificialView> implements IConfirmArtificialModel,IConfirmArtificialListener {

    private ConfirmArtificialImpl impl ;

    public ConfirmAitificialPresenter(IConfirmArtificialView mView) {
        super(mView);
        impl = new ConfirmArtificialImpl(this);
    }

    /**
     * impl is called here without a null check. The constructor assigns it and this class never
     * reassigns it, so it is set by the time teardown runs.
     */
    @Override
    protected void removeView() {
        impl.removeHandlerMesssage();
        if(mView != null) {
            mView = null;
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
    public void onCouponUsedListSuccess(Object response) {
        if(mView != null){
            mView.onCouponUsedListSuccess(response);
        }
    }

    @Override
    public void onCouponUsedListFailure(int errorCode, String errorMsg) {
        if(mView != null){
            mView.onCouponUsedListFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void requestPaySuccess(Object response) {
        if(mView != null){
            mView.requestPaySuccess(response);
        }

    }

    @Override
    public void requestPayFailure(int errorCode, String errorMsg) {
        if(mView != null){
            mView.requestPayFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void requestAlipaySuccess() {
        if(mView != null){
            mView.requestAlipaySuccess();
        }
    }

    @Override
    public void onGetOrderDetailsSuccess(Object response) {
        if(mView != null){
            mView.onGetOrderDetailsSuccess(response);
        }
    }

    @Override
    public void onGetOrderDetailsFailure(int errorCode, String errorMsg) {
        if(mView != null){
            mView.onGetOrderDetailsFailure(errorCode,errorMsg);
        }
    }

    /**
     * Loading is shown before the lookup starts. Without a view the loading call is skipped, but
     * the request is still sent.
     */
    @Override
    public void getArtificialOrderDetails(Object params) {
        if (mView != null){
            mView.onLoading();
        }

        if(impl != null){
            impl.getArtificialOrderDetails(params);
        }
    }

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
    public void couponNotUsedListRequest(Object param) {
        if(impl != null) {
            impl.couponNotUsedListRequest(param);
        }
    }

    @Override
    public void requestPay(Object param) {
        if(impl != null){
            impl.requestPay(param);
        }
    }

    /**
     * The Activity is passed to the impl along with the params. The matching requestAlipaySuccess
     * callback takes no argument.
     */
    @Override
    public void requestAlipay(Object param, Activity activity) {
        if(impl != null){
            impl.requestAlipay(param,activity);
        }
    }
}
