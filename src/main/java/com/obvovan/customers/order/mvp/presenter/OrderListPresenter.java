/*
 * Relays order list and cancel requests to an OrderListImpl and forwards results to the
 * IOrderListView. The impl routes each list result to either the first-load callbacks or the
 * load-more callbacks based on the "type" in the parameters, and cancel results come back through
 * their own callbacks. Results reach the view only while mView is non-null.
 */
package com.obvovan.customers.order.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.order.mvp.impl.OrderListImpl;
import com.obvovan.customers.order.mvp.listener.IOrderListListener;
import com.obvovan.customers.order.mvp.model.IOrderListModel;
import com.obvovan.customers.order.mvp.view.IOrderListView;

/**
 * Description: 订单列表界面Presenter<br/>
 */
public class OrderListPresenter extends BasePresenter<IOrderListView> implements IOrderListModel, IOrderListListener {
    private OrderListImpl impl;

    public OrderListPresenter(IOrderListView mView) {
        super(mView);
        // The impl uses this presenter as the listener for all its results.
        impl = new OrderListImpl(this);
    }

    @Override
    protected void removeView() {
        if (null != mView) {
            // Later results are dropped once the view is cleared, since every callback checks it.
            mView = null;
        }
    }

    @Override
    public void onRequestLoadMoreSuccess(Object object) {
        if (null != mView) {
            // Reached when the list request's "type" was "2".
            mView.onRequestLoadMoreSuccess(object);
        }
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse response) {
        if (null != mView) {
            mView.onRequestLoadMoreFailure(response);
        }
    }

    @Override
    public void onRequestSuccess(Object object) {
        if (null != mView) {
            // Reached for list requests whose "type" was anything other than "2".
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
    public void getOrderList(Object param) {
        if (null != impl) {
            // The parameter must be a Map carrying "Authorization", "status" and "type", as the
            // impl reads them.
            impl.getOrderList(param);
        }
    }

    @Override
    public void requestCancleOrder(Object param) {
        if (null != impl) {
            // Unlike the details presenters, cancel here does not call onLoading first.
            impl.requestCancleOrder(param);
        }
    }
}
