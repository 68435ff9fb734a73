package com.obvovan.customers.base;

/**
 * The plain presenter for screens that make no requests of their own: it only runs the view's
 * setup hooks.
 */
public class Presenter extends BasePresenter<IBaseView> {

    public Presenter(IBaseView mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        mView = null;
    }
}
