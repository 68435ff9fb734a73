/*
 * Connects the unused-coupon screen to its request implementation. Calls from the view go through
 * the ICouponNotUsedModel methods to CouponNotUsedImpl, which is built with this presenter as its
 * ICouponNotUsedListener. Results reaching the listener methods are forwarded to the view. The
 * view reference is the shared state: removeView clears it, and after that every result is
 * silently dropped.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.me.mvp.impl.CouponNotUsedImpl;
import com.obvovan.customers.me.mvp.listener.ICouponNotUsedListener;
import com.obvovan.customers.me.mvp.model.ICouponNotUsedModel;
import com.obvovan.customers.me.mvp.view.ICouponNotUsedView;

public class CouponNotUsedPresenter extends BasePresenter<ICouponNotUsedView> implements ICouponNotUsedModel, ICouponNotUsedListener {
    private CouponNotUsedImpl impl;

    public CouponNotUsedPresenter(ICouponNotUsedView mView) {
        super(mView);
        // The impl gets this presenter as its callback target; this is the only place impl is
        // assigned.
        this.impl = new CouponNotUsedImpl(this);
    }
    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }


    @Override
    public void onCouponUsedListSuccess(Object object) {
        // The null check drops results that arrive after removeView, so a late reply cannot touch
        // a detached view.
        if(mView != null){
            mView.onCouponUsedListSuccess(object);
        }
    }

    @Override
    public void onCouponUsedListFailure(int errCode, String errMsg) {
        if(mView != null){
            mView.onCouponUsedListFailure(errCode,errMsg);
        }
    }

    @Override
    public void onCouponGiveSuccess(Object object) {
        if(mView != null){
            mView.onCouponGiveSuccess(object);
        }
    }

    @Override
    public void onCouponGiveFailure(int errCode, String errMsg) {
        if(mView != null){
            mView.onCouponGiveFailure(errCode,errMsg);
        }
    }

    @Override
    public void onCouponSearchSuccess(Object object) {
        if(mView != null){
            mView.onCouponSearchSuccess(object);
        }
    }

    @Override
    public void onCouponSearchFailure(int errCode, String errMsg) {
        if(mView != null){
            mView.onCouponSearchFailure(errCode,errMsg);
        }
    }

    @Override
    public void couponNotUsedListRequest(Object object) {
        if(impl != null){
            impl.couponNotUsedListRequest(object);
        }
    }

    @Override
    public void couponGiveRequest(Object object) {
        // Only giving shows a loading state; it is raised before dispatch so it comes before any
        // result the impl reports.
        if(mView != null){
            mView.onLoading();
        }
        if(impl != null){
            impl.couponGiveRequest(object);
        }
    }

    @Override
    public void couponSearchRequest(Object object) {
        if(impl != null){
            impl.couponSearchRequest(object);
        }
    }
}
