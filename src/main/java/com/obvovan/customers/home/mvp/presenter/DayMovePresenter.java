/*
 * Forwards day-move data, order time, extra list, floor list, charge, service and problem requests
 * to a DayMoveImpl and relays each result to the view. Each request passes its params to the impl
 * unchanged, and none calls onLoading first. Each result has a success callback with the response
 * object and a failure callback with an error code and message. The presenter passes itself to the
 * impl. Because the callbacks check mView, replies after removeView are dropped.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.DayMoveImpl;
import com.obvovan.customers.home.mvp.listener.IDayMoveListener;
import com.obvovan.customers.home.mvp.model.IDayMoveModel;
import com.obvovan.customers.home.mvp.view.IDayMoveView;

public class DayMovePresenter extends BasePresenter<IDayMoveView> implements IDayMoveModel,IDayMoveListener {

    /**
     * Set in the constructor and not reassigned in this class, so every request method shares one
     * impl.
     */
    private DayMoveImpl impl ;

    public DayMovePresenter(IDayMoveView mView) {
        super(mView);
        impl = new DayMoveImpl(this);
    }

    /**
     * After this, request methods still reach the impl because they check impl, not mView. Only
     * the replies are discarded.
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
    public void onExtraListSuccess(Object response) {
        if (mView != null){
            mView.onExtraListSuccess(response);
        }
    }

    @Override
    public void onExtraListFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onExtraListFailure(errorCode,errorMsg);
        }
    }

    /**
     * This callback and onDayMoveDataFailure below answer getDayMoveDataRequest, which works like
     * the other requests even though it sits among the callbacks.
     */
    @Override
    public void onDayMoveDataSuccess(Object response) {
        if (mView != null) {
            mView.onDayMoveDataSuccess(response);
        }
    }

    @Override
    public void onDayMoveDataFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onDayMoveDataFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void getDayMoveDataRequest(Object params) {
        if (impl != null) {
            impl.getDayMoveDataRequest(params);
        }
    }

    @Override
    public void onFloorListSuccess(Object response) {
        if (mView != null) {
            mView.onFloorListSuccess(response);
        }
    }

    @Override
    public void onFloorListFailure(int errorCode, String errorMsg) {
        if (mView != null) {
            mView.onFloorListFailure(errorCode,errorMsg);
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

    /**
     * Like every request method here, this shows no loading state, so any loading indicator is up
     * to the view.
     */
    @Override
    public void orderTimeRequest(Object params) {
        if (impl != null){
            impl.orderTimeRequest(params);
        }
    }

    @Override
    public void extraListRequest(Object params) {
        if (impl != null){
            impl.extraListRequest(params);
        }
    }

    @Override
    public void floorListRequest(Object params) {
        if (impl != null){
            impl.floorListRequest(params);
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
