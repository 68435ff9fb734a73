/*
 * Coupon screen that pages between a valid tab and an invalid tab, each backed by its own
 * fragment. init builds the fragment adapter, sets up a MagicIndicator navigator with one title
 * per entry in mDataList, and attaches the adapter to the ViewPager. ViewPagerHelper then keeps
 * tab selection and page scrolling in step. The inherited bundle is passed to both fragments as
 * their arguments.
 */
package com.obvovan.customers.me.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.FragmentAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 优惠券页面
 */
public class CouponActivity extends BaseActivity<Presenter> implements IBaseView {

    @BindView(R.id.mi_coupon)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_coupon)
    ViewPager mViewPager;
    private FragmentAdapter fragmentAdapter;
    /**
     * Tab titles in page order. Index 0 ("valid") pairs with CouponNotUsedFragment and index 1
     * ("invalid") with CouponUsedFragment, so this array and fragmentList must keep the same
     * length and order.
     */
    private final static String[] CHANNELS = new String[] { "有效", "无效"};
    /**
     * A fixed-size list view over CHANNELS; the titles and the tab count both come from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Both base-layout visibility flags are set false; going back is handled by this layout's
        // own iv_coupon_back view in initListener.
        setBaseLayoutVisib(false,false);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList());
        // The titles come from mDataList, not from the fragment adapter, so the indicator can be
        // built before the adapter is attached.
        initMagicIndicator();
        mViewPager.setAdapter(fragmentAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_coupon_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void destory() {

    }

    private List<Fragment> fragmentList(){
        List<Fragment> list = new ArrayList<>();
        // Both fragments receive the same bundle instance as arguments; a null bundle is accepted
        // by setArguments.
        list.add(CouponNotUsedFragment.newInstance(bundle) );
        list.add(CouponUsedFragment.newInstance(bundle));
        return list;
    }

    //初始化指示器
    private void initMagicIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置比例
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by reporting zero tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // A colour-transition title blends between the normal and selected colours as the
                // pager is swiped.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mDataList.get(i));
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(CouponActivity.this,R.color.color_666666));
                titleView.setSelectedColor(ContextCompat.getColor(CouponActivity.this,R.color.main_black));
                // Tapping a title jumps the pager to the page at the same index.
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(i) );
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(CouponActivity.this,R.color.main_color));
                return indicator;
            }
        });

        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        mIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator so both stay in step.
        ViewPagerHelper.bind(mIndicator, mViewPager);

    }

}
