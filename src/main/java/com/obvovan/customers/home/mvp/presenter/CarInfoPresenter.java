/*
 * Forwards the view's requests to a CarInfoImpl and returns each outcome to the view. The requests
 * are order time, extra list, banner, floor list, index evaluation, charge, service and problem.
 * Each passes its params to the impl unchanged. Each has a success callback with the response
 * object and a failure callback with an error code and message. No request here calls onLoading on
 * the view first. The presenter is the impl's callback target, and every callback checks mView, so
 * replies that arrive after removeView are dropped.
 */
package com.obvovan.customers.home.mvp.presenter;

import com.obvovan.customers.base.BasePresenter;
import com.obvovan.customers.home.mvp.impl.CarInfoImpl;
import com.obvovan.customers.home.mvp.listener.ICarInfoListener;
import com.obvovan.customers.home.mvp.model.ICarInfoModel;
import com.obvovan.customers.home.mvp.view.ICarInfoView;

public class CarInfoPresenter extends BasePresenter<ICarInfoView> implements ICarInfoModel,ICarInfoListener {

    /**
     * Built in the constructor and not reassigned in this class; every request method uses this
     * one instance.
     */
    private CarInfoImpl impl ;

    public CarInfoPresenter(ICarInfoView mView) {
        super(mView);
        // Passing this gives the impl the same object whose callback methods below relay results
        // to the view.
        impl = new CarInfoImpl(this);
    }

    /**
     * After the view is cleared, request methods still reach the impl because they check impl, not
     * mView. Only the replies are then discarded.
     */
    @Override
    protected void removeView() {
        if(mView != null) {
            mView = null;
        }
    }

    @Override
    public void onOrderTimeSuccess(Object response) {
        if(mView != null) {
            mView.onOrderTimeSuccess(response);
        }
    }

    @Override
    public void onOrderTimeFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onOrderTimeFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onExtraListSuccess(Object response) {
        if(mView != null) {
            mView.onExtraListSuccess(response);
        }
    }

    @Override
    public void onExtraListFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onExtraListFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onGetBannerSuccess(Object response) {
        if(mView != null) {
            mView.onGetBannerSuccess(response);
        }
    }

    @Override
    public void onGetBannerFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onGetBannerFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onFloorListSuccess(Object response) {
        if(mView != null) {
            mView.onFloorListSuccess(response);
        }
    }

    @Override
    public void onFloorListFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onFloorListFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onIndexEvaluateSuccess(Object response) {
        if(mView != null) {
            mView.onIndexEvaluateSuccess(response);
        }
    }

    @Override
    public void onIndexEvaluateFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onIndexEvaluateFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onChargeSuccess(Object response) {
        if(mView != null) {
            mView.onChargeSuccess(response);
        }
    }

    @Override
    public void onChargeFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onChargeFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onServiceSuccess(Object response) {
        if(mView != null) {
            mView.onServiceSuccess(response);
        }
    }

    @Override
    public void onServiceFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onServiceFailure(errorCode,errorMsg);
        }
    }

    @Override
    public void onProblemSuccess(Object response) {
        if(mView != null) {
            mView.onProblemSuccess(response);
        }
    }

    @Override
    public void onProblemFailure(int errorCode, String errorMsg) {
        if(mView != null) {
            mView.onProblemFailure(errorCode,errorMsg);
        }
    }

    /**
     * Request methods never touch the view, so they run the same before and after removeView.
     * Showing any loading state is left to the view.
     */
    @Override
    public void orderTimeRequest(Object params) {
        if (impl != null) {
            impl.orderTimeRequest(params);
        }
    }

    @Override
    public void extraListRequest(Object params) {
        if (impl != null) {
            impl.extraListRequest(params);
        }
    }

    @Override
    public void getBanner(Object params) {
        if (impl != null) {
            impl.getBanner(params);
        }
    }

    @Override
    public void floorListRequest(Object params) {
        if (impl != null) {
            impl.floorListRequest(params);
        }
    }

    /**
     * This request is named requestIndexEvaluate rather than the usual ...Request form, but it
     * pairs with onIndexEvaluateSuccess and onIndexEvaluateFailure above.
     */
    @Override
    public void requestIndexEvaluate(Object params) {
        if (impl != null) {
            impl.requestIndexEvaluate(params);
        }
    }

    @Override
    public void chargeRequest(Object params) {
        if (impl != null) {
            impl.chargeRequest(params);
        }
    }

    @Override
    public void serviceRequest(Object params) {
        if (impl != null) {
            impl.serviceRequest(params);
        }
    }

    @Override
    public void problemRequest(Object params) {
        if (impl != null) {
            impl.problemRequest(params);
        }
    }
}
