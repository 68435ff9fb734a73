/*
 * Sends a home table type request to a HomeImpl and passes back to the view either the response or
 * the error code and message. The callback checks mView, so replies that arrive after removeView
 * are dropped.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.HomeImpl;
import com.obvovan.customers.home.mvp.listener.IHomeListener;
import com.obvovan.customers.home.mvp.model.IHomeModel;
import com.obvovan.customers.home.mvp.view.IHomeView;

public class HomePresenter extends BasePresenter<IHomeView> implements IHomeModel,IHomeListener {

    private HomeImpl impl ;
    /**
     * Passing this makes the presenter the target of the impl's results, which the callbacks below
     * forward to the view.
     */
    public HomePresenter(IHomeView mView) {
        super(mView);
        impl = new HomeImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null) {
            mView = null;
        }
    }

    @Override
    public void onHomeTableTypeSuccess(Object response) {
        if (mView != null){
            mView.onHomeTableTypeSuccess(response);
        }
    }

    @Override
    public void onHomeTableTypeFailure(int errorCode, String errorMsg) {
        if (mView != null){
            mView.onHomeTableTypeFailure(errorCode,errorMsg);
        }
    }

    /**
     * No loading state is shown; the params go to the impl unchanged.
     */
    @Override
    public void homeTableTypeRequest(Object params) {
        if (impl != null){
            impl.homeTableTypeRequest(params);
        }
    }
}
