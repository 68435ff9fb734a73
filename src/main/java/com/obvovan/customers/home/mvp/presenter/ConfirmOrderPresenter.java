/*
 * Forwards order creation, unused coupon list, payment and Alipay requests from the view to a
 * ConfirmOrderImpl and passes each outcome back. It follows ConfirmAitificialPresenter except that
 * it has no order details lookup. Only createOrderRequest calls onLoading first. Failures carry an
 * error code and message, and the Alipay result comes through requestAlipaySuccess with no data.
 * removeView asks the impl to removeHandlerMesssage before dropping the view, and the callbacks
 * check mView, so late results are dropped.
 */
package com.obvovan.customers.home.mvp.presenter;

import android.app.Activity;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.ConfirmOrderImpl;
import com.obvovan.customers.home.mvp.listener.IConfirmOrderListener;
import com.obvovan.customers.home.mvp.model.IConfirmOrderModel;
import com.obvovan.customers.home.mvp.view.IConfirmOrderView;

public class ConfirmOrderPresenter extends BasePresenter<IConfirmOrderView> implements IConfirmOrderModel,IConfirmOrderListener {

    private ConfirmOrderImpl impl ;

    public ConfirmOrderPresenter(IConfirmOrderView mView) {
        super(mView);
        impl = new ConfirmOrderImpl(this);
    }

    /**
     * The impl call needs no null check: the constructor assigns impl and this class never clears
     * it.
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
     * The Activity is handed to the impl unchanged, together with the params.
     */
    @Override
    public void requestAlipay(Object param, Activity activity) {
        if(impl != null){
            impl.requestAlipay(param,activity);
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
}
