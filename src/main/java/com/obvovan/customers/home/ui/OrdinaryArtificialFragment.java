/*
 * Drives the manual-labour moving order screen: the user picks a start address, a date, a worker
 * count and a number of hours, sees a computed price, and moves on to a confirmation activity.
 * EventBus events arrive on the main thread and are filtered by modelName. A CarTableResponse
 * fills the shared CreateOrderBody and starts the presenter requests. Their success callbacks fill
 * the date popup, the banner and list items 1 to 3, which line up with the four tabs.
 * initPresenter must run first so that bundle and the presenter exist. init must then create the
 * popups and createOrderBody, which initListener and the event handlers dereference.
 */
package com.obvovan.customers.home.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.OrdinaryMultiAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.OrderTimeBody;
import com.obvovan.customers.bean.MapLocation;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.OrdinaryMulti;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.OutAddressInfo;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.event.AppBarStateChangeEvent;
import com.obvovan.customers.event.OpenLocationEvent;
import com.obvovan.customers.event.OrderTimeEvent;
import com.obvovan.customers.event.SearchAddressEvent;
import com.obvovan.customers.home.mvp.presenter.ArtificialPresenter;
import com.obvovan.customers.home.mvp.view.IArtificialView;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.util.AppBarStateChangeListener;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.PublicDataManager;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.BannerHolder;
import com.obvovan.customers.widget.popoup.ArtificialPricePopoup;
import com.obvovan.customers.widget.popoup.DatePopoup;
import com.obvovan.customers.widget.popoup.ServicePhonePopoup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人工搬家
 */
public class OrdinaryArtificialFragment extends BaseFragment<ArtificialPresenter> implements IArtificialView, OnRefreshListener {

    private static final String TAG = "com.obvovan.customers.home.ui.OrdinaryArtificialFragment";

    @BindView(R.id.abl_child)
    AppBarLayout appBarLayout;

    @BindView(R.id.tv_begin_address)
    TextView tvAddress;

    @BindView(R.id.tv_ordinary_date)
    TextView tvDate;

    @BindView(R.id.rv_ordinary)
    RecyclerView rvOrdinary;

    @BindView(R.id.banner_client_home)
    MZBannerView mzBannerView;

    @BindView(R.id.ll_begin_stoery)
    LinearLayout llStoery;

    /**
     * Backing list the adapter is built with. initData replaces its contents through setNewData.
     * Item positions 1, 2 and 3 are later filled by the charge, service and problem callbacks, and
     * those positions match the tab indexes.
     */
    private List<OrdinaryMulti> ordinaryMultis = new ArrayList<>();
    private OrdinaryMultiAdapter multiAdapter;
    /**
     * Read from the arguments in init, where the value 5 is stored as 0. It is copied into
     * addressEvent and, in next(), into createOrderBody.
     */
    private int carType;
    /**
     * Taken from the "carName" argument. Both EventBus handlers ignore any event whose model name
     * differs, so several instances of this fragment can coexist without sharing data.
     */
    private String modelName;
    private ServicePhonePopoup phonePopoup;
    /**
     * Each of these five flags is set only when its request succeeds with usable data. While a
     * flag is true, onCarTableResponseEvent skips that request; refresh() ignores the flags and
     * re-requests everything.
     */
    private boolean isOrderTimeRequest;
    private boolean isBannerRequest;
    private boolean isChargeRequest;
    private boolean isServiceRequest;
    private boolean isProBlemRequest;

    private ArtificialPricePopoup pricePopoup;
    /**
     * Last result of setPrice. It is shown in tvPrice, given to the date and price popups, and
     * used as workerFee and fee totals in next(). onCreateOrderSuccess resets it to 0.
     */
    private double totalPrice;

    /**
     * Null until a CarTableResponse with a matching model name arrives. Until then setPrice,
     * setPopPrice and refresh do nothing, and next() treats the starting price as 0.
     */
    private CarTableResponse carTable;

    @BindView(R.id.btn_ordinary_next)
    Button btnNext;

    @BindView(R.id.tv_personnel_nums)
    TextView tvPersonnelNums;

    @BindView(R.id.iv_personnel_plus)
    ImageView ivPersonnelPlus;//加号

    @BindView(R.id.iv_personnel_reduce)
    ImageView ivPersonnelReduce;//减号

    @BindView(R.id.iv_time_plus)
    ImageView ivTimePlus;//加号

    @BindView(R.id.iv_time_reduce)
    ImageView ivTimeReduce;//减号

    @BindView(R.id.tv_ordinary_price)
    TextView tvPrice;//价格

    @BindView(R.id.tv_time_nums)
    TextView tvWorksNums;

    @BindView(R.id.tv_ordinary_price_desc)
    TextView tvPriceDesc;


    @BindView(R.id.tv_ordinary_unit_desc)
    TextView tvUnitDesc;

    @BindView(R.id.tv_ordinary_to_details)
    TextView tvDetails;

    @BindView(R.id.cl_artificial_date)
    ConstraintLayout clDate;

    @BindView(R.id.iv_ordinary_date_arrow)
    ImageView ivDate;

    @BindView(R.id.srl_car)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * The tab index equals the adapter position it scrolls to, so the order here must match the
     * order of the items from PublicDataManager.
     */
    private String[] tabTxt = {"用户评价", "收费标准", "服务介绍", "常见问题"};

    private LinearLayoutManager layoutManager;

    /**
     * Together with scrollToPosition, this holds a pending second step for moveToPosition: once a
     * smooth scroll stops, onScrollStateChanged clears the flag and calls moveToPosition again for
     * the stored position.
     */
    private boolean canScroll;
    private int scrollToPosition;

    //滚动到Tablayout置顶的时候，RecyclerView滚动
    private boolean isRecyclerScroll;
    /**
     * Bottom edge of the tab layout, measured in initData after layout. The app bar listener uses
     * its negative as the collapse threshold.
     */
    private int tabLayoutAsParentDistance;

    //标签当前position
    private int lastPos;
    private OrderTimeEvent orderTimeEvent;
    /**
     * Start address of the move. It is filled from the device location in refreshData or replaced
     * by a type-1 search event, then read field by field in next().
     */
    private OutAddressInfo outAddressInfo;

    /**
     * Passed to the search screen with carType and modelName set, so a returned SearchAddressEvent
     * can be matched back to this fragment.
     */
    private SearchAddressEvent addressEvent;
    /**
     * Built once in init and updated by the car-table handler, the date listeners, the location
     * data and next(). next() hands this same instance to the application object.
     */
    private CreateOrderBody createOrderBody;
    /**
     * Kept at zero or above by the reduce button. next() refuses to continue while it is 0, and
     * the same rules hold for personnelNums.
     */
    private int worksNums;//工作时长
    private int personnelNums;//人数

    private DatePopoup datePopoup;

    private List<PopoupDateResponse> popoupDateResponseList;

    /**
     * Set by the weekend listener to the car table's weekend price, or to 0. It is added once to
     * both the total and the popup base fee.
     */
    private double startingWeekPrice;//周末费用

    /**
     * Stores the arguments that init and the request builders read. "carName" becomes modelName,
     * and "bundle_table_type" is sent as serviceType in every request.
     */
    public static OrdinaryArtificialFragment newInstance(int carType, String modelName, String type, String title) {
        OrdinaryArtificialFragment fragment = new OrdinaryArtificialFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("carType", carType);
        bundle.putString("carName", modelName);
        bundle.putString("bundle_table_type", type);
        bundle.putString("bundle_table_name", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps every matching event in addressEvent. The start address is replaced only for type 1
     * with non-null address info, and the label changes only if that address is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchAddressEvent(SearchAddressEvent event) {
        if (event.getModelName().equals(modelName)) {
            addressEvent = event;
            if (event.getType() == 1) {
                if (event.getOutAddressInfo() != null) {
                    outAddressInfo = event.getOutAddressInfo();
                    setAddressText(outAddressInfo.getSetOutAddress());
                }
            }
        }
    }

    /**
     * Handles a car table for this model. It stores the table, recomputes the price and copies
     * base fee, per-kilometre price, base distance, business type, deposit and model id into the
     * order body. It then updates the price popup and fires each data request that has not yet
     * succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarTableResponseEvent(CarTableResponse event) {
        LoggerUtils.e(TAG, "event.getModelName():" + event.getModelName() + ",modelName:" + modelName);
        if (event.getModelName().equals(modelName)) {
            carTable = event;
            LoggerUtils.e(TAG, "CardInfo:" + event.getCardInfo());
            LoggerUtils.e(TAG, "carTable.:" + carTable.getBusinessType());
            setPrice();
            createOrderBody.setFeeBase(carTable.getStartingPrice());
            createOrderBody.setKilometreUnitPrice(event.getOverPerKilometer());
            createOrderBody.setBaseDistance(event.getStartingMileage());
            createOrderBody.setBusinessType(carTable.getBusinessType());
            createOrderBody.setHandselOne(carTable.getDeposit());
            createOrderBody.setModelId(carTable.getModelId());
            setPopPrice();

            // Requests need a model id; without one only the price and order body fields are
            // updated.
            if (!TextUtils.isEmpty(event.getModelId())) {
                LoggerUtils.e(TAG, "正开始拉取数据....");
                // A single OrderTimeBody is shared by the banner, charge and service requests, and
                // each parameter map holds a reference to it.
                final OrderTimeBody orderTimeBody = new OrderTimeBody();
                orderTimeBody.setCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
                orderTimeBody.setServiceType(bundle.getString("bundle_table_type"));
                // The order-time request sends a plain map with carType taken from getModelType(),
                // not the OrderTimeBody used by the other requests.
                if (!isOrderTimeRequest) {
                    Map<String, Object> body = new HashMap<>();
                    body.put("carType", String.valueOf(event.getModelType()));
                    body.put("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
                    body.put("serviceType", bundle.getString("bundle_table_type"));

                    Map<String, Object> params = new HashMap<>();
                    params.put("Authorization", userToken());
                    params.put("body", body);
                    orderTimeRequest(params);
                }

                if (!isBannerRequest) {
                    orderTimeBody.setModelId(event.getModelId());
                    bannerRequest(orderTimeBody);
                }
                if (!isChargeRequest) {
                    orderTimeBody.setModelId(event.getModelId());
                    chargeRequest(orderTimeBody);
                }
                if (!isServiceRequest) {
                    orderTimeBody.setModelId(event.getModelId());
                    serviceRequest(orderTimeBody);
                }
                if (!isProBlemRequest) {
                    problemRequest();
                }
            }
        }
    }

    /**
     * If a location is known, copies it into the start address and the order coordinates. The car
     * table block only logs the current price figures.
     */
    @Override
    protected void refreshData() {

        MapLocation location = CustomersApp.getInstance().getLocation();
        if (location != null) {
            setLoactonData(location);
        }

        LoggerUtils.d(TAG, "-------------------------refreshData--------------------");
        if (carTable != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("startingWeekPrice:")
                    .append(startingWeekPrice)
                    .append(",startingPrice:").append(carTable.getStartingPrice())
                    .append(",totalPrice:").append(totalPrice)
                    .append(",modelName:").append(modelName);
            LoggerUtils.d(TAG, stringBuffer.toString());
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_artificial;
    }

    /**
     * Registers for EventBus and stores getArguments() in the inherited bundle field before the
     * presenter is created. init, problemRequest and the car-table handler all read bundle.
     */
    @Override
    protected void initPresenter() {
        EventBusUtils.getIntance().register(this);
        bundle = getArguments();
        mPresenter = new ArtificialPresenter(this);
        mPresenter.init();
    }

    /**
     * Pauses the banner before the base class releases the view, then unregisters so no event
     * handler touches views after they are gone.
     */
    @Override
    public void onDestroyView() {
        mzBannerView.pause();
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads the arguments, builds the tabs, banner indicators and recycler view, and creates the
     * popups, events and order body. Each is created only when still null, so a second call keeps
     * the existing state and listeners.
     */
    @Override
    public void init() {
        if (bundle != null) {
            if (bundle.containsKey("carType")) {
                carType = bundle.getInt("carType");
                if (carType == 5) {
                    carType = 0;
                }
            }
            if (bundle.containsKey("carName")) {
                modelName = bundle.getString("carName");
            }
        }

        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }
        // A transparent ripple colour removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_transparent)));
        mzBannerView.setIndicatorVisible(true);
        mzBannerView.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);
        llStoery.setVisibility(View.GONE);

        tvPriceDesc.setVisibility(View.GONE);
        tvUnitDesc.setVisibility(View.GONE);
        if (datePopoup == null) {
            datePopoup = new DatePopoup(getContext());
        }
        if (phonePopoup == null) {
            phonePopoup = new ServicePhonePopoup(getContext());
        }
        if (pricePopoup == null) {
            pricePopoup = new ArtificialPricePopoup(getContext());
            pricePopoup.setTvTitle("人工劳务");
        }
        if (orderTimeEvent == null) {
            orderTimeEvent = new OrderTimeEvent();
        }
        if (outAddressInfo == null) {
            outAddressInfo = new OutAddressInfo();
        }
        if (addressEvent == null) {
            addressEvent = new SearchAddressEvent();
            addressEvent.setCarType(carType);
            addressEvent.setModelName(modelName);
        }
        if (createOrderBody == null) {
            createOrderBody = new CreateOrderBody();
        }

        // The app bar's behavior exists only after layout, so it is fetched in a posted runnable.
        // The drag callback always returns true, so the app bar can always be dragged.
        appBarLayout.post(() -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;

                }
            });
        });

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrdinary.setLayoutManager(layoutManager);
        multiAdapter = new OrdinaryMultiAdapter(ordinaryMultis);
        rvOrdinary.setAdapter(multiAdapter);

    }

    @Override
    public void initData() {
        // Fills the list with the shared section items. The tab layout's bottom is read in a
        // posted runnable because it is 0 before layout.
        multiAdapter.setNewData(PublicDataManager.getIntance().multis());
        tabLayout.post(() -> {
            tabLayoutAsParentDistance = tabLayout.getBottom();
            LoggerUtils.e(TAG, "tablayout.y:" + tabLayoutAsParentDistance);
        });
    }

    @Override
    public void initListener() {
        // Only pull-to-refresh is used; onRefresh re-runs all requests through refresh().
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);

        // Marks a user touch so that onScrolled may move the tab indicator. Returning false leaves
        // the gesture to the RecyclerView.
        rvOrdinary.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true;
            }

            // 默认返回false，If you return true from this method, you will lose all data from the begging of the gesture
            return false;
        });

        // If location is off, asks the host through OpenLocationEvent to enable it. If the city is
        // served, puts the current address and a type-1 addressEvent into the fragment's own
        // arguments and opens the search screen. The chosen address comes back through
        // onSearchAddressEvent.
        tvAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!CustomersApp.getInstance().isOpenLoccation()) {
                    openLocation();
                } else {
                    if (isOpenCity()) {
                        Bundle bundle = getArguments();
                        if (!TextUtils.isEmpty(RegexUtil.textToString(tvAddress))) {
                            bundle.putString("set_out_address", RegexUtil.textToString(tvAddress));
                        }
                        if (addressEvent != null) {
                            addressEvent.setOutAddressInfo(outAddressInfo);
                            addressEvent.setType(1);
                        }
                        bundle.putSerializable(SearchAddressEvent.class.getName(), addressEvent);
                        toSearchActivity(bundle);
                    } else {
                        ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                    }
                }
            }
        });

        tvDate.setOnClickListener(dateListener);
        ivDate.setOnClickListener(dateListener);
        // On a valid pick, writes the popup's start and end times, coupon and weekend price into
        // the order body, then recomputes the popup base fee and the total.
        datePopoup.setItemListener((view, position, data) -> {
            if (position == -1) { // 优惠金额大于总价
                ToastUtil.errorDialog((AppCompatActivity) getActivity(), "优惠日订单总金额,不得低于优惠金额");
                return;
            }
            String date = (String) data;
            if (!TextUtils.isEmpty(date)) {
                tvDate.setText(date);
            }
            //下单参数set
            createOrderBody.setMovingStartTime(datePopoup.timeChild.getStartTime());
            createOrderBody.setMovingEndTime(datePopoup.timeChild.getEndTime());
            // A coupon applies only when the popup has a discount marked as active; otherwise the
            // coupon is reset to 0 so an earlier discount does not carry over.
            if (datePopoup.discount != null && datePopoup.discount.isIfDiscount()) {
                createOrderBody.setFeeCoupon(datePopoup.discount.getDiscountAmount());
            } else {
                createOrderBody.setFeeCoupon(0);
            }
            createOrderBody.setStartingWeekPrice(startingWeekPrice);

            setPopPrice();
            setPrice();

        });

        //周末费用
        datePopoup.setWeekendListener((view, position, data) -> {
            boolean isWeek = (boolean) data;
            if (carTable != null && isWeek) {
                startingWeekPrice = carTable.getStartingWeekPrice();
            } else {
                startingWeekPrice = 0;
            }
            createOrderBody.setStartingWeekPrice(startingWeekPrice);
        });

        // 拨打客服电话
        phonePopoup.setItemListener((v, position, item) -> IntentUtils.getIntance().callPhone(
                (AppCompatActivity) getActivity(), ((ServicePhoneResponse) item).getCustomerServicePhone()));
        // Only the call-phone view in a list item reacts. It shows the phone popup if a
        // ServicePhoneResponse is stored in the application values; otherwise the tap does
        // nothing.
        multiAdapter.setOnAdapterItemListener((view, position, data) -> {
            if (view.getId() == R.id.cl_call_phone) {
                ServicePhoneResponse response = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                if (response != null) {
                    phonePopoup.setResponse(response);
                    phonePopoup.showPopupWindow();
                }
            }

        });

        // Checks city coverage first, then login: an empty token sends the user to login,
        // otherwise next() validates and submits.
        btnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (isOpenCity()) {
                    if (TextUtils.isEmpty(userToken())) {
                        toLogin();
                    } else {
                        next();
                    }
                } else {
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                }
            }
        });

        // onScrollStateChanged completes a pending two-step scroll. onScrolled moves the tab
        // indicator to the first visible item, but only for touch-started scrolls and only when
        // that item changes.
        rvOrdinary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(layoutManager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    if (lastPos != pos)
                        tabLayout.setScrollPosition(pos, 0, true);
                    lastPos = pos;
                }
            }
        });


        // Clears isRecyclerScroll so this programmatic scroll does not move the tabs back.
        // scrollToPositionWithOffset with 0 pins the chosen section to the top of the list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int pos = tab.getPosition();
                isRecyclerScroll = false;
                rvOrdinary.scrollToPosition(pos);
                layoutManager.scrollToPositionWithOffset(pos, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ivPersonnelPlus.setOnClickListener(listener);
        ivTimePlus.setOnClickListener(listener);
        ivPersonnelReduce.setOnClickListener(listener);
        ivTimeReduce.setOnClickListener(listener);
        tvDetails.setOnClickListener(listener);
    }

    /**
     * The label is set only when the city is served, but the start address and the
     * "latitude,longitude" user coordinates are always filled from the location.
     */
    private void setLoactonData(MapLocation location) {
        if (isOpenCity()) {
            setAddressText(location.getAddress());
        }
        outAddressInfo.setSetOutAddress(location.getAddress());
        outAddressInfo.setAddressDesc(location.getStreetNo());
        outAddressInfo.setLatitude(location.getLatitude());
        outAddressInfo.setLongitude(location.getLongitude());
        outAddressInfo.setSetOutCityCode(location.getCityCode());
        outAddressInfo.setCity(location.getCity());
        outAddressInfo.setPoiName(location.getStreet());
        outAddressInfo.setProvinceName(location.getProvince());
        outAddressInfo.setAdName(location.getDistrict());
        LoggerUtils.e(TAG, "定位数据：" + outAddressInfo.toString());
        createOrderBody.setUserCoordinates(location.getLatitude() + "," + location.getLongitude());
    }

    /**
     * Both counter setters refresh their label and then the total, so the price always follows the
     * counters.
     */
    private void setPersonnelNums() {
        tvPersonnelNums.setText(String.valueOf(personnelNums));
        setPrice();
    }

    private void setWorksNums() {
        tvWorksNums.setText(String.valueOf(worksNums));
        setPrice();
    }


    /**
     * The base fee shown in the price popup is the starting price plus the weekend price, for
     * example 50 + 20 = 70. Nothing changes before a car table arrives.
     */
    private void setPopPrice() {
        if (pricePopoup != null) {
            if (carTable != null) {
                double price = startingWeekPrice + carTable.getStartingPrice();
                pricePopoup.setTvFeeBase(price);
            }
        }
    }

    private void openLocation() {
        OpenLocationEvent openLocationEvent = new OpenLocationEvent();
        EventBusUtils.getIntance().eventSendMsg(openLocationEvent);
    }

    /**
     * The four request helpers wrap their body with the current token and pass it to the matching
     * presenter call; the results come back through the IArtificialView callbacks.
     */
    private void orderTimeRequest(Object params) {
        mPresenter.orderTimeRequest(params);
    }

    private void bannerRequest(OrderTimeBody orderTimeBody) {
        LoggerUtils.e(TAG, "bannerRequest");
        Map<String, Object> params = publisParams(orderTimeBody);
        mPresenter.getBanner(params);
    }

    private void chargeRequest(OrderTimeBody orderTimeBody) {
        Map<String, Object> params = publisParams(orderTimeBody);
        mPresenter.chargeRequest(params);
    }

    private void serviceRequest(OrderTimeBody orderTimeBody) {
        Map<String, Object> params = publisParams(orderTimeBody);
        mPresenter.serviceRequest(params);
    }

    /**
     * Sends only the token and, when the argument exists, the service type; no model id is needed.
     */
    private void problemRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", userToken());
        if (bundle.containsKey("bundle_table_type")) {
            params.put("serviceType", bundle.getString("bundle_table_type"));
        }

        mPresenter.problemRequest(params);
    }

    /**
     * Returns the stored token, or an empty string when none is stored; the next button treats
     * empty as not logged in.
     */
    private String userToken() {
        return (String) SharedPreUtils.get(getContext(), "token", "");
    }

    private Map<String, Object> publisParams(OrderTimeBody orderTimeBody) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", userToken());
        params.put("body", orderTimeBody);
        return params;
    }

    /**
     * Used by pull-to-refresh. It repeats all five requests whatever their success flags are.
     * Without a car table holding a model id, nothing is requested.
     */
    private void refresh() {
        if (carTable != null && !TextUtils.isEmpty(carTable.getModelId())) {
            LoggerUtils.e(TAG, "正开始拉取数据....");
            Map<String, Object> body = new HashMap<>();
            body.put("carType", String.valueOf(carTable.getModelType()));
            body.put("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
            body.put("serviceType", bundle.getString("bundle_table_type"));
            Map<String, Object> params = new HashMap<>();
            params.put("Authorization", userToken());
            params.put("body", body);
            orderTimeRequest(params);
            final OrderTimeBody orderTimeBody = new OrderTimeBody();
            orderTimeBody.setCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
            orderTimeBody.setServiceType(bundle.getString("bundle_table_type"));
            orderTimeBody.setModelId(carTable.getModelId());
            bannerRequest(orderTimeBody);

            orderTimeBody.setModelId(carTable.getModelId());
            chargeRequest(orderTimeBody);

            orderTimeBody.setModelId(carTable.getModelId());
            serviceRequest(orderTimeBody);

            problemRequest();
        }
    }

    /**
     * Validates in order: start address, date, worker count, hours. The first failure shows a
     * dialog and stops. It then completes the order body, stores it in the application object and
     * opens the confirmation screen with the car table.
     */
    private void next() {
        // Holds only the start address, as type 0 with no tift flag.
        List<CreateOrderMoveAddress> moveAddresses = new ArrayList<>();
        if (TextUtils.isEmpty(RegexUtil.textToString(tvAddress))) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬出地");
            return;
        }
        final CreateOrderMoveAddress beginAddress = new CreateOrderMoveAddress();
        beginAddress.setAddInfo(outAddressInfo.getSetOutAddress());
        beginAddress.setCityCode(outAddressInfo.getSetOutCityCode());
        beginAddress.setCityName(outAddressInfo.getCity());
        beginAddress.setProvinceCode(outAddressInfo.getProvinceCode());
        beginAddress.setProvinceName(outAddressInfo.getProvinceName());
        beginAddress.setLat(outAddressInfo.getLatitude());
        beginAddress.setLon(outAddressInfo.getLongitude());
        beginAddress.setMoveAddressType(0);
        beginAddress.setEvident("");
        beginAddress.setNumberPlate(outAddressInfo.getAddressDesc());
        beginAddress.setIsTift("0");
        moveAddresses.add(beginAddress);


        final String movingTime = RegexUtil.textToString(tvDate);
        if (TextUtils.isEmpty(movingTime)) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬家日期");
            return;
        }

        if (personnelNums == 0) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请填写搬家人数");
            return;
        }

        if (worksNums == 0) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请填写工作时长");
            return;
        }

        createOrderBody.setBaseCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
        createOrderBody.setBaseCityName((String) CustomersApp.getInstance().getValues("cityName"));
        createOrderBody.setWorkerNum(personnelNums);
        createOrderBody.setWorkerFee(totalPrice);
        createOrderBody.setWorkerTime(worksNums);
        createOrderBody.setHasHandLabor(1);
        final String phone = (String) SharedPreUtils.get(getContext(), "phone", "");
        String contract = (String) SharedPreUtils.get(getContext(), "name", "");
        // When no name is stored, the contact name is "xdbj_" followed by the masked phone.
        createOrderBody.setContract(TextUtils.isEmpty(contract) ? "xdbj_" + RegexUtil.maskMobile(phone) : contract);
        createOrderBody.setContractPhone(phone);
        createOrderBody.setCustomerPhone(phone);
        // The base fee is reset to 0 here, overriding the starting price that the car-table
        // handler stored.
        createOrderBody.setFeeBase(0);
        createOrderBody.setMoveAddressList(moveAddresses);
        createOrderBody.setCarType(carType);
        // Deposit and total are both the price minus the coupon: 320 − 20 gives 300 for each.
        createOrderBody.setFeeDeposit(totalPrice - createOrderBody.getFeeCoupon());
        createOrderBody.setFeeTotal(totalPrice - createOrderBody.getFeeCoupon());
        double startingPrice = carTable != null ? carTable.getStartingPrice() : 0;
        // The moving fee is the car's starting price plus the floor fee already on the body, with
        // 0 used as the starting price when no car table has arrived.
        createOrderBody.setMovingFee(startingPrice + createOrderBody.getFeeFloor());
        createOrderBody.setMovingTime(movingTime);
        createOrderBody.setArrearsFee(0);
        createOrderBody.setTorderExtraServiceList(new ArrayList<>());

        LoggerUtils.d(TAG, "createOrderBody:" + createOrderBody.toString());

        CustomersApp.getInstance().setCreateOrderBody(createOrderBody);
        final Bundle bundle = new Bundle();
        if (carTable != null) {
            bundle.putSerializable(CarTableResponse.class.getName(), carTable);
        }
        IntentUtils.getIntance().intent(getActivity(), ConfirmArtificialActivity.class, bundle);
    }

    /**
     * Empty addresses are ignored, so an earlier label is never blanked.
     */
    private void setAddressText(String address) {
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
    }

    /**
     * Unboxes the application value "isOpenCity" directly, so that value must already be set to a
     * Boolean before any click handler or location update runs.
     */
    private boolean isOpenCity() {
        final boolean isOpen = (boolean) CustomersApp.getInstance().getValues("isOpenCity");
        return isOpen;
    }

    /**
     * Opens the phone-code login screen with type 1 after a short notice.
     */
    private void toLogin() {
        ToastUtil.show(getContext(), "请先登录");
        final Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
    }

    private void setPrice() {
        if (carTable != null) {
            // Price is the starting price per worker per hour, times workers, times hours, plus
            // the weekend surcharge added once. For example, 50 × 2 workers × 3 hours = 300, plus
            // 20 on a weekend gives 320. It is computed again when a car table arrives, a date is
            // picked or a counter changes.
            totalPrice = carTable.getStartingPrice() * personnelNums * worksNums;
            totalPrice = startingWeekPrice + totalPrice;
            tvPrice.setText(String.valueOf(totalPrice));
        }
    }


    private void toSearchActivity(Bundle bundle) {
        IntentUtils.getIntance().intent(getActivity(), SearchActivity.class, bundle);
    }

    /**
     * Three cases are handled. A target at or above the first visible item uses a smooth scroll. A
     * visible target scrolls by its child's top: with first = 2, last = 5 and n = 4, child index 2
     * is used. A target below the screen scrolls toward it, then sets canScroll so
     * onScrollStateChanged aligns it in a second pass.
     */
    public void moveToPosition(LinearLayoutManager linearLayoutManager, RecyclerView mRecyclerView, int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            scrollToPosition = n;
            canScroll = true;
        }
    }

    /**
     * Shows a blocking progress dialog while the order is submitted.
     */
    @Override
    public void onLoading() {
        ToastUtil.showDialog((AppCompatActivity) getActivity(), "提交中...");
    }

    /**
     * Clears only the price and weekend price; counters, labels and the order body stay as they
     * are.
     */
    @Override
    public void onCreateOrderSuccess(Object obj) {
        totalPrice = 0;
        startingWeekPrice = 0;
        ToastUtil.showLong(getContext(), "下单成功");
    }

    @Override
    public void onCreateOrderFailure(int code, String msg) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), msg);
    }

    /**
     * Ends the refresh indicator and passes the dates to the popup. The flag is set only for a
     * non-empty list, so an empty reply is fetched again on the next matching car table.
     */
    @Override
    public void onOrderTimeSuccess(Object obj) {
        LoggerUtils.e(TAG, "onOrderTimeSuccess");
        ToastUtil.finishRefresh(smartRefreshLayout);
        popoupDateResponseList = (List<PopoupDateResponse>) obj;

        if (popoupDateResponseList != null && popoupDateResponseList.size() > 0) {
            datePopoup.setDateAdapterData(popoupDateResponseList);
            isOrderTimeRequest = true;
        }
    }

    @Override
    public void onOrderTimeFailure(int code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onOrderTimeFailure.code:" + code + ",error:" + msg);
    }

    /**
     * The banner starts, and its request is marked done, only when the list has entries.
     */
    @Override
    public void onGetBannerSuccess(Object obj) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onGetBannerSuccess");
        List bannerList = (List) obj;
        if (bannerList != null && bannerList.size() > 0) {
            isBannerRequest = true;
            mzBannerView.setPages(bannerList, () -> new BannerHolder());
            mzBannerView.start();
        }
    }

    @Override
    public void onGetBannerFailure(int code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onGetBannerFailure.code:" + code + ",error:" + msg);
    }

    /**
     * Puts the charge data into list item 1, the second tab, and refreshes just that item with the
     * item as payload.
     */
    @Override
    public void onChargeSuccess(Object obj) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        ChargeResponse response = (ChargeResponse) obj;
        if (response != null) {
            final OrdinaryMulti ordinaryMulti = multiAdapter.getItem(1);
            ordinaryMulti.setCharge(response);
            multiAdapter.notifyItemChanged(1, ordinaryMulti);
            isChargeRequest = true;
        }
    }

    @Override
    public void onChargeFailure(int code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onChargeFailure.code:" + code + ",error:" + msg);
    }

    /**
     * Puts the service data into list item 2, the third tab.
     */
    @Override
    public void onServiceSuccess(Object obj) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        ServiceResponse response = (ServiceResponse) obj;
        if (response != null) {
            final OrdinaryMulti ordinaryMulti = multiAdapter.getItem(2);
            ordinaryMulti.setService(response);
            multiAdapter.notifyItemChanged(2, ordinaryMulti);
            isServiceRequest = true;
        }

    }

    @Override
    public void onServiceFailure(int code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onServiceFailure.code:" + code + ",error:" + msg);
    }

    /**
     * A response with an empty problem list leaves item 3 unchanged and the request marked not
     * done.
     */
    @Override
    public void onProblemSuccess(Object obj) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        MultiProblem response = (MultiProblem) obj;
        if (response != null) {
            if (response.getProblemInfoList() != null && response.getProblemInfoList().size() > 0) {
                final OrdinaryMulti ordinaryMulti = multiAdapter.getItem(3);
                ordinaryMulti.setProblem(response);
                multiAdapter.notifyItemChanged(3, ordinaryMulti);
                isProBlemRequest = true;
            }
        }
    }

    @Override
    public void onProblemFailure(int code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onProblemFailure.code:" + code + ",error:" + msg);
    }


    /**
     * Pull-to-refresh is enabled only when the app bar is fully expanded, since offsets are 0 or
     * negative. The offset threshold equals minus the tab's bottom: with a bottom of 600 it is
     * −600, raised to −470 when collapsed. Collapsed sends type 2 only at or past that offset,
     * otherwise the event keeps its default type. Expanded sends type 1 only at offset 0.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            smartRefreshLayout.setEnabled(verticalOffset >= 0);
            final AppBarStateChangeEvent appBarStateChangeEvent = new AppBarStateChangeEvent();
            int offset = tabLayoutAsParentDistance - tabLayoutAsParentDistance * 2;
            if (state == State.EXPANDED) {
                LoggerUtils.e(TAG, "verticalOffset:" + verticalOffset);
                LoggerUtils.e(TAG, "offset:" + offset);
                if (verticalOffset == 0) {
                    appBarStateChangeEvent.setType(1);
                    EventBusUtils.getIntance().eventSendMsg(appBarStateChangeEvent);
                }
            } else if (state == State.COLLAPSED) {
                LoggerUtils.e(TAG, "State.COLLAPSED.verticalOffset:" + verticalOffset);
                LoggerUtils.e(TAG, "State.COLLAPSED.offset:" + offset);
                offset += 130;
                if (verticalOffset <= offset) {
                    appBarStateChangeEvent.setType(2);
                }
                EventBusUtils.getIntance().eventSendMsg(appBarStateChangeEvent);
            }
        }
    };

    /**
     * Gives the popup the current total before showing it, so the popup can compare a day's
     * discount against it.
     */
    private NoDoubleClickListener dateListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (datePopoup != null) {
                datePopoup.setTotal(totalPrice);
                datePopoup.showPopupWindow();
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }


    /**
     * The plus buttons raise a counter by one and the minus buttons stop at 0; each change updates
     * the label and the total. The details view shows both counts and the current total in the
     * price popup.
     */
    private NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_personnel_plus:
                    personnelNums += 1;
                    setPersonnelNums();
                    break;
                case R.id.iv_personnel_reduce:
                    if (personnelNums > 0) {
                        personnelNums -= 1;
                    }
                    setPersonnelNums();
                    break;
                case R.id.iv_time_plus:
                    worksNums += 1;
                    setWorksNums();
                    break;
                case R.id.iv_time_reduce:
                    if (worksNums > 0) {
                        worksNums -= 1;
                    }
                    setWorksNums();
                    break;
                case R.id.tv_ordinary_to_details:
                    if (pricePopoup != null) {
                        pricePopoup.setTvFeeExtra(personnelNums);
                        pricePopoup.setTvFloorOut(worksNums);
                        pricePopoup.setTvTotal(totalPrice);
                        pricePopoup.showPopupWindow();
                    }
                    break;
            }
        }
    };
}
