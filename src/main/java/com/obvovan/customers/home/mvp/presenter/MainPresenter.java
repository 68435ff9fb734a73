/*
 * Mediates between the main screen's view and MainlImpl. Request methods called by the view go
 * straight to the model, and result callbacks are relayed to the view. The presenter fills both
 * roles: it implements the model interface for outgoing requests and the listener interface for
 * incoming results. It holds no state beyond the view and model references. Once removeView has
 * run, every callback becomes a no-op, so results that arrive after teardown are dropped rather
 * than delivered.
 */
package com.obvovan.customers.home.mvp.presenter;

import android.content.Context;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.home.mvp.impl.MainlImpl;
import com.obvovan.customers.home.mvp.listener.IMainListener;
import com.obvovan.customers.home.mvp.model.IMainModel;
import com.obvovan.customers.home.mvp.view.IMainView;

import java.io.File;

public class MainPresenter extends BasePresenter<IMainView>
        implements IMainModel,IMainListener {
    /**
     * Created once in the constructor with this presenter passed in, and never reassigned or
     * cleared anywhere in this class.
     */
    private MainlImpl model;

    public MainPresenter(IMainView mView) {
        super(mView);
        model = new MainlImpl(this);
    }

    /**
     * Detaches the view by nulling mView. Every callback below checks mView first, so results
     * arriving after this call are discarded instead of reaching the old view.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onRequestSuccess(Object response) {
        if (mView != null) {
            mView.onRequestSuccess(response);
        }
    }

    /**
     * Failures arrive as a BaseResponse, which is handed to the view without inspection.
     */
    @Override
    public void onRequestFailure(BaseResponse error) {
        if (mView != null) {
            mView.onRequestFailure(error);
        }
    }

    @Override
    public void requestVersionSuccess(Object response) {
        if (mView != null) {
            mView.requestVersionSuccess(response);
        }
    }

    @Override
    public void requestVersionFailure(BaseResponse error) {
        if (mView != null) {
            mView.requestVersionFailure(error);
        }
    }


    /**
     * onProgress, onComplete and onFail pass their arguments to the view unchanged. Unlike the
     * request callbacks, failures here carry only a message string rather than a BaseResponse.
     */
    @Override
    public void onProgress(int progress, String protxt) {
        if (mView != null) {
            mView.onProgress(progress,protxt);
        }
    }

    @Override
    public void onComplete(File file) {
        if (mView != null) {
            mView.onComplete(file);
        }
    }

    @Override
    public void onFail(String msg) {
        if (mView != null) {
            mView.onFail(msg);
        }
    }

    @Override
    public void onOpenCitySuccess(Object response) {
        if (mView != null) {
            mView.onOpenCitySuccess(response);
        }
    }

    @Override
    public void onOpenCityFailure(BaseResponse error) {
        if (mView != null) {
            mView.onOpenCityFailure(error);
        }
    }

    @Override
    public void onLoginTimeuccess(Object response) {
        if (mView != null) {
            mView.onLoginTimeuccess(response);
        }
    }

    @Override
    public void onLoginTimeFailure(BaseResponse error) {
        if (mView != null) {
            mView.onLoginTimeFailure(error);
        }
    }

    @Override
    public void onHomeCouponListccess(Object response) {
        if (mView != null) {
            mView.onHomeCouponListccess(response);
        }
    }

    @Override
    public void onHomeCouponListFailure(BaseResponse error) {
        if (mView != null) {
            mView.onHomeCouponListFailure(error);
        }
    }

    @Override
    public void onAdvertisementSccess(Object response) {
        if (mView != null) {
            mView.onAdvertisementSccess(response);
        }
    }

    @Override
    public void onAdvertisementFailure(BaseResponse error) {
        if (mView != null) {
            mView.onAdvertisementFailure(error);
        }
    }

    //---------------------request------------------------

    @Override
    public void requestServicePhone(Object params) {
        if(model !=null){
            model.requestServicePhone(params);
        }
    }

    /**
     * Each request method forwards its params object to the model untouched, with no validation
     * here, so whatever the view builds is what the model receives.
     */
    @Override
    public void requrstVersion(Object params) {
        if(model !=null){
            model.requrstVersion(params);
        }
    }

    @Override
    public void startDownFileService() {
        if(model !=null){
            model.startDownFileService();
        }
    }

    /**
     * The Context goes through to the model for binding and unbinding; the presenter keeps no
     * reference to it.
     */
    @Override
    public void onBindService(Context context) {
        if(model !=null){
            model.onBindService(context);
        }
    }

    @Override
    public void onUnbindService(Context context) {
        if(model !=null){
            model.onUnbindService(context);
        }
    }

    @Override
    public void getOpenCityRequest(Object params) {
        if(model !=null){
            model.getOpenCityRequest(params);
        }
    }

    @Override
    public void requestLoginTime(Object params) {
        if(model !=null){
            model.requestLoginTime(params);
        }
    }

    @Override
    public void requestHomeCouponList(Object params) {
        if(model !=null){
            model.requestHomeCouponList(params);
        }
    }

    /**
     * Unlike the other requests, this one takes no parameters.
     */
    @Override
    public void requestAdvertisement() {
        if(model !=null){
            model.requestAdvertisement();
        }
    }


}
