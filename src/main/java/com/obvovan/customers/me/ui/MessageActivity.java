/*
 * Shows the message screen as two tabs, "提醒" and "系统", each backed by a fragment in a view pager,
 * with a tab strip kept in step with the pager. init builds the fragment adapter, sets up the tab
 * strip and then attaches the adapter to the pager. ViewPagerHelper.bind sends page changes to the
 * strip, and a tab click calls setCurrentItem with its index. The order of CHANNELS must match the
 * order in fragmentList, because tab i selects page i.
 */
package com.obvovan.customers.me.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.FragmentAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.util.NoDoubleClickListener;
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

public class MessageActivity extends BaseActivity<Presenter> implements IBaseView {
    private final static String TAG = MessageActivity.class.getName();

    /**
     * The trailing comma adds no element; the array holds exactly two titles.
     */
    private final static String[] CHANNELS = new String[]{"提醒", "系统",};

    @BindView(R.id.mi_message)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_message)
    CustomersViewPager mViewPager;
    /**
     * Fixed-size list backed by CHANNELS; it supplies both the tab count and the tab texts.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private FragmentAdapter fragmentAdapter;

    @Override
    protected void destory() {

    }

    @Override
    protected void initPresenter() {
        // The status bar is made transparent before the presenter is set up.
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        // A new list with new fragment instances is built for each init call.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList());
        initMagicIndicator();
        mViewPager.setAdapter(fragmentAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_message_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Both fragments receive the same bundle object; the list order defines the page indexes 0 and
     * 1.
     */
    private List<Fragment> fragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MessageRemindFragment.newInstance(bundle));
        fragmentList.add(MessageSystemFragment.newInstance(bundle));
        return fragmentList;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With setAdjustMode(true) below, the titles share the strip's full width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard makes an absent list show no tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MessageActivity.this, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MessageActivity.this, R.color.main_black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured by the click listener, so each tab
                        // switches to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 20dp, rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then catches up while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(MessageActivity.this, R.color.main_color));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        mIndicator.setNavigator(commonNavigator);
        // Without this binding, swiping pages would not move the indicator or recolour the titles.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

}
