/*
 * Shows one tab page per car type returned for the current city and keeps the other screens
 * informed of which type is selected. loadData asks the presenter for the car types. Its success
 * callback builds the tab titles, builds one child fragment per entry, attaches them to the
 * ViewPager and posts the first entry on the event bus. Each later page selection updates index
 * and, one second later, posts the entry for that page. The bundle passed to newInstance supplies
 * the service type and name that every request, child fragment and posted entry carries. The
 * fragment also shows or hides the tab strip in response to app bar state events.
 */
package com.obvovan.customers.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.FragmentAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.event.AppBarStateChangeEvent;
import com.obvovan.customers.event.StopLoadingEvent;
import com.obvovan.customers.home.mvp.presenter.OrdinaryPresenter;
import com.obvovan.customers.home.mvp.view.IOrdinaryView;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.PublicDataManager;
import com.obvovan.customers.util.SharedPreUtils;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdinaryFragment extends BaseFragment<OrdinaryPresenter> implements IOrdinaryView {
    private static final String TAG = OrdinaryFragment.class.getName();
    /**
     * One child fragment per entry of carTableResponses, kept in the same order, so a page
     * position doubles as an index into that list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until the first successful car type request; set straight from the presenter's result.
     */
    private List<CarTableResponse> carTableResponses;
    private FragmentAdapter fragmentAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Tab titles derived from carTableResponses; while still null the navigator adapter reports
     * zero tabs.
     */
    private List<String> mDataList;

    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.cvp_ordinary)
    ViewPager mViewPager;

    /**
     * Position of the selected page, used by refreshData to pick the entry to resend; starts at
     * the first page.
     */
    private int index = 0;
    /**
     * Gates sendEventMsg: no entry is posted until a request has returned at least one car type.
     */
    private boolean isRequest;

    public static OrdinaryFragment newInstance(Bundle bundle) {
        OrdinaryFragment fragment = new OrdinaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists and unregistered in onDestroyView, so
        // appBarStateChangeEvent only touches mIndicator while the bound views are alive.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appBarStateChangeEvent(AppBarStateChangeEvent event) {
        if (event != null) {
            // Type 1 shows the tab strip; any other type hides it with GONE, so it also gives up
            // its layout space.
            if (event.getType() == 1) {
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                mIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void refreshData() {
        LoggerUtils.d(TAG, "refreshData------index:" + index);
        // Resends the entry for the page that is currently selected.
        sendMessage(carTableResponses.get(index));
    }

    @Override
    protected void initPresenter() {
        // Kept in the base class field read by params, sendMessage and fragmentList; a fragment
        // built without newInstance has no arguments here.
        bundle = getArguments();
        mPresenter = new OrdinaryPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        isRequest = false;
        // Keeps two pages on each side of the current one alive, so switching between nearby car
        // types does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Forwards each pager callback to the MagicIndicator so the tab strip tracks both swipes
        // and selections.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Stored at once so refreshData sees the new page even before the delayed post
                // below runs.
                index = position;
                mIndicator.onPageSelected(position);
                // Posts after a one second delay, using the captured position rather than index.
                // The size check drops the post if the list no longer covers that position when it
                // runs.
                new Handler().postDelayed(() -> {
                    if (carTableResponses.size() > position) {
                        sendMessage(carTableResponses.get(position));
                    }
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void loadData() {
        LoggerUtils.d(TAG, "loadData-------------");
        // The city code is read from the application-wide values; when it is absent or empty no
        // request is made and the tabs stay empty.
        String cityCode = (String) CustomersApp.getInstance().getValues("cityCode");
        if (!TextUtils.isEmpty(cityCode)) {
            mPresenter.carTypeRequest(params(cityCode));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home_ordinary;
    }

    /**
     * 请求参数
     */
    private Map<String, String> params(String cityCode) {
        // The token defaults to an empty string when none has been saved, so the Authorization
        // entry is always present in the map.
        String token = (String) SharedPreUtils.get(getContext(), "token", "");
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", token);
        if (bundle != null) {
            params.put("cityCode", cityCode);
            if (bundle.containsKey("bundle_table_type")) {
                params.put("serviceType", bundle.getString("bundle_table_type"));
            }
        }
        return params;
    }

    @Override
    public void onCarTypeSuccess(Object baseBean) {
        // The presenter's result is cast to a list of car types.
        carTableResponses = (List<CarTableResponse>) baseBean;
        initMagicIndicator();
        // An empty or null result stops here: isRequest stays false and no pages are created.
        if (carTableResponses != null && carTableResponses.size() > 0) {
            isRequest = true;
            // Titles are built from the same list as the pages, so tab n and page n describe the
            // same car type.
            mDataList = PublicDataManager.getIntance().carTypeTableStringList(carTableResponses);
            fragmentList();
            // The child fragment manager ties the pages' lifecycles to this fragment.
            fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
            // Rebuilt after mDataList is filled, since the navigator created above read a null
            // title list and had no tabs.
            initMagicIndicator();
            mViewPager.setAdapter(fragmentAdapter);
            // The first page is selected by default, so its entry is posted without waiting for a
            // page change.
            sendMessage(carTableResponses.get(0));
            // Posted only after at least one car type has loaded.
            EventBusUtils.getIntance().eventSendMsg(new StopLoadingEvent());
        }
    }

    private void sendMessage(CarTableResponse carTableResponse) {
        // Stamps the service type from the arguments onto the entry before it is posted, so
        // subscribers receive the entry together with the business type of this tab group.
        carTableResponse.setBusinessType(bundle.getString("bundle_table_type"));
        sendEventMsg(carTableResponse);
    }

    @Override
    public void onCarTypeFailure(int code, String message) {
        LoggerUtils.e(TAG, "onCarTypeFailure:" + message);
    }

    private void sendEventMsg(CarTableResponse carTableResponse) {
        try {
            // isRequest is set before the first sendMessage call in onCarTypeSuccess, so that
            // first post goes out.
            if (isRequest) {
                EventBusUtils.getIntance().eventSendMsg(carTableResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMagicIndicator() {
        mIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(getContext());
        // Keeps the selected title at about 35% of the strip's width when the strip scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        // Adjust mode is on for fewer than five car types and off from five upward; for example 4
        // entries gives true and 5 gives false.
        commonNavigator.setAdjustMode(carTableResponses.size() < 5);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
    }

    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            // While mDataList is still null the strip shows no titles instead of failing.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setText(mDataList.get(index));
            simplePagerTitleView.setTextSize(13);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.main_black));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.main_white));
            // The final parameter index shadows the field of the same name; each title moves the
            // pager to its own page, which in turn triggers onPageSelected.
            simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            WrapPagerIndicator indicator = new WrapPagerIndicator(context);
            // The wrap indicator is a filled shape behind the selected title, padded by 3 dp above
            // and below.
            indicator.setVerticalPadding(UIUtil.dip2px(context, 3));
            indicator.setFillColor(ContextCompat.getColor(getContext(), R.color.main_color));
            return indicator;
        }
    };

    private void fragmentList() {
        // Clearing first keeps the list aligned with carTableResponses when a request succeeds
        // more than once.
        fragmentList.clear();
        for (CarTableResponse carTableResponse : carTableResponses) {
            // Entries whose model name equals this literal get the artificial page layout; every
            // other entry gets the car-info page. Both get the same type, name and bundle values.
            if (carTableResponse.getModelName().equals("人工劳务")) {
                fragmentList.add(OrdinaryArtificialFragment.newInstance(carTableResponse.getModelType(), carTableResponse.getModelName(),
                        bundle.getString("bundle_table_type"), bundle.getString("bundle_table_name")));
            } else {
                fragmentList.add(OrdinaryCarInfoFragment.newInstance(carTableResponse.getModelType(), carTableResponse.getModelName(),
                        bundle.getString("bundle_table_type"), bundle.getString("bundle_table_name")));
            }
        }
    }

}
