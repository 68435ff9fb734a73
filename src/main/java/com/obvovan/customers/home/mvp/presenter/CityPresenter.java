/*
 * Sends open-city and city location requests to a CityImpl and hands the results back to the view.
 * Unlike the other presenters, its failure callbacks pass a whole BaseResponse rather than a code
 * and message. Every callback checks mView, so none reaches the view after removeView.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.home.mvp.impl.CityImpl;
import com.obvovan.customers.home.mvp.listener.ICityListener;
import com.obvovan.customers.home.mvp.model.ICityModel;
import com.obvovan.customers.home.mvp.view.ICityView;

public class CityPresenter extends BasePresenter<ICityView> implements ICityModel,ICityListener{

    /**
     * Set once in the constructor, which passes this presenter in so the impl's results come back
     * through the callbacks below.
     */
    private CityImpl impl;
    public CityPresenter(ICityView mView) {
        super(mView);
        impl = new CityImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null) {
            mView = null;
        }
    }

    @Override
    public void getOpenCityRequest(Object param) {
        if (impl != null){
            impl.getOpenCityRequest(param);
        }
    }

    @Override
    public void requestCityLatLon(Object param) {
        if (impl != null){
            impl.requestCityLatLon(param);
        }
    }

    @Override
    public void onOpenCitySuccess(Object response) {
        if (mView != null) {
            mView.onOpenCitySuccess(response);
        }
    }

    /**
     * The BaseResponse is passed to the view as is, without being unpacked into a code and
     * message.
     */
    @Override
    public void onOpenCityFailure(BaseResponse error) {
        if (mView != null) {
            mView.onOpenCityFailure(error);
        }
    }

    @Override
    public void onCityLocationSuccess(Object response) {
        if (mView != null) {
            mView.onCityLocationSuccess(response);
        }
    }

    @Override
    public void onCityLocationFailure(BaseResponse error) {
        if (mView != null) {
            mView.onCityLocationFailure(error);
        }
    }
}
