/*
 * Shows the order tab: a title padded below the status bar and a pager of three OrderChildFragment
 * pages, with a MagicIndicator tab strip above it. Each page gets an "orderType" argument chosen
 * by its position. init builds the pages, sets up the indicator and then gives the pager its
 * adapter. ViewPagerHelper keeps the strip in step with swipes, and tapping a title moves the
 * pager. The data, listener and refresh hooks do nothing here.
 */
package com.obvovan.customers.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.FragmentAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.util.DensityUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.widget.CustomersViewPager;
import com.obvovan.customers.widget.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderFragment extends BaseFragment<Presenter> implements IBaseView {

    /**
     * Tab titles for in progress, completed and cancelled. Their positions also fix each page's
     * orderType: index 0 maps to 1, 1 to 2, and 2 to 3.
     */
    private static final String[] CHANNELS = new String[]{"进行中", "已完成", "已取消"};
    /**
     * Fixed-size list backed by CHANNELS, so the indicator shows exactly as many titles as
     * fragmentList builds pages.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;

    @BindView(R.id.nsvp_order)
    CustomersViewPager mViewPager;

    @BindView(R.id.mi_order)
    MagicIndicator mIndicator;

    private FragmentAdapter fragmentAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }

    public static OrderFragment newInstance(Bundle bundle) {
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {

        // Top padding is the status bar height plus 15dp, and bottom padding is 15dp. For example,
        // with a 72px status bar at density 3, the top is 72 + 45 = 117px and the bottom is 45px.
        int titleHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        int titlePadding = DensityUtils.dip2px(getContext(), 15);
        tvOrderTitle.setPadding(0, titleHeight + titlePadding, 0, titlePadding);

        // Uses the child fragment manager, so the pages are nested inside this fragment.
        // fragmentList creates new page instances on every call.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList());

        initMagicIndicator();

        mViewPager.setAdapter(fragmentAdapter);

    }

    private List<Fragment> fragmentList() {
        List<Fragment> list = new ArrayList<>();
        // Every index past 1 falls to the default case, so a fourth channel would also get
        // orderType 3.
        for (int i = 0; i < CHANNELS.length; i++) {
            Bundle orderBundle = new Bundle();
            switch (i) {
                case 0:
                    orderBundle.putInt("orderType", 1);
                    break;
                case 1:
                    orderBundle.putInt("orderType", 2);
                    break;
                default:
                    orderBundle.putInt("orderType", 3);
                    break;
            }
            OrderChildFragment orderChildFragment = OrderChildFragment.newInstance(orderBundle);
            list.add(orderChildFragment);
        }
        return list;
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per channel; the null check returns zero titles instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends between the normal and selected colors as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.main_black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each title jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line with 2dp rounded corners instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.main_color));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        mIndicator.setNavigator(commonNavigator);
        // Binding comes last, after the navigator is attached to the indicator.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }
}
