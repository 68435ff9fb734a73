package com.obvovan.customers.base;

/**
 * Base of every presenter: holds the view it drives and runs the view's setup hooks.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V mView;

    public BasePresenter(V mView) {
        this.mView = mView;
    }

    /**
     * Runs the view's hooks in a fixed order: init() builds the views and helpers, initData() fills
     * them, initListener() wires them, so a listener may rely on what init() created.
     */
    public void init() {
        if (mView != null) {
            mView.init();
            mView.initData();
            mView.initListener();
        }
    }

    /**
     * Drops the view when its screen goes away, so late results reach no dead screen.
     */
    protected abstract void removeView();
}
