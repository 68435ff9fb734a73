/*
 * Relays the used-coupon list request from the view to CouponUsedImpl and passes success or
 * failure results back to the view. The impl holds this presenter as its listener; once removeView
 * clears the view, results are ignored.
 */
package com.obvovan.customers.me.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.me.mvp.impl.CouponUsedImpl;
import com.obvovan.customers.me.mvp.listener.ICouponUsedListener;
import com.obvovan.customers.me.mvp.model.ICouponUsedModel;
import com.obvovan.customers.me.mvp.view.ICouponUsedView;

public class CouponUsedPresenter extends BasePresenter<ICouponUsedView> implements ICouponUsedModel, ICouponUsedListener {
    private CouponUsedImpl impl;

    public CouponUsedPresenter(ICouponUsedView mView) {
        super(mView);
        // Sole assignment of impl, which receives this presenter as its callback target.
        this.impl = new CouponUsedImpl(this);
    }

    @Override
    protected void removeView() {
        if (this.mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void onCouponUsedListSuccess(Object object) {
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
    public void couponUsedListRequest(Object object) {
        // No loading state is raised for this request, unlike the coupon give request.
        if(impl != null){
            impl.couponUsedListRequest(object);
        }
    }
}
