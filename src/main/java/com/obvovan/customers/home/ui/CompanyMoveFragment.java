/*
 * Builds and submits a company-move order from a departure address, one to three arrival stops, a
 * moving date, and a contact name and phone, validated in that order before the presenter sends
 * it. Addresses are picked on SearchActivity and come back as a SearchAddressEvent on the event
 * bus; this page handles only events whose model name matches its own. The date popup writes start
 * and end times and the coupon amount into the shared createOrderBody, and next() fills in the
 * rest at submit time. loadData asks for date options, a service description and common problems,
 * and skips each once it has succeeded; pull-to-refresh asks for all three again. refreshData and
 * the listeners use objects created in init, so init must run first.
 */
package com.obvovan.customers.home.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.MoveAddressAdapter;
import com.obvovan.customers.adapter.OrdinaryMultiAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.OrderTimeBody;
import com.obvovan.customers.bean.MapLocation;
import com.obvovan.customers.bean.MoveAddressBean;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.OrdinaryMulti;
import com.obvovan.customers.bean.home.ArriveAddressInfo;
import com.obvovan.customers.bean.home.OutAddressInfo;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.OpenLocationEvent;
import com.obvovan.customers.event.SearchAddressEvent;
import com.obvovan.customers.home.mvp.presenter.CompanyMovePresenter;
import com.obvovan.customers.home.mvp.view.ICompanyMoveView;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.util.AppBarStateChangeListener;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.util.PublicDataManager;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.popoup.DatePopoup;
import com.obvovan.customers.widget.popoup.ServicePhonePopoup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ICompanyMoveView so the presenter reports each request result through the
 * on...Success/on...Failure callbacks below, and OnRefreshListener so a pull on smartRefreshLayout
 * reaches onRefresh.
 */
public class CompanyMoveFragment extends BaseFragment<CompanyMovePresenter> implements ICompanyMoveView, OnRefreshListener {
    /**
     * Used only as the log tag for LoggerUtils calls.
     */
    private static final String TAG = "com.obvovan.customers.home.ui.CompanyMoveFragment";
    @BindView(R.id.tl_company)
    TabLayout tabLayout;
    @BindView(R.id.rv_company)
    RecyclerView rvOrdinary;
    @BindView(R.id.rv_move_address)
    RecyclerView rvAddress;
    @BindView(R.id.cl_ordinary_date)
    ConstraintLayout clDate;
    @BindView(R.id.tv_ordinary_date)
    TextView tvDate;
    @BindView(R.id.btn_company_submit)
    TextView btnNext;
    @BindView(R.id.srl_car)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.abl_company)
    AppBarLayout appBarLayout;
    //出发街道
    @BindView(R.id.ll_begin_stoery)
    LinearLayout llStoery;
    //出发街道
    @BindView(R.id.tv_begin_stoery)
    TextView tvStoery;

    @BindView(R.id.tv_begin_address)
    TextView tvAddress;

    @BindView(R.id.acet_company_user)
    AppCompatEditText acetUser;
    @BindView(R.id.acet_company_phone)
    AppCompatEditText acetPhone;

    private LinearLayoutManager layoutManager;
    private DatePopoup datePopoup;
    private ServicePhonePopoup phonePopoup;
    /**
     * Parsed from the bundle_table_type argument in init and copied into addressEvent; next()
     * sends the literal 2 as car type, not this field.
     */
    private int carType;
    /**
     * Read from bundle_table_name; onSearchAddressEvent ignores any event whose model name differs
     * from this value.
     */
    private String modelName;
    //服务说明
    private String[] tabTxt = {"服务介绍", "常见问题"};
    //滑动距离布局父容器底部距离
    private int tabLayoutAsParentDistance;
    /**
     * Set true on a finger-down on rvOrdinary and false when a tab is selected, so tab-driven
     * scrolls do not push the tab indicator back through onScrolled.
     */
    private boolean isRecyclerScroll;
    private OrdinaryMultiAdapter multiAdapter;
    /**
     * Backing list handed to multiAdapter; item 0 receives the service description and item 1 the
     * common problems.
     */
    private List<OrdinaryMulti> ordinaryMultis = new ArrayList<>();
    private OutAddressInfo outAddressInfo;
    private ArriveAddressInfo arriveAddressInfo;
    private MoveAddressAdapter addressAdapter;
    /**
     * One event object reused for both departure (type 1) and arrival (type 2) searches; it is
     * serialized into the search bundle and replaced by each matching event that comes back.
     */
    private SearchAddressEvent addressEvent;
    /**
     * Collects order fields over time: coordinates from refreshData, times and coupon from the
     * date popup, and everything else in next().
     */
    private CreateOrderBody createOrderBody;
    //待滚动到的目标位置（滚动停止后继续移动）
    private int scrollToPosition;
    private boolean canScroll;
    /**
     * First visible position seen on the last scroll, so the tab is only moved when that position
     * changes.
     */
    private int lastPos;
    /**
     * Index of the arrival row clicked last; onSearchAddressEvent writes the returned address into
     * this row.
     */
    private int adapterItemPosition = 0;
    /**
     * Each flag is set only after a non-empty success, so loadData skips that request later;
     * refresh ignores the flags.
     */
    private boolean isOrderTimeRequest, isServiceRequest, isProBlemRequest;
    private List<PopoupDateResponse> popoupDateResponseList;

    /**
     * The args must hold bundle_table_type as a numeric string, because init parses it with
     * Integer.parseInt, and bundle_table_name for event filtering.
     */
    public static CompanyMoveFragment newInstance(Bundle args) {
        CompanyMoveFragment fragment = new CompanyMoveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread. Type 1 updates the departure address text; any other type copies
     * the chosen address into the adapter row at adapterItemPosition. The copy is field by field
     * into the row's own bean, so fields not copied, such as the add/remove icon, keep their
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchAddressEvent(SearchAddressEvent event) {
        //只处理属于当前页面的事件
        if (event.getModelName().equals(modelName)) {
            // Kept so the next search launch sends back the state this event carried.
            addressEvent = event;
            if (event.getType() == 1) {
                //出发地
                if (event.getOutAddressInfo() != null) {
                    outAddressInfo = event.getOutAddressInfo();
                    setAddressText(outAddressInfo.getSetOutAddress());
                }
            } else {
                //到达地
                if (event.getArriveAddressInfo() != null) {
                    // If the event carries no arrival info, the previously stored
                    // arriveAddressInfo is read instead.
                    arriveAddressInfo = event.getArriveAddressInfo();
                }
                // The source bean is taken from the event's list at the same index as the target
                // row, so both lists must have at least adapterItemPosition + 1 entries.
                MoveAddressBean addressBean = arriveAddressInfo.getMoveAddressBeanList().get(adapterItemPosition);
                MoveAddressBean addressBean1 = addressAdapter.getItem(adapterItemPosition);
                addressBean1.setArriveCityCode(addressBean.getArriveCityCode());
                addressBean1.setLongitude(addressBean.getLongitude());
                addressBean1.setLatitude(addressBean.getLatitude());
                addressBean1.setAdCode(addressBean.getAdCode());
                addressBean1.setAdName(addressBean.getAdName());
                addressBean1.setAdAddress(addressBean.getAdAddress());
                addressBean1.setProvinceCode(addressBean.getProvinceCode());
                addressBean1.setProvinceName(addressBean.getProvinceName());
                addressBean1.setCity(addressBean.getCity());
                addressBean1.setAddressDesc(addressBean.getAddressDesc());
                addressBean1.setPhone(addressBean.getPhone());
                // The display text is province + city + address joined with no separator, for
                // example "Guangdong" + "Shenzhen" + "Keyuan Rd" gives "GuangdongShenzhenKeyuan
                // Rd". next() checks this text but submits adAddress.
                addressBean1.setAddress(new StringBuffer().append(addressBean.getProvinceName()).append(addressBean.getCity()).append(addressBean.getAddress()).toString());
                // Passing the bean as payload redraws only this row.
                addressAdapter.notifyItemChanged(adapterItemPosition, addressBean1);
            }
        }
    }

    @Override
    protected void refreshData() {
        MapLocation location = CustomersApp.getInstance().getLocation();
        if (location != null) {
            if (isOpenCity()) {
                setAddressText(location.getAddress());
            }
            outAddressInfo.setSetOutAddress(location.getAddress());
            outAddressInfo.setLatitude(location.getLatitude());
            outAddressInfo.setLongitude(location.getLongitude());
            outAddressInfo.setSetOutCityCode(location.getCityCode());
            //市
            outAddressInfo.setCity(location.getCity());
            //街道
            outAddressInfo.setPoiName(location.getStreet());
            //省
            outAddressInfo.setProvinceName(location.getProvince());
            //区
            outAddressInfo.setAdName(location.getDistrict());
            LoggerUtils.e(TAG, "定位数据：" + outAddressInfo.toString());
            // Latitude first, for example 22.54 and 114.05 become "22.54,114.05".
            createOrderBody.setUserCoordinates(new StringBuffer().append(location.getLatitude()).append(",").append(location.getLongitude()).toString());
        }
    }

    @Override
    protected void initPresenter() {
        // Registration here is matched by unregister in onDestroyView, so events are received only
        // between these two points.
        EventBusUtils.getIntance().register(this);
        // The bundle field is the same arguments object that later listeners put search keys into.
        bundle = getArguments();
        mPresenter = new CompanyMovePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void loadData() {
        OrderTimeBody orderTimeBody = new OrderTimeBody();
        orderTimeBody.setCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
        orderTimeBody.setServiceType(bundle.getString("bundle_table_type"));
        //请求成功后不再重复请求
        if (!isOrderTimeRequest) {
            //请求时间提示
            Map<String, Object> orderParams = new HashMap<>();
            // The car type is sent as the string "2", the same value next() sets on the order.
            orderParams.put("carType", String.valueOf(2));
            orderParams.put("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
            orderParams.put("serviceType", bundle.getString("bundle_table_type"));
            Map<String, Object> orderTime = new HashMap<>();
            orderTime.put("Authorization", userToken());
            orderTime.put("body", orderParams);
            // The map shape {Authorization: token, body: params} matches what publisParams builds
            // for the service request.
            orderTimeRequest(orderTime);
        }
        if (!isServiceRequest) {
            //服务说明
            orderTimeBody.setModelId("1132713123969233");
            serviceRequest(orderTimeBody);
        }
        if (!isProBlemRequest) {
            //常见问题
            problemRequest();
        }
    }

    @Override
    public void init() {
        llStoery.setVisibility(View.GONE);
        if (bundle.containsKey("bundle_table_type")) {
            // A non-numeric value here throws NumberFormatException.
            carType = Integer.parseInt(bundle.getString("bundle_table_type"));
        }
        if (bundle.containsKey("bundle_table_name")) {
            modelName = bundle.getString("bundle_table_name");
        }
        //添加tab
        for (int i = 0; i < tabTxt.length; i++) {
            // Tab order must match item order in multiAdapter (service at 0, problems at 1),
            // because tab index and list position are used interchangeably.
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }
        //扁平化tablayout
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_transparent)));
        if (datePopoup == null) {
            datePopoup = new DatePopoup(getContext());
        }
        if (phonePopoup == null) {
            phonePopoup = new ServicePhonePopoup(getContext());
        }
        if (outAddressInfo == null) {
            outAddressInfo = new OutAddressInfo();
        }
        if (arriveAddressInfo == null) {
            arriveAddressInfo = new ArriveAddressInfo();
        }
        // Seeded with carType and modelName so these go into the search bundle on the first
        // launch.
        if (addressEvent == null) {
            addressEvent = new SearchAddressEvent();
            addressEvent.setCarType(carType);
            addressEvent.setModelName(modelName);
        }
        if (createOrderBody == null) {
            createOrderBody = new CreateOrderBody();
        }
        //出发地到达地
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        addressAdapter = new MoveAddressAdapter();
        rvAddress.setAdapter(addressAdapter);
        //中间说明
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrdinary.setLayoutManager(layoutManager);
        multiAdapter = new OrdinaryMultiAdapter(ordinaryMultis);
        rvOrdinary.setAdapter(multiAdapter);
    }

    @Override
    public void initData() {
        createOrderBody.setBusinessType(bundle.getString("bundle_table_type"));
        //出发地到达地
        addressAdapter.setNewData(PublicDataManager.getIntance().addressBeanList(false));
        //中间说明
        multiAdapter.setNewData(PublicDataManager.getIntance().multisCompany());
        tabLayout.post(() -> {
            tabLayoutAsParentDistance = tabLayout.getBottom();
            LoggerUtils.e(TAG, "tablayout.y:" + tabLayoutAsParentDistance);
        });
    }

    @Override
    public void initListener() {
        // Only pull-to-refresh is used; load-more is off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        // Returning false leaves the touch unconsumed, so the list still scrolls while the flag is
        // set.
        rvOrdinary.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true;
            }
            return false;
        });
        // 拨打客服电话
        phonePopoup.setItemListener((v, position, item) -> IntentUtils.getIntance().callPhone(
                (AppCompatActivity) getActivity(), ((ServicePhoneResponse) item).getCustomerServicePhone()));
        //打电话
        multiAdapter.setOnAdapterItemListener((v, position, object) -> {
            int id = v.getId();
            if (id == R.id.cl_call_phone) {
                //打电话
                ServicePhoneResponse response = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                if (response != null) {
                    phonePopoup.setResponse(response);
                    phonePopoup.showPopupWindow();
                }
            }
        });
        //出发地匹配
        tvAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!CustomersApp.getInstance().isOpenLoccation()) {
                    openLocation();
                    return;
                }
                if (!isOpenCity()) {
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                    return;
                }
                Bundle bundle = getArguments();
                bundle.putString("set_out_address", RegexUtil.textToString(tvAddress));
                if (addressEvent != null) {
                    addressEvent.setOutAddressInfo(outAddressInfo);
                    addressEvent.setType(1);
                }
                bundle.putSerializable(SearchAddressEvent.class.getName(), addressEvent);
                toSearchActivity(bundle);
            }
        });
        //日期
        clDate.setOnClickListener(dateListener);
        // The selected times are written even when the date text is empty. The coupon is the
        // discount amount only when a discount exists and isIfDiscount() is true; otherwise it is
        // 0.00.
        datePopoup.setItemListener((v, position, object) -> {
            if (position == -1) { // 优惠金额大于总价
                ToastUtil.errorDialog((AppCompatActivity) getActivity(), "优惠日订单总金额,不得低于优惠金额");
                return;
            }
            String date = (String) object;
            if (!TextUtils.isEmpty(date)) {
                tvDate.setText(date);
            }
            createOrderBody.setMovingStartTime(datePopoup.timeChild.getStartTime());
            createOrderBody.setMovingEndTime(datePopoup.timeChild.getEndTime());
            if (datePopoup.discount != null) {
                if (datePopoup.discount.isIfDiscount()) {
                    createOrderBody.setFeeCoupon(datePopoup.discount.getDiscountAmount());
                } else {
                    createOrderBody.setFeeCoupon(0.00);
                }
            } else {
                createOrderBody.setFeeCoupon(0.00);
            }
        });
        // Order of checks: the city must be open, then a token must exist (else go to login), and
        // only then does next() validate the form.
        btnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!isOpenCity()) {
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                    return;
                }
                //判断是否登陆
                String token = userToken();
                if (TextUtils.isEmpty(token)) {
                    //未登录
                    toLogin();
                    return;
                }
                //验证输入框
                next();
            }
        });
        // Keeps tabs and the content list in step in both directions and finishes two-step scrolls
        // started by moveToPosition.
        rvOrdinary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // moveToPosition only sets canScroll when the target was below the screen; after
                // that first scroll changes state, the target is visible, so the second call
                // scrolls by its top offset. Clearing the flag first stops further repeats.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(layoutManager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    // For example, when the problems item (index 1) becomes the first visible row,
                    // tab 1 is highlighted; lastPos stops repeat calls while it stays first.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (lastPos != position) {
                        tabLayout.setScrollPosition(position, 0f, true);
                    }
                    lastPos = position;
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears isRecyclerScroll so the scroll caused here does not move the tab
                // indicator. scrollToPositionWithOffset with offset 0 puts the item's top at the
                // list top, which scrollToPosition alone does not promise.
                int position = tab.getPosition();
                isRecyclerScroll = false;
                rvOrdinary.scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //出发地到达地条目点击事件
        addressAdapter.setItemListener(itemListener);
    }

    //到达地点击事件
    private OnAdapterItemListener itemListener = (v, position, object) -> {
        MoveAddressBean addressBean = (MoveAddressBean) object;
        int itemCount = addressAdapter.getData().size();
        // Updated on icon taps too, so a later search result goes to whichever row was touched
        // last.
        adapterItemPosition = position;
        switch (v.getId()) {
            case R.id.iv_item_move_icon:
                //添加或移除途经地址
                switch (position) {
                    case 0:
                        switch (itemCount) {
                            case 1:
                                //+ 1
                                notifiAdapterIcon(position, R.drawable.icon_move_reduce);
                                adapterAddItem(R.drawable.icon_move_plus);
                                break;
                            case 2:
                                //- 1
                                adapterRemoveItem(position);
                                notifiAdapterIcon(0, R.drawable.icon_move_plus);
                                break;
                            case 3:
                                //- 1
                                adapterRemoveItem(position);
                                notifiAdapterIcon(1, R.drawable.icon_move_plus);
                                break;
                        }
                        break;
                    case 1:
                        if (itemCount == 2) {
                            //+ 1
                            notifiAdapterIcon(position, R.drawable.icon_move_reduce);
                            adapterAddItem(R.drawable.icon_move_reduce);
                        } else {
                            //- 1
                            adapterRemoveItem(position);
                            notifiAdapterIcon(1, R.drawable.icon_move_plus);
                        }
                        break;
                    case 2:
                        //- 1
                        adapterRemoveItem(position);
                        notifiAdapterIcon(1, R.drawable.icon_move_plus);

                        break;
                }
                break;
            case R.id.tv_item_move_address:
                // Same location and city checks as the departure field. Either arrive_address or
                // arrive_address_null is put into the bundle, depending on whether the row already
                // has text.
                if (!CustomersApp.getInstance().isOpenLoccation()) {
                    openLocation();
                    return;
                }
                if (!isOpenCity()) {
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                    return;
                }
                Bundle bundle = getArguments();
                bundle.putInt("adapterPosition", adapterItemPosition);
                if (!TextUtils.isEmpty(addressBean.getAddress())) {
                    //到达地不为空
                    LoggerUtils.e(TAG, "KEY_BUNDLE_ARRIVE_ADDRESS");
                    bundle.putString("arrive_address", addressBean.getAddress());
                } else {
                    //到达地为空
                    LoggerUtils.e(TAG, "KEY_BUNDLE_ARRIVE_ADDRESS_NULL");
                    bundle.putString("arrive_address_null", "");
                }
                if (addressEvent != null) {
                    addressEvent.setOutAddressInfo(outAddressInfo);
                    if (arriveAddressInfo != null) {
                        // Sends the adapter's current rows with the event so the search screen
                        // gets every stop, not just the one clicked.
                        arriveAddressInfo.setMoveAddressBeanList(addressAdapter.getData());
                    }
                    addressEvent.setArriveAddressInfo(arriveAddressInfo);
                    addressEvent.setType(2);
                    bundle.putSerializable(SearchAddressEvent.class.getName(), addressEvent);
                }
                toSearchActivity(bundle);
                break;
        }
    };

    /**
     * Null or empty addresses are ignored, so the previous text stays.
     */
    private void setAddressText(String address) {
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
    }

    /**
     * Expects a Boolean stored under isOpenCity in the app's values; the cast unboxes it.
     */
    private boolean isOpenCity() {
        return (boolean) CustomersApp.getInstance().getValues("isOpenCity");
    }

    /**
     * Shows a prompt, then opens CodePhoneActivity in login mode.
     */
    private void toLogin() {
        ToastUtil.show(getContext(), "请先登录");
        Bundle bundle = new Bundle();
        //登录界面类型  0 注册  1登录
        bundle.putInt("type", 1);
        IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
    }

    /**
     * Posts an OpenLocationEvent on the event bus; this method does nothing else.
     */
    private void openLocation() {
        OpenLocationEvent locationEvent = new OpenLocationEvent();
        EventBusUtils.getIntance().eventSendMsg(locationEvent);
    }

    /**
     * Thin pass-through so loadData and refresh share one call path to the presenter.
     */
    private void orderTimeRequest(Object body) {
        mPresenter.orderTimeRequest(body);
    }

    /**
     * Wraps the body with the token through publisParams before handing it to the presenter.
     */
    private void serviceRequest(OrderTimeBody body) {
        mPresenter.serviceRequest(publisParams(body));
    }

    /**
     * Unlike the other two requests, the parameters are flat in one map with no body key, and
     * serviceType is added only when the argument exists.
     */
    private void problemRequest() {
        Map<String, Object> problem = new HashMap<>();
        problem.put("Authorization", userToken());
        if (bundle.containsKey("bundle_table_type")) {
            problem.put("serviceType", bundle.getString("bundle_table_type"));
        }
        mPresenter.problemRequest(problem);
    }

    /**
     * Returns "" when no token is stored; callers test TextUtils.isEmpty to detect a logged-out
     * user.
     */
    private String userToken() {
        return (String) SharedPreUtils.get(getContext(), "token", "");
    }

    /**
     * Builds the {Authorization, body} map shape shared by most requests here.
     */
    private Map<String, Object> publisParams(OrderTimeBody body) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", userToken());
        params.put("body", body);
        return params;
    }

    /**
     * Sends the same three requests as loadData, but always, whatever the success flags say.
     */
    private void refresh() {
        //请求时间提示
        Map<String, Object> orderParams = new HashMap<>();
        orderParams.put("carType", String.valueOf(2));
        orderParams.put("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
        orderParams.put("serviceType", bundle.getString("bundle_table_type"));
        Map<String, Object> orderTime = new HashMap<>();
        orderTime.put("Authorization", userToken());
        orderTime.put("body", orderParams);
        orderTimeRequest(orderTime);
        //服务说明
        OrderTimeBody body = new OrderTimeBody();
        body.setCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
        body.setServiceType(bundle.getString("bundle_table_type"));
        body.setModelId("1132713123969233");
        serviceRequest(body);
        //常见问题
        problemRequest();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * 校验输入并提交订单
     */
    private void next() {
        List<CreateOrderMoveAddress> addressList = new ArrayList<>();
        //出发地
        if (TextUtils.isEmpty(RegexUtil.textToString(tvAddress))) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬出地");
            return;
        }
        CreateOrderMoveAddress address = new CreateOrderMoveAddress();
        address.setAddInfo(outAddressInfo.getSetOutAddress());
        address.setCityCode(outAddressInfo.getSetOutCityCode());
        address.setCityName(outAddressInfo.getCity());
        address.setProvinceName(outAddressInfo.getProvinceName());
        address.setLat(outAddressInfo.getLatitude());
        address.setLon(outAddressInfo.getLongitude());
        //0 出发地
        address.setMoveAddressType(0);
        address.setEvident("");
        address.setNumberPlate(outAddressInfo.getAddressDesc());
        address.setContactsPhone(outAddressInfo.getPhone());
        address.setIsTift("0");
        addressList.add(address);
        boolean isEdit = true;
        // The first row with no display address ends the loop and aborts the submit. That row is
        // added before the check, but the list is discarded.
        for (int i = 0; i < addressAdapter.getData().size(); i++) {
            MoveAddressBean addressBean = addressAdapter.getData().get(i);
            CreateOrderMoveAddress addressBean2 = new CreateOrderMoveAddress();
            addressBean2.setAddInfo(addressBean.getAdAddress());
            addressBean2.setCityCode(addressBean.getArriveCityCode());
            addressBean2.setCityName(addressBean.getCity());
            addressBean2.setProvinceCode(addressBean.getProvinceCode());
            addressBean2.setProvinceName(addressBean.getProvinceName());
            addressBean2.setLat(addressBean.getLatitude());
            addressBean2.setLon(addressBean.getLongitude());
            //1 途经地  2 目的地
            addressBean2.setMoveAddressType(i == addressAdapter.getData().size() - 1 ? 2 : 1);
            addressBean2.setEvident("");
            addressBean2.setIsTift("0");
            addressBean2.setNumberPlate(addressBean.getAddressDesc());
            addressBean2.setContactsPhone(addressBean.getPhone());
            addressList.add(addressBean2);
            LoggerUtils.d(TAG, "submit-arrive:" + addressBean2.toString());
            if (TextUtils.isEmpty(addressBean.getAddress())) {
                isEdit = false;
                break;
            }
        }
        if (!isEdit) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬入地");
            return;
        }

        //验证日期
        if (TextUtils.isEmpty(RegexUtil.textToString(tvDate))) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬家日期");
            return;
        }


        //判定联系人
        String user = RegexUtil.textToString(acetUser);
        // The contact name must pass RegexUtil.IsChinese, and the phone must pass checkMobile.
        if (!RegexUtil.IsChinese(user)) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请填写正确的联系人");
            return;
        }
        //判定手机号
        String phone = RegexUtil.textToString(acetPhone);
        if (!RegexUtil.checkMobile(phone)) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请填写正确的手机号");
            return;
        }
        // City code and name come from app-wide values, not from the picked addresses.
        createOrderBody.setBaseCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
        createOrderBody.setBaseCityName((String) CustomersApp.getInstance().getValues("cityName"));
        createOrderBody.setContract(user);
        createOrderBody.setContractPhone(phone);
        String userPhone = (String) SharedPreUtils.get(getContext(), "phone", "");
        createOrderBody.setCustomerPhone(userPhone);
        // Base, extra, moving and arrears fees are always 0.00 here. The coupon and moving times
        // keep whatever the date popup last wrote into createOrderBody.
        createOrderBody.setFeeBase(0.00);
        createOrderBody.setMoveAddressList(addressList);
        createOrderBody.setCarType(2);
        createOrderBody.setExtraFee(0.00);
        createOrderBody.setMovingFee(0.00);
        createOrderBody.setMovingTime("");
        createOrderBody.setArrearsFee(0.00);
        createOrderBody.setTorderExtraServiceList(new ArrayList<>());
        LoggerUtils.d(TAG, "createOrderBody:" + createOrderBody.toString());
        Map<String, Object> params = new HashMap<>();
        // Reads the same token as userToken().
        params.put("Authorization", (String) SharedPreUtils.get(getContext(), "token", ""));
        params.put("body", createOrderBody);
        mPresenter.createOrderRequest(params);
    }

    /**
     * 添加地址条目
     *
     * @param icon 新条目的icon
     */
    private void adapterAddItem(int icon) {
        // The new row is appended at the end, so it becomes the destination in next().
        addressAdapter.addData(PublicDataManager.getIntance().addressBean(icon, false));
    }

    /**
     * 移除地址条目
     *
     * @param adapterPosition 条目在adapter中的index
     */
    private void adapterRemoveItem(int adapterPosition) {
        // Later rows shift down by one, so the caller re-icons by the new indices.
        addressAdapter.remove(adapterPosition);
    }

    /**
     * 添加或移除时判断另一个条目是否需要换icon以及刷新
     *
     * @param icon 替换icon
     */
    private void notifiAdapterIcon(int position, int icon) {
        // Changes the bean in place and passes it as payload so only that row redraws; position
        // must be a valid index after any removal.
        MoveAddressBean addressBean = addressAdapter.getItem(position);
        addressBean.setIcon(icon);
        addressAdapter.notifyItemChanged(position, addressBean);
    }

    /**
     * Registered on appBarLayout in initListener; only the offset decides, and the state argument
     * is not used.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            if (verticalOffset < 0) {
                //如果verticalOffset小于0，表示还没有滑动到smartRlv的顶部，
                //则禁止smartRlv下拉
                smartRefreshLayout.setEnabled(false);
            } else {
                //如果verticalOffset>=0，表示已经滑动到smartRlv的顶部，
                //则允许smartRlv下拉
                smartRefreshLayout.setEnabled(true);
            }
        }
    };

    /**
     * Shows the date popup, whose options are set only by onOrderTimeSuccess.
     */
    private NoDoubleClickListener dateListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            if (datePopoup != null) {
                datePopoup.showPopupWindow();
            }
        }
    };

    private void toSearchActivity(Bundle bundle) {
        // Launches SearchActivity with the bundle; the result comes back as a SearchAddressEvent.
        IntentUtils.getIntance().intent(getActivity(), SearchActivity.class, bundle);
    }

    /**
     * RecyclerView移动到当前位置，
     *
     * @param manager       设置RecyclerView对应的manager
     * @param mRecyclerView 当前的RecyclerView
     * @param n             要跳转的位置
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            scrollToPosition = n;
            canScroll = true;
        }
    }

    @Override
    public void onLoading() {
        // Shows a progress dialog while the order is being created.
        ToastUtil.showDialog((AppCompatActivity) getActivity(), "提交中...");
    }

    @Override
    public void onCreateOrderSuccess(Object data) {
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "下单成功");
        EventBusUtils.getIntance().eventSendMsg(new CreateOrderEvent());
        //刷新界面
        addressAdapter.setNewData(PublicDataManager.getIntance().addressBeanList(false));
        tvDate.setText("");
        acetUser.setText("");
        acetPhone.setText("");
    }

    @Override
    public void onCreateOrderFailure(int code, String info) {
        // Shows the server's message text as given.
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), info);
    }

    @Override
    public void onOrderTimeSuccess(Object data) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        popoupDateResponseList = (List<PopoupDateResponse>) data;
        if (popoupDateResponseList != null) {
            if (popoupDateResponseList.size() > 0) {
                datePopoup.setDateAdapterData(popoupDateResponseList);
                isOrderTimeRequest = true;
            }
        }
    }

    @Override
    public void onOrderTimeFailure(int code, String info) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onOrderTimeFailure.code:" + code + ",error:" + info);
    }

    @Override
    public void onServiceSuccess(Object data) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        ServiceResponse serviceResponse = (ServiceResponse) data;
        if (serviceResponse != null) {
            OrdinaryMulti ordinaryMulti = multiAdapter.getItem(0);
            ordinaryMulti.setService(serviceResponse);
            multiAdapter.notifyItemChanged(0, ordinaryMulti);
            isServiceRequest = true;
        }
    }

    @Override
    public void onServiceFailure(int code, String info) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onServiceFailure.code:" + code + ",error:" + info);
    }

    @Override
    public void onProblemSuccess(Object data) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        MultiProblem multiProblem = (MultiProblem) data;
        if (multiProblem != null) {
            if (multiProblem.getProblemInfoList() != null && multiProblem.getProblemInfoList().size() > 0) {
                OrdinaryMulti ordinaryMulti = multiAdapter.getItem(1);
                ordinaryMulti.setProblem(multiProblem);
                multiAdapter.notifyItemChanged(1, ordinaryMulti);
                isProBlemRequest = true;
            }
        }
    }

    @Override
    public void onProblemFailure(int code, String info) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onProblemFailure.code:" + code + ",error:" + info);
    }

    @Override
    protected int provideContentViewId() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.fragment_company;
    }


}
