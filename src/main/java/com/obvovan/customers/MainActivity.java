/*
 * Runs the app's main screen: a three-page pager (home, orders, me) switched only by the bottom
 * tabs, a chain of startup popups, location lookup and push-click handling. The presenter's
 * version, coupon and advertisement answers go through waitForWindow, which queues them until the
 * content view is attached and then replays them in arrival order. The popups hand off to each
 * other through their dismiss listeners, so one popup's dismissal decides which one shows next.
 * cityCode and cityName are shared by location fixes, the open-city check, the coupon request and
 * the CityData event. initPresenter must create mPresenter before anything calls it, and
 * initListener reads the popups that init creates, so init has to run first.
 */
package com.obvovan.customers;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.obvovan.customers.adapter.FragmentAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.MapLocation;
import com.obvovan.customers.bean.home.CityData;
import com.obvovan.customers.bean.home.GetCityData;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.home.UpApkResponse;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.event.CommentSuccessEvent;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.event.OpenLocationEvent;
import com.obvovan.customers.event.PushClickEvent;
import com.obvovan.customers.home.mvp.presenter.MainPresenter;
import com.obvovan.customers.home.mvp.view.IMainView;
import com.obvovan.customers.home.ui.HomeFragment;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.me.ui.MeFragment;
import com.obvovan.customers.me.ui.WebActivity;
import com.obvovan.customers.order.ui.OrderAirDetailsActivity;
import com.obvovan.customers.order.ui.OrderDetailsSheetActivity;
import com.obvovan.customers.order.ui.OrderFragment;
import com.obvovan.customers.permission.MainActivityPermissionsDispatcherCopy;
import com.obvovan.customers.permission.PermissionGuardDialogUtil;
import com.obvovan.customers.permission.bean.PermissionGroup;
import com.obvovan.customers.util.DialogUtils;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.FileUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.NoSlidingViewPager;
import com.obvovan.customers.widget.popoup.AdvertisementPopoup;
import com.obvovan.customers.widget.popoup.AgreementPopoup;
import com.obvovan.customers.widget.popoup.CouponPopoup;
import com.obvovan.customers.widget.popoup.OpenNotificationPopoup;
import com.obvovan.customers.widget.popoup.VersionUpApkPopoup;
import com.permissionx.guolindev.PermissionX;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Takes the presenter's callbacks through IMainView and receives Tencent location fixes through
 * TencentLocationListener; both arrive on this one instance, so they share the city and popup
 * fields below.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IMainView, TencentLocationListener {

    private static final String TAG = com.obvovan.customers.MainActivity.class.getName();
    @BindView(R.id.vp_fragment_list_top)
    NoSlidingViewPager noSlidingViewPager;
    @BindView(R.id.iv_index_bottom_bar_home_image)
    ImageView ivHome;
    @BindView(R.id.tv_index_bottom_bar_home)
    TextView tvHome;
    @BindView(R.id.iv_index_bottom_bar_order_image)
    ImageView ivOrder;
    @BindView(R.id.tv_index_bottom_bar_order)
    TextView tvOrder;
    @BindView(R.id.iv_index_bottom_bar_me_image)
    ImageView ivMe;
    @BindView(R.id.tv_index_bottom_bar_me)
    TextView tvMe;
    /**
     * Root layout whose background is white on the home page and a light grey on the order and me
     * pages.
     */
    @BindView(R.id.cl_main)
    ConstraintLayout clMian;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    private OpenNotificationPopoup notificationPopoup;
    private VersionUpApkPopoup upApkPopoup;
    private CouponPopoup couponPopoup;
    /**
     * These two flags both become true as soon as either the coupon popup or the advertisement
     * popup is dismissed, so the two chain into each other at most once.
     */
    private boolean isAdvertisementClose;
    private boolean isCouponClose;
    /**
     * Update type from the server: 1 hides the cancel button, and the update popup's
     * onBeforeDismiss allows closing only when this is 2.
     */
    private int force;
    private UpApkResponse upApkResponse;
    private List<CouponResponse> couponResponses;
    private TencentLocationManager tencentLocationManager;
    /**
     * Becomes true after the first successful fix; from then on a fix refreshes only cityName and
     * cityCode.
     */
    private boolean isLoaction;
    /**
     * Open cities from onOpenCitySuccess; null until that answer arrives, and isOpenCity treats
     * null or empty as "not open".
     */
    public List<CityData> list;

    private static final String[] PERMISSION_GETLOCATIONPERMISSION = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION};
    private AgreementPopoup agreementPopoup;
    private AdvertisementPopoup advertisementPopoup;
    private List<String> advertisementPics;
    /**
     * Set when the user leaves for system settings from the never-ask-again dialog, so the next
     * onResume re-runs the location permission check once.
     */
    private boolean isNeedRecheckPermission = false;
    /**
     * Answers that came before the window was up; null once it is.
     */
    private List<Runnable> heldAnswers = new ArrayList<>();

    /**
     * Default city used until a fix replaces it, and published as the fallback location when
     * permission is denied.
     */
    private String cityName = "北京市", cityCode = "110100";
    /**
     * 请求客服电话所用的城市编码
     */
    private String cityCodePhone = "110100";
    /**
     * Starts at 1 and is bumped to 2 on the first failed fix, so failures request the open-city
     * list only once.
     */
    private int locationError = 1;

    /**
     * 当点击时调用该方法
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Maps each bottom-tab id to a page index: home 0, order 1, me 2. The status bar is
            // made transparent for home and me but not for orders.
            switch (v.getId()) {
                case R.id.rl_index_bottom_bar_home:
                    setCurrentItemFirst();
                    break;
                case R.id.rl_index_bottom_bar_order:
                    // The order tab needs a stored non-empty token; without one the pager stays on
                    // its current page and the login screen opens instead.
                    if (!TextUtils.isEmpty(userToken())) {
                        clMian.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.color_f7f7f7));
                        StatusBarUtils.setStatusBarTransparent(MainActivity.this, false);
                        noSlidingViewPager.setCurrentItem(1);
                        iconClickView(false, true, false);
                    } else {
                        toLogin();
                    }
                    break;
                case R.id.rl_index_bottom_bar_me:
                    clMian.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.color_f7f7f7));
                    StatusBarUtils.setStatusBarTransparent(MainActivity.this, true);
                    noSlidingViewPager.setCurrentItem(2);
                    iconClickView(false, false, true);
                    break;
            }
        }
    };

    /**
     * 创建订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrderEvent(CreateOrderEvent createOrderEvent) {
        // Does the same page switch as the order tab but skips the token check.
        clMian.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.color_f7f7f7));
        StatusBarUtils.setStatusBarTransparent(MainActivity.this, false);
        noSlidingViewPager.setCurrentItem(1);
        iconClickView(false, true, false);
    }

    /**
     * 地图上的定位按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenLocationEvent(OpenLocationEvent openLocationEvent) {
        MainActivityPermissionsDispatcherCopy.getLocationPermissionWithPermissionCheck(this);
    }

    /**
     * 评价成功后重新请求优惠券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccessEvent(CommentSuccessEvent commentSuccessEvent) {
        // Coupon requests use receiveType 3 at startup, 1 on a new intent and 2 here; the request
        // is sent only when a token is stored.
        requestHomeCouponList(2);
    }

    /**
     * 点击推送通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushClickEvent(PushClickEvent pushClickEvent) {
        // With live activities the order screen opens directly: isAir 1 opens the air-order
        // details and 2 the sheet details, and any other value opens nothing. Otherwise the app's
        // task is brought to the front.
        if (CustomersApp.getInstance().getActivityCount() > 0) {
            Bundle bundle01 = new Bundle();
            bundle01.putString("orderNo", pushClickEvent.getOrderNo());
            bundle01.putInt("orderType", 1);
            if (pushClickEvent.getIsAir() == 1) {
                IntentUtils.getIntance().intent(this, OrderAirDetailsActivity.class, bundle01);
            }
            if (pushClickEvent.getIsAir() == 2) {
                IntentUtils.getIntance().intent(this, OrderDetailsSheetActivity.class, bundle01);
            }
        } else {
            moveToFront();
        }
    }

    /**
     * 初始化Presenter并注册事件
     */
    @Override
    protected void initPresenter() {
        // Registers on EventBus before the presenter exists and sets isOpenCity to true as a
        // default, which eventToMsg later overwrites with the real check.
        StatusBarUtils.setStatusBarTransparent(this, true);
        //注册event事件
        EventBusUtils.getIntance().register(this);
        CustomersApp.getInstance().setValues("isOpenCity", true);
        mPresenter = new MainPresenter(this);
        mPresenter.init();
    }

    /**
     * 窗口获得焦点且已同意协议时初始化SDK
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The SDK starts on every gain of focus once the agreement key is stored; until then it
        // starts only when the user accepts the agreement.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (SharedPreUtils.contains(this, "agreementHome")) {
                CustomersApp.initSdk();
            }
        }
    }

    /**
     * 获取界面焦点，当前这个方法肯定会被调用
     */
    @Override
    protected void onResume() {
        // Asks for the version on each resume, so requestVersionSuccess can run many times; after
        // the window is attached it runs at once instead of being queued.
        super.onResume();
        //获取到版本信息
        mPresenter.requrstVersion(null);

        // The flag is cleared before the check so that returning from settings triggers exactly
        // one re-check.
        if (isNeedRecheckPermission) {
            isNeedRecheckPermission = false;
            MainActivityPermissionsDispatcherCopy.getLocationPermissionWithPermissionCheck(this);
        }
    }

    /**
     * 界面销毁
     */
    @Override
    protected void destory() {
        // Removes this listener from the location manager so no further fixes arrive after
        // destruction.
        EventBusUtils.getIntance().unregister(this);
        if (tencentLocationManager != null) {
            tencentLocationManager.removeUpdates(this);
        }
    }

    /**
     * 设置不可滑动，并设置默认首页Home
     */
    @Override
    public void init() {
        // Builds the pager, creates each popup only if it is missing, and then decides which
        // first-launch path to take.
        setBaseLayoutVisib(false, false);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments());
        noSlidingViewPager.setAdapter(fragmentAdapter);
        noSlidingViewPager.setScroll(false); // 禁用滑动
        noSlidingViewPager.setCurrentItem(0);
        noSlidingViewPager.setOffscreenPageLimit(0);

        Log.d(TAG, "签名：" + FileUtils.getIntance().getSignInfo(this));

        //创建通知权限的对话框
        if (null == notificationPopoup)
            notificationPopoup = new OpenNotificationPopoup(this);
        //创建版本更新的对话框
        if (null == upApkPopoup)
            upApkPopoup = new VersionUpApkPopoup(this);
        //创建优惠券对话框
        if (null == couponPopoup)
            couponPopoup = new CouponPopoup(this);
        //创建协议对话框
        if (null == agreementPopoup) {
            agreementPopoup = new AgreementPopoup(this);
        }
        // A missing agreement key means the agreement must be accepted first; the accept branch in
        // initListener then does the notification prompt and location start that the else branch
        // does here.
        if (!SharedPreUtils.contains(this, "agreementHome")) {
            agreementPopoup.showPopupWindow();
        } else {
            notificationPopShow();
            setUpMapIfPermitted();
        }
        //创建广告页
        if (null == advertisementPopoup) {
            advertisementPopoup = new AdvertisementPopoup(this);
        }
        // The popups above wait on the content view; this listener comes after theirs, so the held
        // answers run once those popups are shown.
        findViewById(android.R.id.content).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                // Posting puts the replay after the current attach pass, once the popups shown
                // above are actually up and isShowing() reports them.
                v.post(() -> {
                    // heldAnswers is cleared before the loop runs, so each replayed call sees
                    // waitForWindow return false and goes ahead instead of queuing itself again.
                    List<Runnable> answers = heldAnswers;
                    heldAnswers = null;
                    for (Runnable answer : answers) {
                        answer.run();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * 通知未开启时弹出是否打开push权限的弹框
     */
    private void setUpMapIfPermitted() {
        // Either location permission is enough to start updates. Nothing is requested from the
        // user here, so without a grant no location starts.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setUpMap();
        }
    }

    private void notificationPopShow() {
        // The prompt shows only while notifications are off; its dismiss listener then continues
        // the chain with update, coupon or advertisement.
        if (!SharedPreUtils.isNotificationEnabled(this)) {
            if (null != notificationPopoup)
                notificationPopoup.showPopupWindow();
        }
    }

    /**
     * 初始化全局值并请求首页数据
     */
    @Override
    public void initData() {
        // The global city is reset to the default before any fix, and the startup coupon request
        // uses receiveType 3.
        CustomersApp.getInstance().setValues("token", userToken());
        CustomersApp.getInstance().setValues("cityCode", "110100");
        CustomersApp.getInstance().setValues("cityName", "北京市");
        requestServicePhone();
        requestLoginTime();
        requestHomeCouponList(3);

        mPresenter.requestAdvertisement();
    }

    /**
     * 设置菜单项和弹框的监听
     */
    @Override
    public void initListener() {
        // Uses fields of the popups that init creates; if called before init it would hit null
        // popups.
        findViewById(R.id.rl_index_bottom_bar_home).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.rl_index_bottom_bar_order).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.rl_index_bottom_bar_me).setOnClickListener(noDoubleClickListener);
        /** 立即开启 */
        notificationPopoup.tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JPushInterface.goToAppNotificationSettings(MainActivity.this);
                notificationPopoup.dismiss();
            }
        });
        /**
         * 确定升级
         */
        upApkPopoup.tvRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Disables the confirm button and shows the progress text before the download
                // starts; onComplete and onFail turn it back on.
                setPopoupSubmitEnabled(false);
                downApkServiceStart();
            }
        });
        /**
         * 取消升级
         */
        upApkPopoup.tvLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                upApkPopoup.dismiss();
            }
        });
        /**
         * 升级窗口关闭
         */
        upApkPopoup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public boolean onBeforeDismiss() {
                // Returning false blocks the dismissal, so for any update type other than 2 the
                // cancel button and outside taps cannot close this popup.
                return force == 2;
            }

            @Override
            public void onDismiss() {
                // After the update popup closes, coupons take priority over the advertisement, and
                // each is skipped once it has already been dismissed.
                if (isCouponResponses() && !couponPopoup.isShowing() && !isCouponClose) { //优惠券列表
                    couponePopShow();
                } else if (isAdvertisementPics() && !advertisementPopoup.isShowing() && !isAdvertisementClose) {
                    advertisementPopoupShow();
                }
            }
        });

        /**
         * 协议
         */
        agreementPopoup.setOnAdapterItemListener((v, postion, object) -> {
            // Positions come from the agreement popup: 1 opens the user agreement page, 2 the
            // privacy page, 3 accepts and 4 refuses.
            Bundle bundle;
            switch (postion) {
                case 1: //用户协议
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("title", getResources().getString(R.string.activity_user_agreement));
                    IntentUtils.getIntance().intent(this, WebActivity.class, bundle);
                    break;
                case 2: //隐私政策
                    bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("title", getResources().getString(R.string.activity_privacy_agreement));
                    IntentUtils.getIntance().intent(this, WebActivity.class, bundle);
                    break;
                case 3: //同意协议
                    // This stored key is what init and onWindowFocusChanged check on later
                    // launches to skip the agreement.
                    SharedPreUtils.put(this, "agreementHome", "agreementHome");
                    CustomersApp.initSdk();
                    // Coupons that arrived while the agreement was open were held back by
                    // onHomeCouponListccess, so they are shown here, or after the notification
                    // prompt when that shows.
                    if (!SharedPreUtils.isNotificationEnabled(this)) {
                        // The coupons follow later through the notification prompt's dismiss chain
                        // instead of being shown here.
                        notificationPopShow();
                    } else if (isCouponResponses()) {
                        couponPopoup.showPopupWindow();
                    }
                    setUpMapIfPermitted();
                    break;
                case 4: //拒绝协议
                    // Refusing closes the activity, because nothing else may start before the
                    // agreement is accepted.
                    agreementPopoup.dismiss();
                    finish();
                    break;
            }
        });
        /**
         * 广告
         */
        advertisementPopoup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Example: the advertisement shows first and is dismissed while isCouponClose is
                // still false, so the coupons open. When the coupons are dismissed,
                // isAdvertisementClose is already true, so the chain stops.
                if (isCouponResponses() && !couponPopoup.isShowing() && !isCouponClose) { //优惠券列表
                    couponePopShow();
                }
                // Setting both flags here stops the coupon and advertisement popups from reopening
                // each other.
                isAdvertisementClose = true;
                isCouponClose = true;
            }
        });
        /**
         * 优惠
         */
        couponPopoup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Mirrors the advertisement's dismiss listener: coupons first, then at most one
                // advertisement, then both flags are set.
                if (isAdvertisementPics() && !advertisementPopoup.isShowing() && !isAdvertisementClose) { //广告
                    advertisementPopoupShow();
                }
                isCouponClose = true;
                isAdvertisementClose = true;
            }
        });
        /**
         * 通知提示
         */
        notificationPopoup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The notification prompt hands off by priority: update first, then coupons, then
                // the advertisement.
                if (isUpApkResponse()) {
                    upApkPopoupShow(); //跟新弹框
                } else if (isCouponResponses() && !couponPopoup.isShowing() && !isCouponClose) { //优惠券列表
                    couponePopShow();
                } else if (isAdvertisementPics() && !advertisementPopoup.isShowing() && !isAdvertisementClose) {
                    advertisementPopoupShow();
                }
            }
        });
    }

    /**
     * 将fragment放入集合中
     */
    private List<Fragment> fragments() {
        // The order of adding fixes the page indexes 0, 1 and 2 that the tab handlers and events
        // pass to setCurrentItem.
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(HomeFragment.newInstance(bundle));
        fragmentList.add(OrderFragment.newInstance(bundle));
        fragmentList.add(MeFragment.newInstance(bundle));
        return fragmentList;
    }

    /**
     * 点击切换图片和文字
     */
    private void iconClickView(boolean isTrueHome, boolean isTrueOrder, boolean isTrueMe) {
        // Each call in this class passes exactly one true flag, so one tab shows the "on" icon and
        // main color and the other two are grey.
        ivHome.setImageResource(isTrueHome ? R.drawable.tab_home_on : R.drawable.tab_home_un);
        ivOrder.setImageResource(isTrueOrder ? R.drawable.tab_order_on : R.drawable.tab_order_un);
        ivMe.setImageResource(isTrueMe ? R.drawable.tab_me_on : R.drawable.tab_me_un);
        tvHome.setTextColor(isTrueHome ? ContextCompat.getColor(MainActivity.this, R.color.main_color) : ContextCompat.getColor(MainActivity.this, R.color.color_999999));
        tvOrder.setTextColor(isTrueOrder ? ContextCompat.getColor(MainActivity.this, R.color.main_color) : ContextCompat.getColor(MainActivity.this, R.color.color_999999));
        tvMe.setTextColor(isTrueMe ? ContextCompat.getColor(MainActivity.this, R.color.main_color) : ContextCompat.getColor(MainActivity.this, R.color.color_999999));
    }

    /**
     * 获取用户的token
     */
    private String userToken() {
        // An empty string stands for "no token"; the order tab checks it with TextUtils.isEmpty.
        String accessToken = (String) SharedPreUtils.get(this, "token", "");
        return accessToken;
    }

    /**
     * 当用户没有登陆token为空时
     */
    private void toLogin() {
        ToastUtil.show(getApplicationContext(), "请先登录");
        // Puts type 0 into the activity's bundle before opening the phone-code login screen.
        bundle.putInt("type", 0);
        IntentUtils.getIntance().intent(this, CodePhoneActivity.class, bundle);
    }

    /**
     * 请求登陆时间接口
     */
    private void requestLoginTime() {
        // Checks only that the token key exists, not that its value is non-empty, before asking
        // for the login time.
        if (SharedPreUtils.contains(this, "token")) {
            mPresenter.requestLoginTime(SharedPreUtils.userToken(this));
        }
    }

    /**
     * 请求主页优惠券参数
     */
    private void requestHomeCouponList(int receiveType) {
        // Sends the current cityCode, which a location fix or isOpenCity may have changed since
        // startup; receiveType goes as a string.
        if (SharedPreUtils.contains(this, "token")) {
            Map map = new HashMap<>();
            map.put("receiveType", String.valueOf(receiveType));
            map.put("cityCode", cityCode);
            mPresenter.requestHomeCouponList(map);
        }
    }

    /**
     * 使用动态授权 向用户授权使用定位权限
     */
    protected void locationPermission() {
        // PermissionX asks for both location permissions and shows the explain dialog on denial;
        // only a full grant starts location updates.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        setUpMap();
                    } else { //授权无效，用户没有选择定位权限
                        /**
                         * 默认选择city，并且请求服务器获得城市支持中心
                         */
                        MapLocation location = new MapLocation();
                        location.setCityCode(cityCode);
                        location.setCity(cityName);
                        CustomersApp.getInstance().setLocation(location);
                        requestOpenCityRequest();
                        DialogUtils.getIntance().showMessageDialog(this,
                                R.string.tips_permission_location_title,
                                R.string.tips_permission,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });
    }

    /**
     * 调用mPresenter去请求接口
     */
    private void requestOpenCityRequest() {
        mPresenter.getOpenCityRequest(null);
    }

    /**
     * 定位
     */
    private void setUpMap() {
        //设置为true接口可正常使用
        TencentMapInitializer.setAgreePrivacy(true);
        tencentLocationManager = TencentLocationManager.getInstance(this);
        TencentLocationRequest request = TencentLocationRequest.create();
        // Fixes are requested every 10 seconds (10 * 1000 ms) with GPS allowed, and each one comes
        // back through onLocationChanged.
        request.setInterval(10 * 1000);
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        tencentLocationManager.requestLocationUpdates(request, this);
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        LoggerUtils.d(TAG, "location  error:" + error + ", reason:" + reason);
        // Only a non-null location with ERROR_OK counts as a fix; anything else goes to the
        // single-retry branch below.
        if (null != tencentLocation && error == TencentLocation.ERROR_OK) {
            DialogUtils.getIntance().locIgnoredDialogDismiss();
            LoggerUtils.d(TAG, "------------------定位成功----------------");
            // The city follows every fix; isOpenCity checks it against the open cities.
            cityName = tencentLocation.getCity();
            cityCode = tencentLocation.getCityCode();
            // The full location is published only for the first fix. Later fixes only refresh
            // the city.
            if (!isLoaction) {
                MapLocation location = new MapLocation();
                location.setAddress(tencentLocation.getAddress());
                location.setDistrict(tencentLocation.getDistrict());
                location.setCity(tencentLocation.getCity());
                location.setCityCode(tencentLocation.getCityCode());
                location.setProvince(tencentLocation.getProvince());
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                location.setStreet(tencentLocation.getStreet());
                location.setStreetNo(tencentLocation.getStreetNo());
                CustomersApp.getInstance().setLocation(location);
                // The list request leads to onOpenCitySuccess, which publishes the city; when a
                // list is already held, this fix does not trigger it.
                if (null == list || list.size() == 0) {
                    requestOpenCityRequest();
                }
                isLoaction = true;
                // Publishes the flag too, so other screens can tell that a real fix has happened.
                CustomersApp.getInstance().setLocation(isLoaction);
            }
            // The joined province-to-city-code string is built only for the debug log.
            StringBuffer buffer = new StringBuffer();
            buffer.append(tencentLocation.getProvince()).append("-")
                    .append(tencentLocation.getCity()).append("-")
                    .append(tencentLocation.getDistrict()).append("-")
                    .append(tencentLocation.getStreet()).append("-")
                    .append(tencentLocation.getAreaStat()).append("-")
                    .append(tencentLocation.getCityCode());
            LoggerUtils.d(TAG, "buffer:" + buffer);
        } else {
            // The first failure requests the open-city list so the default city still gets
            // published; later failures only log.
            if (locationError == 1) {
                requestOpenCityRequest();
                locationError++;
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * 按下返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exitBy2Click; super is not called and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * 静态私有变量，真为退出，假为不退出
     */
    private static Boolean isExit = false;

    /**
     * 2秒内连续点击两次，退出应用
     */
    private void exitBy2Click() {
        // Example: the first back press at 0 ms sets the flag and shows the toast, and a second
        // press before 2000 ms moves the task to the background without finishing it. A press
        // after the timer thread has reset the flag starts over.
        if (isExit == false) {
            isExit = true;
            ToastUtil.show(getApplicationContext(), "再按一次退出程序");
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    //User clicked,got no setcond click.
                    isExit = false;
                }
            }, 2000);
        } else {
            moveTaskToBack(false);
        }
    }

    protected void moveToFront() {
        // Brings forward every running task whose base activity's short name contains the app
        // package, using MOVE_TASK_WITH_HOME.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            LoggerUtils.e(TAG, "moveToFront()----------------------");
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(Integer.MAX_VALUE);
            for (int i = 0, size = taskInfoList.size(); i < size; i++) {
                LoggerUtils.e(TAG, "Application executed : "
                        + taskInfoList.get(i).baseActivity.toShortString()
                        + "\t\t ID: " + taskInfoList.get(i).id + "");
                if (taskInfoList.get(i).baseActivity.toShortString().indexOf("com.obvovan.customers") > -1) {
                    am.moveTaskToFront(taskInfoList.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                }
            }
        }
    }

    /**
     * 开始下载新版本安装包
     */
    private void downApkServiceStart() {
        // Starts the download service and then binds to it; progress and the result come back
        // through onProgress, onComplete and onFail.
        mPresenter.startDownFileService();
        mPresenter.onBindService(this);
    }

    private void setPopoupSubmitEnabled(boolean enabled) {
        // Passing false shows the progress text and disables confirm, which blocks a second
        // download during one; true does the reverse.
        upApkPopoup.tvProgres.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        upApkPopoup.tvRight.setEnabled(enabled);
    }

    /**
     * 内部返回
     */
    @Override
    public boolean onBackPressedInternal() {
        // Back inside the base activity sends the task to the background before the base class
        // handles it.
        moveTaskToBack(false);
        return super.onBackPressedInternal();
    }

    /**
     * 获取客服电话
     */
    private void requestServicePhone() {
        // The token goes as the Authorization value, empty if the user is not logged in.
        // cityCodePhone changes only through onCityDataEvent, not through location fixes.
        String token = (String) SharedPreUtils.get(this, "token", "");
        Map map = new HashMap<String, String>();
        map.put("Authorization", token);
        map.put("cityCode", cityCodePhone);
        mPresenter.requestServicePhone(map);
    }

    /**
     * 请求版本号成功
     */
    @Override
    public void requestVersionSuccess(Object object) {
        // Answers that arrive before the window is up are queued and replayed later with the same
        // object.
        if (waitForWindow(() -> requestVersionSuccess(object))) {
            return;
        }
        upApkResponse = (UpApkResponse) object;
        if (isUpApkResponse()) {
            // The update type is stored only when the versions differ, so force keeps its previous
            // value when no update is needed.
            force = upApkResponse.getUpdateType();
            upApkPopoup.tvLeft.setVisibility(force == 1 ? View.GONE : View.VISIBLE);
            String versionName = upApkResponse.getVersionNumber();
            upApkPopoup.setTvCode("v" + versionName);
            upApkPopoup.setTvContent(upApkResponse.getVersionDescribe());
            // When another popup is up, the update waits: the notification prompt's dismiss chain
            // shows it, and otherwise the next onResume asks again.
            if (!notificationPopoup.isShowing() && !agreementPopoup.isShowing() && !couponPopoup.isShowing()) {
                upApkPopoupShow();
            }
        }
    }

    /**
     * 判断是否需要跟新
     */
    private boolean isUpApkResponse() {
        // An update is needed whenever the server version string differs from the installed
        // version name; e.g. "2.1.0" against "2.0.9" counts, and so would an older server version,
        // since only equality is tested.
        if (null == upApkResponse)
            return false;
        String version = SharedPreUtils.getAppVersionName(this);
        return !upApkResponse.getVersionNumber().equals(version);
    }

    /**
     * 弹出升级弹框
     */
    private void upApkPopoupShow() {
        upApkPopoup.showPopupWindow();
    }

    /**
     * 请求失败
     */
    @Override
    public void requestVersionFailure(BaseResponse baseResponse) {
        LoggerUtils.e(TAG, "requestVersionFailure.code:" + baseResponse.getCode() + ",error:" + baseResponse.getMsg());
    }

    @Override
    public void onProgress(int progress, String protxt) {
        // Pushes the download percentage and its text into the update popup.
        upApkPopoup.setProgressBar(progress);
        upApkPopoup.setTvProgres(protxt);
    }

    @Override
    public void onComplete(File data) {
        // Unbinds before handing the file to the installer and resets the popup buttons, so a
        // later update starts clean.
        mPresenter.onUnbindService(this);
        setPopoupSubmitEnabled(true);
        upApkPopoup.dismiss();
        SharedPreUtils.installApk(data, this);
    }

    @Override
    public void onFail(String errorinfo) {
        LoggerUtils.e(TAG, "onFail.code:" + errorinfo);
        // A failed download unbinds and re-enables confirm, so the user can try again from the
        // same popup.
        mPresenter.onUnbindService(this);
        setPopoupSubmitEnabled(true);
    }

    /**
     * 请求数据成功
     */
    @Override
    public void onRequestSuccess(Object data) {
        // Stores the service-phone answer globally for other screens; a null answer leaves the
        // previous value in place.
        ServicePhoneResponse response = (ServicePhoneResponse) data;
        if (null != response) {
            LoggerUtils.d(TAG, "客服电话：" + response.getCustomerServicePhone());
            CustomersApp.getInstance().setValues("servicePhoneResponse", response);
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onRequestFailure(BaseResponse baseResponse) {
        // Only a 401 shows the server message and broadcasts LoginOutEvent; other codes are only
        // logged.
        if (baseResponse.getCode() == 401) {
            ToastUtil.show(getApplicationContext(), baseResponse.getMsg());
            EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
        }
        LoggerUtils.e(TAG, "onRequestFailure.code:" + baseResponse.getCode() + ",error:" + baseResponse.getMsg());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * 新意图：需要时切回首页，并重新请求登录时间和优惠券
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The outLoginToMain key only has to be present; its value is ignored. Login time and
        // coupons (receiveType 1) are requested for every new intent, with or without extras.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                if (bundle.containsKey("outLoginToMain")) {
                    //当意图不为空且bundle不为空时
                    setCurrentItemFirst();
                }
            }
        }
        requestLoginTime();
        requestHomeCouponList(1);
    }

    /**
     * 切换到首页
     */
    private void setCurrentItemFirst() {
        // Resets the white background and the transparent status bar that the other tabs change.
        clMian.setBackgroundColor(Color.WHITE);
        StatusBarUtils.setStatusBarTransparent(this, true);
        noSlidingViewPager.setCurrentItem(0);
        iconClickView(true, false, false);
    }

    /**
     * 获取开放城市列表成功
     */
    @Override
    public void onOpenCitySuccess(Object data) {
        // Storing the list before eventToMsg lets isOpenCity check the current city against it.
        list = (List<CityData>) data;
        eventToMsg();
    }

    /**
     * App内切换地区后重新获取客服电话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityDataEvent(GetCityData getCityData) {
        // Null or empty codes are ignored, so the service phone is re-requested only for a real
        // city.
        if (null != getCityData.getCityCode() && getCityData.getCityCode().length() > 0) {
            cityCodePhone = getCityData.getCityCode();
            requestServicePhone();
        }
    }

    @Override
    public void onOpenCityFailure(BaseResponse baseResponse) {
        LoggerUtils.e(TAG, "onOpenCityFailure.error:" + baseResponse.getMsg());
    }

    /**
     * 请求登录时间成功
     */
    @Override
    public void onLoginTimeuccess(Object data) {

    }

    /**
     * 请求登录时间失败
     */
    @Override
    public void onLoginTimeFailure(BaseResponse baseResponse) {
        LoggerUtils.e(TAG, "onLoginTimeFailure.error:" + baseResponse.getMsg());
    }

    /**
     * 获得优惠券
     */
    @Override
    public void onHomeCouponListccess(Object data) {
        // Coupon answers that arrive before the window is up are queued, like version answers.
        if (waitForWindow(() -> onHomeCouponListccess(data))) {
            return;
        }
        LoggerUtils.e(TAG, "onHomeCouponListccess-----------");
        couponResponses = (List<CouponResponse>) data;
        couponPopoup.setAdapterData(couponResponses);
        // The coupon popup shows only when no other popup is up and the list is non-empty;
        // otherwise a dismiss listener or the agreement accept shows it later.
        if (!notificationPopoup.isShowing() && isCouponResponses() && !agreementPopoup.isShowing() && !upApkPopoup.isShowing() && !advertisementPopoup.isShowing()) {
            couponePopShow();
        }
    }

    /**
     * 是否有优惠券
     */
    private boolean isCouponResponses() {
        // False for a null list or an empty list, so a server answer without coupons never opens
        // the popup.
        boolean val = true;
        if (null == couponResponses) {
            val = false;
        } else {
            if (couponResponses.size() <= 0) {
                val = false;
            }
        }
        return val;
    }

    /**
     * 显示优惠券
     */
    private void couponePopShow() {
        couponPopoup.showPopupWindow();
    }

    @Override
    public void onHomeCouponListFailure(BaseResponse baseResponse) {
        LoggerUtils.e(TAG, "onHomeCouponListFailure.error:" + baseResponse.getMsg());
    }

    @Override
    public void onAdvertisementSccess(Object data) {
        if (waitForWindow(() -> onAdvertisementSccess(data))) {
            return;
        }
        // Only the first picture is shown; an empty or null list leaves the advertisement popup
        // hidden.
        advertisementPics = (List<String>) data;
        if (isAdvertisementPics()) {
            advertisementPopoup.setPicture(advertisementPics.get(0));
            if (!notificationPopoup.isShowing() && !agreementPopoup.isShowing() && !upApkPopoup.isShowing() && !couponPopoup.isShowing()) {
                advertisementPopoupShow();
            }
        }
    }

    /**
     * Holds an answer that comes before the popups shown in init() are up: BasePopup shows them only
     * once the window is attached, and isShowing() is false until then.
     */
    private boolean waitForWindow(Runnable answer) {
        // Before the window is attached, each answer is added in arrival order and the caller
        // returns; after the replay the list is null and callers run directly.
        if (heldAnswers == null) {
            return false;
        }
        heldAnswers.add(answer);
        return true;
    }

    /**
     * 是否可以显示广告
     */
    private boolean isAdvertisementPics() {
        boolean view = true;
        if (null == advertisementPics) {
            view = false;
        } else {
            if (advertisementPics.size() <= 0) {
                view = false;
            }
        }
        return view;
    }

    /**
     * 弹出广告弹框
     */
    private void advertisementPopoupShow() {
        advertisementPopoup.showPopupWindow();
    }

    @Override
    public void onAdvertisementFailure(BaseResponse baseResponse) {
        LoggerUtils.e(TAG, "onAdvertisementFailure.error:" + baseResponse.getMsg());
    }

    /**
     * 是否开放城市地址
     */
    private boolean isOpenCity() {
        // Matches by city code. On a match cityName is replaced with the server's name; with no
        // match, or an empty list, the result is false and the fix's name stays.
        boolean isType = false;
        if (null == list || list.size() == 0)
            return isType;
        for (CityData data : list) {
            if (cityCode.equals(data.getCityCode())) {
                isType = true;
                cityCode = data.getCityCode();
                cityName = data.getCityName();
                break;
            }
        }
        return isType;
    }

    /**
     * 发送当前城市数据事件
     */
    private void eventToMsg() {
        // The open-city result is stored globally and the current city is posted as a CityData
        // event for other screens.
        CustomersApp.getInstance().setValues("isOpenCity", isOpenCity());
        CityData cityData = new CityData();
        cityData.setCityCode(cityCode);
        cityData.setCityName(cityName);
        EventBusUtils.getIntance().eventSendMsg(cityData);
    }

    /**
     * 获得定位权限后开始定位
     */
    public void getLocationPermission() {
        // Starts location updates directly without checking the grant itself.
        setUpMap();
    }

    /**
     * 再次阐述权限框
     */
    public void showRationaleForInit(final PermissionRequest request) {
        // The location group is listed only when at least one of the two location permissions is
        // still missing.
        List<PermissionGroup> list = new ArrayList<>();
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            list.add(new PermissionGroup(R.drawable.icon_permission_loc, getResources().getString(R.string.str_permission_location), getResources().getString(R.string.str_permission_location_desc)));
        }
        PermissionGuardDialogUtil.showRationaleDialog(this, request, list);
    }

    /**
     * 不允许使用定位权限后，再次请求定位权限
     */
    public void onInitDenied() {
        // A denial runs the same permission check again, so the request comes back.
        MainActivityPermissionsDispatcherCopy.getLocationPermissionWithPermissionCheck(this);
    }

    /**
     * 用户选择不再询问之后的弹窗
     */
    public void onInitNeverAskAgain() {
        List<PermissionGroup> list = new ArrayList<>();
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            list.add(new PermissionGroup(R.drawable.icon_permission_loc, getResources().getString(R.string.str_permission_location), getResources().getString(R.string.str_permission_location_desc)));
        }
        // The callback runs when the user chooses to open settings, and it arms the re-check that
        // onResume performs.
        PermissionGuardDialogUtil.showNeverAskAgainDialogCancelQuitApp(this, list, new PermissionGuardDialogUtil.OpenSettingCallback() {
            @Override
            public void callback() {
                isNeedRecheckPermission = true;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are forwarded to the dispatcher, which calls back into
        // getLocationPermission or the denial handlers above.
        MainActivityPermissionsDispatcherCopy.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
