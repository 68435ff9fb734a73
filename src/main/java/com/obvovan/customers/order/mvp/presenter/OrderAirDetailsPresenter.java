/*
 * Relays order details, driver info, cancel and payment requests to an OrderAirDetailsImpl and
 * forwards its results to the IOrderDetailsView. The presenter is the impl's listener, so each
 * request returns through one of the callbacks here, which reach the view only while mView is
 * non-null. On teardown the presenter first has the impl remove its handler messages, then clears
 * the view. Only cancelling an order shows a loading state first.
 */
package com.obvovan.customers.order.mvp.presenter;

import android.app.Activity;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.order.mvp.impl.OrderAirDetailsImpl;
import com.obvovan.customers.order.mvp.listener.IOrderDetailsListener;
import com.obvovan.customers.order.mvp.model.IOrderDetailsModel;
import com.obvovan.customers.order.mvp.view.IOrderDetailsView;

/**
 * Description: 订单详情界面Presenter<br/>
 */
public class OrderAirDetailsPresenter extends BasePresenter<IOrderDetailsView> implements IOrderDetailsModel, IOrderDetailsListener {
    private OrderAirDetailsImpl impl;

    public OrderAirDetailsPresenter(IOrderDetailsView mView) {
        super(mView);
        // The impl is built with this presenter as its listener.
        impl = new OrderAirDetailsImpl(this);
    }

    @Override
    protected void removeView() {
        // The impl is told to remove its handler messages before the view reference is cleared.
        impl.removeHandlerMesssage();
        if (null != mView) {
            mView = null;
        }
    }

    @Override
    public void onOrderDetailsSuccess(Object object) {
        if (null != mView) {
            mView.onOrderDetailsSuccess(object);
        }
    }

    @Override
    public void onOrderDetailsFailure(int code, String msg) {
        if (null != mView) {
            mView.onOrderDetailsFailure(code, msg);
        }
    }

    @Override
    public void onCancleOrderSuccess(Object object) {
        if (null != mView) {
            mView.onCancleOrderSuccess(object);
        }
    }

    @Override
    public void onCancleOrderFailure(int code, String msg) {
        if (null != mView) {
            mView.onCancleOrderFailure(code, msg);
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        if (null != mView) {
            mView.onRequestSuccess(object);
        }
    }

    @Override
    public void onRequestFailure(BaseResponse response) {
        if (null != mView) {
            mView.onRequestFailure(response);
        }
    }

    @Override
    public void requestPaySuccess(Object object) {
        if (null != mView) {
            mView.requestPaySuccess(object);
        }
    }

    @Override
    public void requestPayFailure(int code, String msg) {
        if (null != mView) {
            mView.requestPayFailure(code, msg);
        }
    }

    @Override
    public void requestAlipaySuccess() {
        if (null != mView) {
            // Alipay success carries no payload, so the view gets only the signal.
            mView.requestAlipaySuccess();
        }
    }


    @Override
    public void requestOrderDetails(Object param) {
        if (null != impl) {
            impl.requestOrderDetails(param);
        }
    }

    @Override
    public void requestDriverCarInfo(Object param) {
        if (null != impl) {
            impl.requestDriverCarInfo(param);
        }
    }

    @Override
    public void requestCancleOrder(Object param) {
        if (null != mView) {
            // Loading is shown before the cancel request, so onCancleOrderSuccess or
            // onCancleOrderFailure has to end it.
            mView.onLoading();
        }
        if (null != impl) {
            impl.requestCancleOrder(param);
        }
    }

    @Override
    public void requestPay(Object param) {
        if (null != impl) {
            impl.requestPay(param);
        }
    }

    @Override
    public void requestAlipay(Object param, Activity mActivity) {
        if (null != impl) {
            // The Activity is passed through to the impl along with the parameters.
            impl.requestAlipay(param, mActivity);
        }
    }
}
