package com.obvovan.customers.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base page: inflates the subclass layout, binds its views and builds its presenter, then loads
 * lazily. Pages sit in ViewPagers (often inside a page of another ViewPager), so a page counts as
 * shown when it is its pager's current page and every page around it is shown too: loadData() runs
 * the first time a page's view is shown, refreshData() each time it is shown again.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IBaseView {
    protected T mPresenter;
    protected Bundle bundle;
    private boolean isViewCreated;
    private boolean isShown;
    private boolean isFirstShow = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        // A new view holds no data yet, so it loads again when shown.
        isFirstShow = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        checkShown();
    }

    /**
     * The pager adapters mark their current page with this hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkShown();
    }

    /**
     * The bound views stay set: subclasses still use them after calling super.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isShown = false;
        if (mPresenter != null) {
            mPresenter.removeView();
        }
    }

    private void checkShown() {
        Fragment parent = getParentFragment();
        boolean parentShown = parent == null || (parent instanceof BaseFragment ? ((BaseFragment<?>) parent).isShown : parent.getUserVisibleHint());
        boolean shown = isViewCreated && getUserVisibleHint() && parentShown;
        if (shown == isShown) {
            return;
        }
        isShown = shown;
        if (shown) {
            if (isFirstShow) {
                isFirstShow = false;
                loadData();
            } else {
                refreshData();
            }
        }
        // Pages inside this page follow it.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment<?>) child).checkShown();
                }
            }
        }
    }

    protected abstract int provideContentViewId();

    /**
     * Must assign mPresenter and call its init(); runs once the views are bound.
     */
    protected abstract void initPresenter();

    protected abstract void loadData();

    protected abstract void refreshData();
}
