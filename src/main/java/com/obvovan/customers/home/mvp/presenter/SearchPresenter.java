/*
 * Sends city-lookup and distance-number requests from the search view to SearchImpl, and relays
 * each outcome back only while mView is set. The two failure paths differ in shape: the city
 * lookup reports an integer code and a message, while the distance lookup reports a BaseResponse.
 * Both are passed through without change.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.home.mvp.impl.SearchImpl;
import com.obvovan.customers.home.mvp.listener.ISearchListener;
import com.obvovan.customers.home.mvp.model.ISearchModel;
import com.obvovan.customers.home.mvp.view.ISearchView;

public class SearchPresenter extends BasePresenter<ISearchView>
        implements ISearchModel, ISearchListener {

    private SearchImpl impl;

    public SearchPresenter(ISearchView mView) {
        super(mView);
        impl = new SearchImpl(this);
    }

    /**
     * After this runs, all four callbacks do nothing, so late responses are discarded.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }


    @Override
    public void onGaodeCitySuccess(Object response) {
        if (mView != null) {
            mView.onGaodeCitySuccess(response);
        }
    }

    @Override
    public void onGaoDeFailure(int code, String error) {
        if (mView != null) {
            mView.onGaoDeFailure(code, error);
        }
    }

    @Override
    public void onDistanceNumSuccess(Object response) {
        if (mView != null) {
            mView.onDistanceNumSuccess(response);
        }
    }

    @Override
    public void onDistanceNumFailure(BaseResponse error) {
        if (mView != null) {
            mView.onDistanceNumFailure(error);
        }
    }


    //-----------------------request------------------------------

    @Override
    public void getGaodeCityRequest(Object params) {
        // params goes to the implementation as given; nothing is checked here.
        if(impl != null){
            impl.getGaodeCityRequest(params);
        }
    }

    @Override
    public void requestDistanceNum(Object params) {
        if(impl != null){
            impl.requestDistanceNum(params);
        }
    }
}
