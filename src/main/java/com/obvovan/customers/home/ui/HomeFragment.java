/*
 * Shows the home screen: a city label, a tab strip and a ViewPager with one child fragment per
 * service type the server returns for a city. loadData starts the loading shimmer and asks the
 * presenter for the tab list. onHomeTableTypeSuccess then rebuilds the titles, child fragments,
 * indicator and pager adapter from that list. City changes arrive as EventBus CityData events.
 * Each one re-requests the tabs for the new code, stores the city in app-wide values and
 * rebroadcasts it as GetCityData. init must run before initListener, because the popup created
 * there has its item listener attached later.
 */
package com.obvovan.customers.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.FragmentAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.bean.home.CityData;
import com.obvovan.customers.bean.home.GetCityData;
import com.obvovan.customers.bean.home.HomeTableResponse;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.event.OpenLocationEvent;
import com.obvovan.customers.event.StopLoadingEvent;
import com.obvovan.customers.home.mvp.presenter.HomePresenter;
import com.obvovan.customers.home.mvp.view.IHomeView;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.PublicDataManager;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.widget.popoup.ServicePhonePopoup;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {
    /**
     * Used as the log tag, and holds the fully qualified class name.
     */
    private static final String TAG = HomeFragment.class.getName();
    @BindView(R.id.tv_home_city)
    TextView tvCity;
    /**
     * Holds the child page fragments handed to the pager adapter. It is rebuilt on each successful
     * tab response.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.mindicator)
    MagicIndicator mIndicator;
    @BindView(R.id.cvp_home)
    ViewPager mViewPager;
    @BindView(R.id.cl_home_bar)
    ConstraintLayout clHomeBar;
    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;
    /**
     * The default city code, kept until a CityData event replaces it. loadData requests tabs with
     * the same literal.
     */
    private String cityCode = "110100";
    /**
     * Holds the tab titles shown by the indicator. It stays null until the first successful
     * response, and until then navigatorAdapter reports zero titles.
     */
    private List<String> mDataList;
    /**
     * Holds the raw tab list from the server. Its order matches fragmentList and mDataList.
     */
    private List<HomeTableResponse> homeTableInfoList;
    /**
     * Holds the service type name of the tab currently selected. It is set to the first tab on
     * load and updated on each page change.
     */
    private String tabName;
    /**
     * Created once in init and reused by every click of the floating button.
     */
    private ServicePhonePopoup phonePopoup;
    @BindView(R.id.fab_home)
    FloatingActionButton fabHome;

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread. The tab request uses the event's code directly, so it does not
     * depend on cityCode being updated first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityDataEvent(CityData info) {
        LoggerUtils.d(TAG, "--------------------------------------------------onCityDataEvent--------------------------------------------------");
        // An empty or null city name shows as an empty label.
        tvCity.setText(TextUtils.isEmpty(info.getCityName()) ? "" : info.getCityName());
        homeTableTypeRequest(info.getCityCode());
        this.cityCode = info.getCityCode();
        // Saves the chosen city in app-wide values, so other screens can read the current code and
        // name.
        CustomersApp.getInstance().setValues("cityCode", info.getCityCode());
        CustomersApp.getInstance().setValues("cityName", info.getCityName());
        // Built after cityCode has been updated, so listeners receive the new code. A missing name
        // is sent as an empty string.
        GetCityData getCityData = new GetCityData();
        getCityData.setCityCode(cityCode);
        getCityData.setCityName(!TextUtils.isEmpty(info.getCityName()) ? info.getCityName() : "");
        EventBusUtils.getIntance().eventSendMsg(getCityData);
    }

    /**
     * Stops the shimmer started in loadData and removes it from the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopLoadingEvent(StopLoadingEvent event) {
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter with this fragment as its view, which is how
        // onHomeTableTypeSuccess and onHomeTableTypeFailure get called back.
        mPresenter = new HomePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // The shimmer keeps running until a StopLoadingEvent arrives or the view is destroyed.
        stvLoading.startShimmer();
        homeTableTypeRequest("110100");
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers with each new view so city and loading events can reach this fragment. It is
        // unregistered in onDestroyView.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the shimmer animation and unregisters from EventBus. This matches the registration
        // in onViewCreated, so a destroyed view gets no further events.
        super.onDestroyView();
        stvLoading.stopShimmer();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        // The null check keeps a single popup across repeated init calls.
        if(phonePopoup == null){
            phonePopoup = new ServicePhonePopoup(getContext());
        }
        // Pads the top bar by the status bar height, so its content sits below the status bar.
        int height = StatusBarUtils.getStatusBarHeight(getActivity());
        clHomeBar.setPadding(0, height, 0, 0);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {
        // Without location permission or service, this asks the app to enable location. Otherwise
        // it opens the city picker.
        tvCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!CustomersApp.getInstance().isOpenLoccation()) { // 判断是否开启了定位
                    openLocation();
                } else {
                    IntentUtils.getIntance().intent(getActivity(), CityActivity.class, null);
                }
            }
        });
        fabHome.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reads the service phone data that was stored in app-wide values. When none is
                // stored, the click does nothing.
                ServicePhoneResponse servicePhoneResponse = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                if (servicePhoneResponse != null) {
                    phonePopoup.setResponse(servicePhoneResponse);
                    phonePopoup.showPopupWindow();
                }
            }
        });
        // Forwards each pager callback to the MagicIndicator, so the tab strip follows swipes as
        // well as taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.onPageSelected(position);
                // The bounds check skips the name update for a position the tab list does not
                // cover.
                if (homeTableInfoList.size() > position) {
                    tabName = homeTableInfoList.get(position).getServiceTypeName();
                }
                LoggerUtils.e(TAG, "onPageSelected-------");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
        // This relies on phonePopoup having been created in init. It places a call to the selected
        // item's service number.
        phonePopoup.setItemListener((v, position, item) -> {
            ServicePhoneResponse bean = (ServicePhoneResponse) item;
            if (bean !=null) {
                IntentUtils.getIntance().callPhone((AppCompatActivity) getActivity(), bean.getCustomerServicePhone());
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Builds one page per tab from its numeric id. Ids 1 and 4 both map to OrdinaryFragment, 2 to
     * DayMoveFragment and 3 to CompanyMoveFragment, and any other id adds no page. Each page
     * receives the id as a string and the type name in its arguments.
     */
    private void fragmentList() {
        // Cleared first, because each successful response builds the list again from scratch.
        fragmentList.clear();
        for (HomeTableResponse bean : homeTableInfoList) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_table_type", String.valueOf(bean.getId()));
            bundle.putString("bundle_table_name", bean.getServiceTypeName());
            switch (bean.getId()) {
                case 1:
                case 4:
                    fragmentList.add(OrdinaryFragment.newInstance(bundle));
                    break;
                case 2:
                    fragmentList.add(DayMoveFragment.newInstance(bundle));
                    break;
                case 3:
                    fragmentList.add(CompanyMoveFragment.newInstance(bundle));
                    break;
            }
        }
    }

    //发送请求
    private void homeTableTypeRequest(String cityCode) {
        // Sends the stored token in the Authorization entry along with the city code. The
        // presenter then performs the request and reports back through the IHomeView callbacks.
        String token = (String) SharedPreUtils.get(getContext(), "token", "");
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);
        map.put("cityCode", cityCode);
        mPresenter.homeTableTypeRequest(map);
    }

    /**
     * Supplies titles and the indicator line to the CommonNavigator, all read from mDataList.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int i) {
            // The title fades from the light pink normal color to white as its page becomes
            // selected.
            SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setText(mDataList.get(i));
            titleView.setNormalColor(Color.parseColor("#FFD7DA"));
            titleView.setSelectedColor(Color.WHITE);
            titleView.setTextSize(15);
            // Tapping a title moves the pager to the matching page. The pager's listener then
            // updates the indicator.
            titleView.setOnClickListener(v -> mViewPager.setCurrentItem(i));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // In exact mode the line is a fixed 20dp wide under the selected title, 2dp tall with
            // 2dp rounded ends.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
            indicator.setRoundRadius(UIUtil.dip2px(context, 2));
            // Uses different interpolators for the line's start and end edges, so it stretches and
            // then catches up as it moves between titles.
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColors(Color.WHITE);

            return indicator;
        }
    };

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        // With adjust mode on, the titles share the bar's width instead of scrolling.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(navigatorAdapter);
        navigator.setAdjustMode(true);
        mIndicator.setNavigator(navigator);
    }

    // 请求开启定位
    private void openLocation() {
        // Sends the request to enable location as type 1 over EventBus, for whichever component
        // handles OpenLocationEvent.
        OpenLocationEvent openLocationEvent = new OpenLocationEvent();
        openLocationEvent.setType(1);
        EventBusUtils.getIntance().eventSendMsg(openLocationEvent);
    }

    @Override
    public void onHomeTableTypeSuccess(Object t) {
        // This is an unchecked cast from the presenter's result. A null result leaves the previous
        // tabs and pages in place.
        homeTableInfoList = (List<HomeTableResponse>) t;
        if (homeTableInfoList == null) return;
        // Derives the title strings from the tab list, in the same order as the pages.
        mDataList = PublicDataManager.getIntance().tableStringList(homeTableInfoList);
        navigatorAdapter.notifyDataSetChanged();
        fragmentList();
        if (!homeTableInfoList.isEmpty()) {
            tabName = homeTableInfoList.get(0).getServiceTypeName();
        }
        // Uses the child fragment manager, because the pages are nested inside this fragment. A
        // fresh navigator and adapter are built on every response, replacing the old ones.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        initMagicIndicator();
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onHomeTableTypeFailure(int code, String msg) {
        // A failure is only logged. The current pages and the loading shimmer stay as they are.
        LoggerUtils.e(TAG, "onHomeTableTypeFailure:" + msg);
    }
}
