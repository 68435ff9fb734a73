/*
 * Drives the screen where a customer books a day-rate move and assembles the order to submit.
 * Seven presenter requests fill the prices, floor options, date slots, extra services and info
 * tabs, and each callback also ends the pull-to-refresh. The customer picks a start address and
 * floor, one to three destination rows, a whole-day or half-day card, a date and optional extras.
 * The search and extra-service screens report back through EventBus events, and only events whose
 * model name matches this fragment's modelName are applied. Six fee fields are summed by setPrice
 * into totalPrice. next() checks every input, fills createOrderBody, stores it on the application
 * object and opens ConfirmOrderActivity.
 */
package com.obvovan.customers.home.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.MoveAddressAdapter;
import com.obvovan.customers.adapter.OrdinaryMultiAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderMoveAddress;
import com.obvovan.customers.base.body.OrderTimeBody;
import com.obvovan.customers.base.body.TorderExtraServiceParams;
import com.obvovan.customers.bean.ConfirmCostAdditionalBean;
import com.obvovan.customers.bean.MoveAddressBean;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.OrdinaryMulti;
import com.obvovan.customers.bean.home.ArriveAddressInfo;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.DayMoveResponse;
import com.obvovan.customers.bean.home.FloorListResponse;
import com.obvovan.customers.bean.home.OutAddressInfo;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.bean.popoup.PopoupInventory;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.OpenLocationEvent;
import com.obvovan.customers.event.OrderTimeEvent;
import com.obvovan.customers.event.SearchAddressEvent;
import com.obvovan.customers.home.mvp.presenter.DayMovePresenter;
import com.obvovan.customers.home.mvp.view.IDayMoveView;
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
import com.obvovan.customers.widget.FlowLayout;
import com.obvovan.customers.widget.ShadowLayout;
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
 * Also acts as its own pull-to-refresh listener, so a pull reruns loadData. Most of its state,
 * such as createOrderBody, the address info objects and the popups, is created in init, and the
 * event handlers and callbacks expect it to exist.
 */
public class DayMoveFragment  extends BaseFragment<DayMovePresenter> implements IDayMoveView, OnRefreshListener {

    private static final String TAG = DayMoveFragment.class.getName();

    @BindView(R.id.srl_car)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.abl_day_move)
    AppBarLayout appBarLayout;


    @BindView(R.id.tv_begin_address)
    TextView tvAddress;

    @BindView(R.id.btn_day_move_next)
    Button btnNext;

    @BindView(R.id.cl_move_all)
    ConstraintLayout clAll;

    @BindView(R.id.cl_move_half)
    ConstraintLayout clHalf;

    @BindView(R.id.sl_move_all)
    ShadowLayout slAll;

    @BindView(R.id.sl_move_half)
    ShadowLayout slHalf;

    @BindView(R.id.tv_move_all_price)
    TextView tvDayPrice;

    @BindView(R.id.tv_move_half_price)
    TextView tvHalfPrice;
    @BindView(R.id.tv_overstep_price)
    TextView tv_overstep_price;
    @BindView(R.id.tv_move_all_price_unit)
    TextView tv_move_all_price_unit;
    @BindView(R.id.tv_move_half_price_unit)
    TextView tv_move_half_price_unit;

    @BindView(R.id.iv_move_all_select)
    ImageView ivAllSelect;

    @BindView(R.id.iv_move_half_select)
    ImageView ivHalfSelect;

    @BindView(R.id.fl_move_all)
    FlowLayout flAll;

    @BindView(R.id.fl_move_half)
    FlowLayout flHalf;

    @BindView(R.id.tv_move_all_title)
    TextView tvAll;

    @BindView(R.id.tv_move_half_title)
    TextView tvHalf;

    @BindView(R.id.v_move_all_bg)
    View vAll;

    @BindView(R.id.v_move_half_bg)
    View vHalf;


    @BindView(R.id.ll_begin_stoery)
    LinearLayout llStoery;

    @BindView(R.id.tv_begin_stoery)
    TextView tvStoery;

    @BindView(R.id.tv_ordinary_date)
    TextView tvDate;

    @BindView(R.id.tv_ordinary_details)
    TextView tvServiceDetails;

    @BindView(R.id.tv_day_move_price)
    TextView tvPrice;

    @BindView(R.id.tv_ordinary_additional_desc)
    TextView tvDesc;

    @BindView(R.id.cl_ordinary_date_select)
    ConstraintLayout clDate;

    @BindView(R.id.cl_additional)
    ConstraintLayout clAdditional;


    @BindView(R.id.rv_day_move)
    RecyclerView rvOrdinary;

    @BindView(R.id.rv_move_address)
    RecyclerView rvAddress;

    @BindView(R.id.tl_day_move)
    TabLayout tabLayout;


    private List<FloorListResponse> floorListData;


    /**
     * Floor content for the start address, taken from the picked floor entry and sent as the start
     * address's floor in next().
     */
    private String outFloorContent;
    /**
     * 我们需要一个缓变量来储存位置
     */
    private int lastPos;
    /**
     * Set by moveToPosition when the target item lies below the visible range. The next
     * scroll-state change then clears it and runs moveToPosition once more toward
     * scrollToPosition.
     */
    private boolean canScroll;
    private int scrollToPosition;
    /**
     * 判断是点击还是滑动Recyclerview
     */
    private boolean isRecyclerScroll;
    /**
     * Built in init and reused. It lists the service numbers when the call cell of the info list
     * is tapped.
     */
    private ServicePhonePopoup phonePopoup;


    private int tabLayoutAsParentDistance;
    /**
     * Created empty in init, then filled in place by onExtraListSuccess and onFloorListSuccess. It
     * is passed whole to AdditionalServiceActivity.
     */
    private OrderTimeEvent orderTimeEvent;
    /**
     * Carries start and destination data to the search screen. A returned event replaces it in
     * onSearchAddressEvent, and its type, 1 for start or 2 for a destination, picks the branch
     * there.
     */
    private SearchAddressEvent addressEvent;
    /**
     * Start address data. refreshData fills it from the current location and onSearchAddressEvent
     * replaces it; next() copies it into the first CreateOrderMoveAddress.
     */
    private OutAddressInfo outAddressInfo;
    /**
     * Holds the destination rows as last returned from the search screen. onSearchAddressEvent
     * reads the row at adapterItemPosition from it.
     */
    private ArriveAddressInfo arriveAddressInfo;
    /**
     * Vehicle summary handed to the confirm screen. Its model fields come from
     * onDayMoveDataSuccess and its service list from the extra-service event.
     */
    private CarTableResponse carTable;
    private LinearLayoutManager layoutManager;
    private OrdinaryMultiAdapter multiAdapter;
    /**
     * Backing list for the info list under the tabs. initData replaces its content with the four
     * shared entries, whose indexes 1 to 3 the charge, service and problem callbacks update.
     */
    private List<OrdinaryMulti> ordinaryMultis = new ArrayList<>();


    private DatePopoup datePopoup;
    private List<PopoupDateResponse> popoupDateResponseList;
    private MoveAddressAdapter addressAdapter;
    /**
     * Tells the shared floor picker which row to fill. It is true after a tap on the start floor
     * row and false after any destination row tap.
     */
    private boolean isDefaultClick;

    /**
     * Four tab titles. Tab i is kept in step with item i of the info list in both directions.
     */
    private String[] tabTxt = {"用户评价", "收费标准", "服务介绍", "常见问题"};
    /**
     * Index of the destination row last tapped. The search result and the floor picker write back
     * to this row.
     */
    private int adapterItemPosition = 0;
    private OptionsPickerView mAddressPickerView;
    private List<String> mAddressNameList = new ArrayList<>();


    /**
     * movePrice is the base fee of the chosen card, and the next five fields are the other fee
     * parts: floors, extra distance, extra services and the weekend surcharge. setPrice adds all
     * six into totalPrice.
     */
    private double movePrice;
    private double arriveFloorPrice;
    private double outFloorPrice;
    private double otherServicePrice;
    private double startingWeekPrice;
    private double overStepPrice;
    /**
     * Last computed sum from setPrice. The date popup is given it before showing, and next()
     * derives the order totals from it.
     */
    private double totalPrice;
    /**
     * The order being assembled. init creates it once with base distance 10, and the handlers and
     * next() write their parts into it.
     */
    private CreateOrderBody createOrderBody;
    /**
     * Picker index of the start floor, used to preselect that entry when the picker reopens.
     */
    private int outPickPosition;
    /**
     * Day-move data from the last successful load. Card prices and the per-distance surcharge are
     * read from it, and the code skips both while it is null.
     */
    private DayMoveResponse moveResponse;
    private int carType;
    /**
     * Picker index of the last destination floor pick, stored on the row so the picker reopens at
     * it.
     */
    private int arrivePickPosition;
    /**
     * Read from the arguments in init. Incoming search and extra-service events are applied only
     * when their model name equals it.
     */
    private String modelName="";
    /**
     * Name of the picked start floor entry, sent as the start address floor id.
     */
    private String outFloorName;

    /**
     * 子项点击
     */
    private OnAdapterItemListener itemListener = new OnAdapterItemListener() {
        // Handles taps inside a destination row, where position is the row index and object is its
        // bean. The icon cell adds or removes rows, the storey cell opens the floor picker and the
        // address cell opens the search screen. isDefaultClick is cleared first so a floor pick
        // lands on this row.
        @Override
        public void onItemClickListener(View view, int position, Object object) {

            MoveAddressBean addressBean = (MoveAddressBean) object;
            int count = addressAdapter.getData().size();
            adapterItemPosition = position;
            isDefaultClick = false;
            switch (view.getId()) {
                case R.id.iv_item_move_icon:
                    // Keeps one to three rows, with the plus icon on the last row whenever a row
                    // can still be added. With one row, tapping it turns it into a minus and
                    // appends a plus row. With two rows, tapping row 1 adds a third row with a
                    // minus icon. Any other tap removes the tapped row and puts the plus icon on
                    // what is then the last row. Example: from three rows, tapping row 0 leaves
                    // two rows and row 1 gets the plus.
                    switch (position) {
                        case 0:
                            if (count == 1) {
                                notifiAdapterIcon(position, R.drawable.icon_move_reduce);
                                adapterAddItem(R.drawable.icon_move_plus);
                            } else if (count == 2) {
                                adapterRemoveItem(position);
                                notifiAdapterIcon(0, R.drawable.icon_move_plus);
                            } else if (count == 3) {
                                adapterRemoveItem(position);
                                notifiAdapterIcon(1, R.drawable.icon_move_plus);
                            }
                            break;
                        case 1:
                            if (count == 2) {
                                notifiAdapterIcon(position, R.drawable.icon_move_reduce);
                                adapterAddItem(R.drawable.icon_move_reduce);
                            } else {
                                adapterRemoveItem(position);
                                notifiAdapterIcon(1, R.drawable.icon_move_plus);
                            }
                            break;
                        case 2:
                            adapterRemoveItem(position);
                            notifiAdapterIcon(1, R.drawable.icon_move_plus);
                            break;
                    }
                    break;
                case R.id.ll_item_move_storey:
                    // Preselects the floor this row last chose, defaulting to whatever its bean
                    // holds.
                    if (mAddressPickerView != null) {
                        mAddressPickerView.setSelectOptions(addressBean.getArrivePickPosition());
                        mAddressPickerView.show();
                    }
                    break;
                case R.id.tv_item_move_address:

                    /**
                     * 是否开启定位（地址）
                     */
                    if(!CustomersApp.getInstance().isOpenLoccation()){
                        // When location is off, an event asks for it to be enabled and the search
                        // screen is not opened.
                        openLocation();
                        return;
                    }

                    /**
                     * 当前城市是否在服务范围之内（地址）
                     */
                    if(!isOpenCity()){
                        ToastUtil.errorDialog((AppCompatActivity) getActivity(),"当前城市不在服务范围之内");
                        return;
                    }

                    // Writes into the fragment's own arguments bundle, so these keys also remain
                    // there for later launches of the search screen.
                    Bundle arguments = getArguments();
                    arguments.putInt("adapterPosition",adapterItemPosition);
                    if(!TextUtils.isEmpty(addressBean.getAddress())){
                        LoggerUtils.e(TAG,"KEY_BUNDLE_ARRIVE_ADDRESS");
                        arguments.putString("arrive_address",addressBean.getAddress());
                    }else{
                        LoggerUtils.e(TAG,"KEY_BUNDLE_ARRIVE_ADDRESS_NULL");
                        arguments.putString("arrive_address_null","");
                    }
                    // Type 2 marks a destination search. The event carries the current rows so
                    // that the row list comes back with the result.
                    if(addressEvent!=null){
                        addressEvent.setOutAddressInfo(outAddressInfo);
                        if(arriveAddressInfo!=null){
                            arriveAddressInfo.setMoveAddressBeanList(addressAdapter.getData());
                        }
                        addressEvent.setArriveAddressInfo(arriveAddressInfo);
                        addressEvent.setType(2);
                        arguments.putSerializable(SearchAddressEvent.class.getName(), addressEvent);
                    }
                    toSearchActivity(arguments);
                    break;
            }
        }
    };

    /**
     * appBarLayout滑动监听
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state,int verticalOffset) {
            // Pull-to-refresh works only while the app bar is fully expanded. The offset is 0
            // there and turns negative as the bar collapses.
            smartRefreshLayout.setEnabled(verticalOffset >= 0);
        }
    };


    /**
     * Arguments should hold bundle_table_type, which the requests read, and may hold
     * bundle_table_name, which becomes modelName.
     */
    public static DayMoveFragment newInstance(Bundle bundle) {
        DayMoveFragment dayMoveFragment = new DayMoveFragment();
        dayMoveFragment.setArguments(bundle);
        return dayMoveFragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrderEvent(CreateOrderEvent createOrderEvent){
        startingWeekPrice = 0;
        otherServicePrice = 0;
        createOrderBody.setFeeCoupon(0);
        setAdapterDefaultData();
        tvStoery.setText("");
        tvDate.setText("");
        tvServiceDetails.setText("");
        tvServiceDetails.setVisibility(View.GONE);
        tvDesc.setText("");
        createOrderBody.setHasExtraServichasExtraService(0);
        createOrderBody.setTorderExtraServiceList(new ArrayList<>());
        setPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTorderExtraServiceParams(TorderExtraServiceParams torderExtraServiceParams){
        // Applies the new extras price first, so the total updates whatever the list holds.
        if(torderExtraServiceParams.getModelName().equals(modelName)){
            otherServicePrice = torderExtraServiceParams.getOtherPrice();
            setPrice();
            // With a null or empty list the new price above still applies, and the summary text,
            // carTable's service list and the order's extra-service fields are cleared.
            if(torderExtraServiceParams.getPopoupInventoryList()!=null
                    &&torderExtraServiceParams.getPopoupInventoryList().size()>0){
                int servicecount = torderExtraServiceParams.getPopoupInventoryList().size();
                StringBuffer details = new StringBuffer();
                List<ConfirmCostAdditionalBean> additionalBeanList = new ArrayList<>();
                for (int i = 0; i < servicecount; i++) {
                    PopoupInventory popoupInventory = torderExtraServiceParams.getPopoupInventoryList().get(i);
                    // With more than two services, only the first two get a line and the third
                    // adds "..."; later items add nothing. For example, four services show two
                    // lines and an ellipsis, while every item still gets a cost row below.
                    if(servicecount>2){
                        switch (i){
                            case 0:
                            case 1:
                                details.append(popoupInventory.getName() + "-" + popoupInventory.getDesc() + "\n");
                                break;
                            case 2:
                                details.append( "..." );
                                break;
                        }
                    }else{
                        details.append(popoupInventory.getName() + "-" + popoupInventory.getDesc() + "\n");

                    }
                    // Each cost row is named "name-desc", followed by backspace characters when a
                    // description exists and then "x" and the count. The price is the unit price
                    // times the count, using otherNums for "other" items and nums for the rest: a
                    // unit price of 50 with count 2 gives 100.
                    StringBuffer name = new StringBuffer();
                    name.append(popoupInventory.getName() + "-");
                    if(!TextUtils.isEmpty(popoupInventory.getDesc())){
                        name.append(popoupInventory.getDesc()+"\b\b\b");
                    }
                    name.append("x"+(popoupInventory.isOther()?popoupInventory.getOtherNums():popoupInventory.getNums()));

                    ConfirmCostAdditionalBean additionalBean = new ConfirmCostAdditionalBean();
                    additionalBean.setName(name.toString());

                    boolean isOther = popoupInventory.isOther();
                    additionalBean.setPrice(String.valueOf( popoupInventory.getPrice() * (isOther?popoupInventory.getOtherNums():popoupInventory.getNums())));

                    additionalBeanList.add(additionalBean);
                }
                if(carTable!=null){
                    carTable.setServiceList(additionalBeanList);
                }
                tvServiceDetails.setText(details.toString());
                tvServiceDetails.setVisibility(View.VISIBLE);
                StringBuffer desc = new StringBuffer();
                // The summary shows the total item count and the extras price that was just
                // applied.
                desc.append("已选"+torderExtraServiceParams.getTotal()+"项，共计");
                desc.append(otherServicePrice+"元");
                tvDesc.setText(desc.toString());
                createOrderBody.setHasExtraServichasExtraService(1);
                createOrderBody.setTorderExtraServiceList(torderExtraServiceParams.getTorderExtraServiceList());
            } else {
                if(carTable!=null){
                    carTable.setServiceList(new ArrayList<>());
                }
                tvServiceDetails.setText("");
                tvServiceDetails.setVisibility(View.GONE);
                tvDesc.setText("");
                createOrderBody.setHasExtraServichasExtraService(0);
                createOrderBody.setTorderExtraServiceList(new ArrayList<>());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchAddressEvent(SearchAddressEvent addressEvent) {
        if (addressEvent.getModelName().equals(modelName)) {
            this.addressEvent = addressEvent;
            if (addressEvent.getType() == 1) {
                if (addressEvent.getOutAddressInfo() != null) {
                    outAddressInfo = addressEvent.getOutAddressInfo();
                    setAddressText(outAddressInfo.getSetOutAddress());
                }
            } else {
                if (addressEvent.getArriveAddressInfo() != null) {
                    arriveAddressInfo = addressEvent.getArriveAddressInfo();
                }
                // Reads the row at the index that was tapped before the search screen opened. The
                // event's list is the row list that the tap sent along.
                MoveAddressBean bean = arriveAddressInfo.getMoveAddressBeanList().get(adapterItemPosition);
                MoveAddressBean addressBean = addressAdapter.getItem(adapterItemPosition);
                addressBean.setArriveCityCode(bean.getArriveCityCode());
                addressBean.setLongitude(bean.getLongitude());
                addressBean.setLatitude(bean.getLatitude());
                addressBean.setAdCode(bean.getAdCode());
                addressBean.setAdName(bean.getAdName());
                addressBean.setAdAddress(bean.getAdAddress());
                addressBean.setProvinceCode(bean.getProvinceCode());
                addressBean.setProvinceName(bean.getProvinceName());
                addressBean.setCity(bean.getCity());
                addressBean.setAddressDesc(bean.getAddressDesc());
                addressBean.setPhone(bean.getPhone());
                // The shown address joins province name, city and the search result's address with
                // no separator.
                addressBean.setAddress(new StringBuffer().append(bean.getProvinceName()).append(bean.getCity()).append(bean.getAddress()).toString());
                addressAdapter.notifyItemChanged(adapterItemPosition, (MoveAddressBean) addressBean);
                // Distance and surcharge are reset before every recompute, so a shorter route
                // clears an earlier surcharge. Only the part beyond the starting distance is
                // charged. Example: a route length of 15 against a starting 10 and a rate of 5
                // gives a moving distance of 5 and a surcharge of 25.
                createOrderBody.setMovingDistance(0);
                overStepPrice = 0;
                if(moveResponse!=null){
                    LoggerUtils.e(TAG,"导航总路径：" + addressEvent.getAllLength());
                    if (addressEvent.getAllLength() > moveResponse.getStartingKilometer()) {
                        createOrderBody.setMovingDistance(addressEvent.getAllLength() - moveResponse.getStartingKilometer());
                        overStepPrice = moveResponse.getOverPerKilometer() * createOrderBody.getMovingDistance();
                        LoggerUtils.d(TAG, "--------------超公里费用（单位/元）：" + overStepPrice);
                    }
                }
                setPrice();
            }
        }
    }

    @Override
    protected void refreshData() {
        // Copies the current location into the start address data and the order's user
        // coordinates, as "latitude,longitude". The start address text is shown only when the city
        // is served, but outAddressInfo is updated either way. Nothing happens while no location
        // is known.
        AMapLocation mapLocation = CustomersApp.getInstance().getLocation();
        if (mapLocation != null) {
            if (isOpenCity()) {
                setAddressText(mapLocation.getAddress());
            }
            outAddressInfo.setSetOutAddress(mapLocation.getAddress());
            outAddressInfo.setLatitude(mapLocation.getLatitude());
            outAddressInfo.setLongitude(mapLocation.getLongitude());
            outAddressInfo.setSetOutCityCode(mapLocation.getCityCode());//获取城市编码
            outAddressInfo.setCity(mapLocation.getCity());
            outAddressInfo.setPoiName(mapLocation.getPoiName());
            outAddressInfo.setProvinceCode(mapLocation.getProvider());//获取当前定位结果来源
            outAddressInfo.setProvinceName(mapLocation.getProvince());
            outAddressInfo.setAdCode(mapLocation.getAdCode());
            outAddressInfo.setAdName(mapLocation.getDistrict());
            LoggerUtils.e(TAG,"定位数据："+outAddressInfo.toString());
            //获取到定位结果
            createOrderBody.setUserCoordinates(mapLocation.getLatitude()+","+mapLocation.getLongitude());

        }
    }

    @Override
    protected void initPresenter() {
        // Registers for EventBus before the presenter starts; onDestroyView unregisters. The
        // bundle field read here feeds init, loadData and the request helpers.
        EventBusUtils.getIntance().register(this);
        bundle = getArguments();
        mPresenter = new DayMovePresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_day_move;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void loadData() {

        LoggerUtils.e(TAG,"正开始拉取数据....");

        requestDayMoveData();

        // The order-time request nests its parameters under "body" next to the token. carType is
        // passed as the string "2", and serviceType is the bundle value.
        Map<String, Object> params = new HashMap<>();
        params.put("carType", String.valueOf(2));
        params.put("cityCode", (String)CustomersApp.getInstance().getValues("cityCode"));
        params.put("serviceType", bundle.getString("bundle_table_type"));
        Map<String,Object> headers = new HashMap<>();
        headers.put("Authorization",userToken());
        headers.put("body",params);
        orderTimeRequest(headers);

        // The same OrderTimeBody instance, with one model id, goes to both the charge and the
        // service request. The floor and extra lists are requested with that same model id.
        OrderTimeBody body = new OrderTimeBody();
        body.setCityCode((String)CustomersApp.getInstance().getValues("cityCode"));
        body.setServiceType(bundle.getString("bundle_table_type"));
        floorListRequest("1132713123969233");
        extraListRequest("1132713123969233");
        body.setModelId("1132713123969233");
        chargeRequest(body);
        body.setModelId("1132713123969233");
        serviceRequest(body);
        problemRequest();
    }



    @Override
    public void init() {

        carType = 2;
        if(bundle.containsKey("bundle_table_name")){
            modelName = bundle.getString("bundle_table_name","");
        }
        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_transparent)));

        if(datePopoup==null){
            datePopoup = new DatePopoup(getContext());
        }
        if(phonePopoup==null){
            phonePopoup = new ServicePhonePopoup(getContext());
        }
        if(orderTimeEvent==null){
            orderTimeEvent = new OrderTimeEvent();
        }

        if(outAddressInfo==null){
            outAddressInfo = new OutAddressInfo();
        }
        if(arriveAddressInfo==null){
            arriveAddressInfo = new ArriveAddressInfo();
        }

        if(carTable==null){
            carTable = new CarTableResponse();
        }

        if(addressEvent==null){
            addressEvent = new SearchAddressEvent();
            addressEvent.setCarType(carType);
            addressEvent.setModelName(modelName);
        }

        if(createOrderBody==null){
            createOrderBody = new CreateOrderBody();
            // Base distance 10 is written into the order here only.
            createOrderBody.setBaseDistance(10);
        }

        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        addressAdapter = new MoveAddressAdapter();
        rvAddress.setAdapter(addressAdapter);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrdinary.setLayoutManager(layoutManager);
        multiAdapter = new OrdinaryMultiAdapter(ordinaryMultis);
        rvOrdinary.setAdapter(multiAdapter);

        // Built after the adapters because its callback writes into the address adapter; its floor
        // options arrive later with onFloorListSuccess.
        initAddressOptionPicker();
    }

    @Override
    public void initData() {

        setAdapterDefaultData();
        multiAdapter.setNewData(PublicDataManager.getIntance().multis());
        createOrderBody.setDayService(1);
        // getBottom is only meaningful after layout, so the read is posted until the tab bar has
        // been measured.
        tabLayout.post(() -> {
            //必须写在post里面
            tabLayoutAsParentDistance = tabLayout.getBottom();
            LoggerUtils.e(TAG, "tablayout.y:" + tabLayoutAsParentDistance);
        });
    }

    @Override
    public void initListener() {

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        // dayService 1 is whole-day and 2 is half-day. setShadowLayout switches the base price and
        // the card styling to match.
        clAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setShadowLayout(true);
                createOrderBody.setDayService(1);
            }
        });
        clHalf.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setShadowLayout(false);
                createOrderBody.setDayService(2);
            }
        });

        // A finger down on the list turns scroll-to-tab syncing back on after a tab tap turned it
        // off. Returning false leaves the touch to the list.
        rvOrdinary.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //用户手指按下
                    isRecyclerScroll = true;
                    break;
                default:
                    break;
            }
            return false;
        });

        /**
         * 选择楼层
         */
        llStoery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Marks the pick as the start floor and reopens the picker at the last start pick.
                isDefaultClick = true;
                if (mAddressPickerView != null) {
                    mAddressPickerView.setSelectOptions(outPickPosition);
                    mAddressPickerView.show();
                }
            }
        });
        // 拨打客服电话
        phonePopoup.setItemListener((v, position, item) -> IntentUtils.getIntance().callPhone(
                (AppCompatActivity) getActivity(), ((ServicePhoneResponse) item).getCustomerServicePhone()));
        // Only the call cell of the info list reacts. It shows the service numbers stored on the
        // application object, if any.
        multiAdapter.setOnAdapterItemListener((view, position, object) -> {
            switch (view.getId()) {
                case R.id.cl_call_phone:
                    ServicePhoneResponse servicePhoneResponse = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                    if (servicePhoneResponse != null) {
                        phonePopoup.setResponse(servicePhoneResponse);
                        phonePopoup.showPopupWindow();
                    }
                    break;
            }
        });

        /**
         * 设置地址
         */
        tvAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                /**
                 * 是否开启定位（地址）
                 */
                if (!CustomersApp.getInstance().isOpenLoccation()) {
                    openLocation();
                    return;
                }

                /**
                 * 当前城市是否在服务范围之内（地址）
                 */
                if(!isOpenCity()){
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(),"当前城市不在服务范围之内");
                    return;
                }

                // Passes the shown start address along when there is one. Type 1 marks a start
                // search, so the result replaces outAddressInfo.
                Bundle arguments = getArguments();
                if(!TextUtils.isEmpty(RegexUtil.textToString(tvAddress))){
                    arguments.putString("set_out_address",RegexUtil.textToString(tvAddress));
                }
                if(addressEvent!=null){
                    addressEvent.setOutAddressInfo(outAddressInfo);
                    addressEvent.setType(1);
                }
                arguments.putSerializable(SearchAddressEvent.class.getName(), addressEvent);
                toSearchActivity(arguments);
            }
        });


        /**
         * 日期选择
         */
        clDate.setOnClickListener(dateListener);
        // Position -1 means the coupon is above the order total: an error is shown and the date,
        // times and coupon stay as they were. Otherwise the chosen slot's start and end times go
        // into the order, and the coupon is the popup's discount amount when it applies, else 0.
        datePopoup.setItemListener((view, position, object) -> {
            if (position == -1) { // 优惠金额大于总价
                ToastUtil.errorDialog((AppCompatActivity) getActivity(), "优惠日订单总金额,不得低于优惠金额");
                return;
            }
            String date = (String) object;
            if (!TextUtils.isEmpty(date)) {
                tvDate.setText(date);
            }
            /**
             * 日期  当前选择的时间段
             */
            createOrderBody.setMovingStartTime(datePopoup.timeChild.getStartTime());
            /**
             * 日期结束时间
             */
            createOrderBody.setMovingEndTime(datePopoup.timeChild.getEndTime());

            if(datePopoup.discount!=null&&datePopoup.discount.isIfDiscount()){
                createOrderBody.setFeeCoupon(datePopoup.discount.getDiscountAmount());
            }else{
                createOrderBody.setFeeCoupon(0);
            }
        });

        // A weekend date adds the vehicle's weekend price, and any other date resets the surcharge
        // to 0. The order gets the same value and the total is recomputed.
        datePopoup.setWeekendListener((view, position, object) -> {
            boolean isWeekened = (boolean) object;
            if(carTable!=null&&isWeekened){
                startingWeekPrice = carTable.getStartingWeekPrice();
            }else{
                startingWeekPrice = 0;
            }
            createOrderBody.setStartingWeekPrice(startingWeekPrice);
            setPrice();

        });

        /**
         * 选择附加服务
         */
        clAdditional.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                /**
                 * 当前城市是否在服务范围之内（地址）
                 */
                if(!isOpenCity()){
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(),"当前城市不在服务范围之内");
                    return;
                }

                // The extra-service screen receives the catalogue in orderTimeEvent with carType 2
                // and modelName, so its reply event can be matched to this fragment.
                Bundle bundle = new Bundle();
                if (orderTimeEvent != null) {
                    bundle.putSerializable("extraListData", orderTimeEvent);
                    bundle.putInt("carType", 2);
                    bundle.putString("carName",modelName);
                    IntentUtils.getIntance().intent(getActivity(), AdditionalServiceActivity.class, bundle);
                }
            }
        });

        // Checks run in order: the city must be served, then a stored token must exist (otherwise
        // the login screen opens), and only then does next() validate the form.
        btnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                /**
                 * 当前城市是否在服务范围之内（地址）
                 */
                if(!isOpenCity()){
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(),"当前城市不在服务范围之内");
                    return;
                }
                if (TextUtils.isEmpty(userToken())) {
                    toLogin();
                    return;
                }
                next();
            }
        });


        rvOrdinary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second pass of a long jump: when moveToPosition had to scroll toward an item
                // below the view, the next state change repeats it, now with the item on screen.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(layoutManager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //点击后不开放滑动监听
                if (!isRecyclerScroll) {
                    return;
                }

                //获取当前第一个可见条目的索引
                int firstCompletelyVisiblePos = layoutManager.findFirstVisibleItemPosition();

                // Item index i matches tab i, and the indicator moves only when the first visible
                // item changes.
                if (lastPos != firstCompletelyVisiblePos) {
                    //滑动到第几个索引
                    tabLayout.setScrollPosition(firstCompletelyVisiblePos, 0, true);
                }
                lastPos = firstCompletelyVisiblePos;
            }
        });


        //tablayout 监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns off syncing before scrolling so the list scroll does not move the
                // indicator. scrollToPositionWithOffset with 0 puts the chosen section at the top
                // of the list.
                int position = tab.getPosition();
                //禁止掉recylerview的滑动监听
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

        addressAdapter.setItemListener(itemListener);
    }

    /**
     * Replaces all destination rows with the shared default list, which is used at start and after
     * an order event.
     */
    private void setAdapterDefaultData() {
        addressAdapter.setNewData(PublicDataManager.getIntance().addressBeanList(true));
    }

    /**
     * 开启定位
     */
    private void openLocation() {
        // Asks another subscriber to turn location on; this fragment only posts the event.
        OpenLocationEvent openLocationEvent = new OpenLocationEvent();
        EventBusUtils.getIntance().eventSendMsg(openLocationEvent);
    }

    private NoDoubleClickListener dateListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // The popup gets the current total first; its listener above treats position -1 as the
            // coupon exceeding that total.
            if (datePopoup != null) {
                datePopoup.setTotal(totalPrice);
                datePopoup.showPopupWindow();
            }
        }
    };


    /**
     * Styles the whole-day card as selected when the flag is true and the half-day card otherwise:
     * icon, shadow, background, dot, title and labels. The base price switches only after the
     * day-move data has loaded; before that, only the styling changes.
     */
    private void setShadowLayout(boolean isAlllayout) {
        if(moveResponse!=null){
            movePrice = isAlllayout ? moveResponse.getDayPrice() : moveResponse.getHalfPrice();
            setPrice();
        }
        /**
         * 选中图片
         */
        ivAllSelect.setImageResource(isAlllayout ? R.drawable.icon_move_all_on : R.drawable.icon_move_all_default);
        ivHalfSelect.setImageResource(isAlllayout ? R.drawable.icon_move_all_default : R.drawable.icon_move_all_on);

        /**
         * 阴影
         */
        slAll.setmShadowColor(isAlllayout ? Color.parseColor("#44000000") : 0);
        slHalf.setmShadowColor(isAlllayout ? Color.parseColor("#00000000") : Color.parseColor("#44000000"));

        /**
         * 背景
         */
        clAll.setBackgroundResource(isAlllayout ? R.drawable.bg_shape_half_move : R.drawable.bg_shape_8_white);
        clHalf.setBackgroundResource(isAlllayout ? R.drawable.bg_shape_8_white : R.drawable.bg_shape_half_move);

        /**
         * 标题点
         */
        vAll.setBackgroundResource(isAlllayout ? R.drawable.bg_oval_move_all : R.drawable.bg_oval_move_half);
        vHalf.setBackgroundResource(isAlllayout ? R.drawable.bg_oval_move_half : R.drawable.bg_oval_move_all);

        /**
         * 文字颜色
         */
        int darkColor = ContextCompat.getColor(getContext(), R.color.color_5B5E7D);
        int lightColor = ContextCompat.getColor(getContext(), R.color.color_cccccc);
        tvAll.setTextColor(isAlllayout ? darkColor : lightColor);
        tvHalf.setTextColor(isAlllayout ? lightColor : darkColor);



        /**
         * 标签
         */

        if (flAll.getChildCount() > 0) {
            for (int i = 0; i < flAll.getChildCount(); i++) {
                TextView textView = (TextView) flAll.getChildAt(i);
                /**
                 * 文字
                 */
                textView.setTextColor(isAlllayout ? darkColor : lightColor);
                /**
                 * 背景
                 */
                textView.setBackgroundResource(isAlllayout ? R.drawable.bg_shape_day_move_lable_on : R.drawable.bg_shape_day_move_lable_default);

            }
        }


        if (flHalf.getChildCount() > 0) {
            for (int i = 0; i < flHalf.getChildCount(); i++) {
                TextView textView = (TextView) flHalf.getChildAt(i);
                /**
                 * 文字
                 */
                textView.setTextColor(isAlllayout ? lightColor : darkColor);
                /**
                 * 背景
                 */
                textView.setBackgroundResource(isAlllayout ? R.drawable.bg_shape_day_move_lable_default : R.drawable.bg_shape_day_move_lable_on);
            }
        }
    }



    /**
     * 设置价格
     */
    private void setPrice() {



        // Only the log text is built here; the total follows below.
        StringBuffer sb = new StringBuffer();
        sb.append("movePrice:");
        sb.append(movePrice);
        sb.append(",");
        sb.append("outFloorPrice:");
        sb.append(outFloorPrice);
        sb.append(",");
        sb.append("arriveFloorPrice:");
        sb.append(arriveFloorPrice);
        sb.append(",");
        sb.append("overStepPrice:");
        sb.append(overStepPrice);
        sb.append(",");
        sb.append("otherServicePrice:");
        sb.append(otherServicePrice);
        LoggerUtils.d(TAG,"setPrice："+sb.toString());
        // Adds all six fee parts. Example: base 300, start floor 20, destination floors 30,
        // distance 25, extras 100, weekend 50 gives 525, which is shown and kept in totalPrice.
        totalPrice = movePrice + outFloorPrice + arriveFloorPrice + overStepPrice + otherServicePrice+startingWeekPrice;
        tvPrice.setText(String.valueOf(totalPrice));
        LoggerUtils.d(TAG,"总金额："+totalPrice);
    }


    /**
     * Extra-service catalogue for the model, reported to onExtraListSuccess or onExtraListFailure.
     */
    private void extraListRequest(String modelId) {
        mPresenter.extraListRequest(params(modelId));
    }

    private void chargeRequest(OrderTimeBody body) {
        mPresenter.chargeRequest(publisParams(body));
    }

    private void serviceRequest(OrderTimeBody body) {
        mPresenter.serviceRequest(publisParams(body));
    }

    /**
     * Unlike the other helpers, this sends no city code and passes the bundle's serviceType value
     * only when that key is present.
     */
    private void problemRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", userToken());
        if(bundle.containsKey("bundle_table_type")){
            params.put("serviceType", bundle.getString("bundle_table_type"));
        }
        mPresenter.problemRequest(params);
    }

    /**
     * 获取日间搬家基础数据（价格、标签等）
     */
    private void requestDayMoveData() {
        // Base day-move data for the current city. The result sets the card prices, labels,
        // deposit and vehicle data.
        Map<String, String> params = new HashMap<>();
        params.put("cityCode", cityCode());
        params.put("Authorization", userToken());
        mPresenter.getDayMoveDataRequest(params);
    }

    private void orderTimeRequest(Object params) {
        mPresenter.orderTimeRequest(params);
    }

    private void floorListRequest(String modelId) {
        mPresenter.floorListRequest(params(modelId));
    }

    /**
     * Returns an empty string when no token is stored, which the next button takes to mean not
     * logged in.
     */
    private String userToken() {
        return (String) SharedPreUtils.get(getContext(), "token", "");
    }


    /**
     * Request shape with the token beside a body object, used by the charge and service requests.
     */
    private Map<String,Object> publisParams(OrderTimeBody body) {
        Map<String,Object> params = new HashMap<>();
        params.put("Authorization", userToken());
        params.put("body", body);
        return params;
    }

    /**
     * Builds token, city code and model id parameters. serviceType is the literal "2" whenever the
     * bundle has bundle_table_type, whatever its value. The model id is left out when empty.
     */
    private Map<String, String> params(String modelId) {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", userToken());
        if (bundle != null) {
            params.put("cityCode", cityCode());
            if (bundle.containsKey("bundle_table_type")) {
                params.put("serviceType", String.valueOf(2));
            }
        }
        if(!TextUtils.isEmpty(modelId)){
            params.put("modelId", modelId);
        }
        return params;
    }


    /**
     * City code kept on the application object, read at request time so a city change applies to
     * the next load.
     */
    private String cityCode() {
        return (String) CustomersApp.getInstance().getValues("cityCode");
    }

    /**
     * A pull reruns the full loadData; each callback ends the refresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }



    /**
     * 设置地址
     * @param address
     */
    private void setAddressText(String address){
        // An empty address leaves the current text, so a location with no address does not clear a
        // shown one.
        if(!TextUtils.isEmpty(address)){
            tvAddress.setText(address);
        }
    }

    // =======================================================================================================================功能逻辑
    private boolean isOpenCity() {
        // Service-area flag stored on the application object, checked before address, extras and
        // submit actions.
        return (boolean) CustomersApp.getInstance().getValues("isOpenCity");
    }

    /**
     * 去登录
     */
    private void toLogin() {
        // Type 1 is passed to the login screen.
        ToastUtil.show(getContext(), "请先登录");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
    }

    private void next() {

        List<CreateOrderMoveAddress> addressList = new ArrayList<>();
        /**
         * 获取搬出地的地址与楼层
         */
        String outAddress = RegexUtil.textToString(tvAddress);
        if(TextUtils.isEmpty(outAddress)){
            ToastUtil.errorDialog((AppCompatActivity) getActivity(),"请选择搬出地");
            return ;
        }

        CreateOrderMoveAddress outOrderMoveAddress = new CreateOrderMoveAddress();
        outOrderMoveAddress.setAddInfo(outAddressInfo.getSetOutAddress());
        outOrderMoveAddress.setAreaCode(outAddressInfo.getAdCode());
        outOrderMoveAddress.setAreaName(outAddressInfo.getAdName());
        outOrderMoveAddress.setCityCode(outAddressInfo.getSetOutCityCode());
        outOrderMoveAddress.setCityName(outAddressInfo.getCity());
        outOrderMoveAddress.setProvinceCode(outAddressInfo.getProvinceCode());
        outOrderMoveAddress.setProvinceName(outAddressInfo.getProvinceName());
        outOrderMoveAddress.setLat(outAddressInfo.getLatitude());
        outOrderMoveAddress.setLon(outAddressInfo.getLongitude());
        // Address type 0 is the start, 1 an intermediate stop and 2 the last destination. With two
        // destination rows, the list is typed 0, 1, 2.
        outOrderMoveAddress.setMoveAddressType(0);
        outOrderMoveAddress.setEvident("");
        outOrderMoveAddress.setFloorId(outFloorName);
        outOrderMoveAddress.setFloor(outFloorContent);
        outOrderMoveAddress.setNumberPlate(outAddressInfo.getAddressDesc());
        outOrderMoveAddress.setContactsPhone(outAddressInfo.getPhone());

        /**
         * 手机号
         */
        String phone = (String) SharedPreUtils.get(getContext(), "phone", "");
        String name = (String) SharedPreUtils.get(getContext(), "name", "");
        // With no stored name, the contact becomes "xdbj_" followed by the masked phone number.
        createOrderBody.setContract(TextUtils.isEmpty(name)?"xdbj_"+RegexUtil.maskMobile(phone):name);
        createOrderBody.setCustomerPhone(phone);
        createOrderBody.setContractPhone(phone);

        /**
         * 获取搬出地楼层、
         */
        String movein = RegexUtil.textToString(tvStoery);
        if(TextUtils.isEmpty(movein)){
            ToastUtil.errorDialog((AppCompatActivity) getActivity(),"请选择搬出地楼层");
            return ;
        }
        // isTift is "0" when the floor label contains 无 and "1" otherwise; destinations use the
        // same rule.
        outOrderMoveAddress.setIsTift(movein.contains("无")?"0":"1");
        addressList.add(outOrderMoveAddress);


        boolean isAddressEmpty = false;
        boolean isStoeryEmpty = false;
        // Each row is added to the list before its check, and the loop stops at the first row with
        // no address or no storey. A row missing both therefore reports the address.
        for (int i = 0; i < addressAdapter.getData().size(); i++) {
            MoveAddressBean bean = addressAdapter.getData().get(i);
            CreateOrderMoveAddress moveAddress = new CreateOrderMoveAddress();
            moveAddress.setAddInfo(bean.getAdAddress());
            moveAddress.setAreaCode(bean.getAdCode());
            moveAddress.setAreaName(bean.getAdName());
            moveAddress.setCityCode(bean.getArriveCityCode());
            moveAddress.setCityName(bean.getCity());
            moveAddress.setProvinceCode(bean.getProvinceCode());
            moveAddress.setProvinceName(bean.getProvinceName());
            moveAddress.setLat(bean.getLatitude());
            moveAddress.setLon(bean.getLongitude());
            moveAddress.setMoveAddressType(i == addressAdapter.getData().size() - 1 ? 2 : 1);
            moveAddress.setEvident("");
            moveAddress.setFloor(bean.getFloorContent());
            moveAddress.setFloorId(bean.getFloodName());
            moveAddress.setIsTift(bean.getStorey().contains("无")?"0":"1");
            moveAddress.setNumberPlate(bean.getAddressDesc());
            moveAddress.setContactsPhone(bean.getPhone());
            addressList.add(moveAddress);
            LoggerUtils.d(TAG,"submit-arrive:"+moveAddress.toString());
            if (TextUtils.isEmpty(bean.getAddress())) {
                isAddressEmpty = true;
                break;
            }
            if (TextUtils.isEmpty(bean.getStorey())) {
                isStoeryEmpty = true;
                break;
            }
        }
        if (isAddressEmpty) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬入地");
            return;
        }
        if (isStoeryEmpty) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬入地楼层");
            return;
        }

        String date = RegexUtil.textToString(tvDate);
        if (TextUtils.isEmpty(date)) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬家日期");
            return;
        }


        createOrderBody.setBaseCityCode((String)CustomersApp.getInstance().getValues("cityCode"));
        createOrderBody.setBaseCityName((String)CustomersApp.getInstance().getValues("cityName"));
        // Fees come from the cached total minus the coupon. Example: total 525 and coupon 25 give
        // a total and deposit of 500; with handselOne 100 the arrears are 400. The moving fee is
        // the base, distance and floor fees, here 300 + 25 + 50 = 375, and the extras stay
        // separate.
        createOrderBody.setFeeBase(movePrice);//基础费用
        createOrderBody.setMoveAddressList(addressList);
        createOrderBody.setFeeDeposit(totalPrice-createOrderBody.getFeeCoupon());//定金费用
        createOrderBody.setFeeTotal(totalPrice-createOrderBody.getFeeCoupon());//总费用
        createOrderBody.setFeeExtra(overStepPrice);
        createOrderBody.setFeeFloor(outFloorPrice + arriveFloorPrice);//楼层费用
        createOrderBody.setExtraFee(otherServicePrice);
        createOrderBody.setMovingFee(movePrice +overStepPrice+ createOrderBody.getFeeFloor());
        createOrderBody.setMovingTime(date);
        createOrderBody.setArrearsFee(createOrderBody.getFeeTotal()-createOrderBody.getHandselOne());
        LoggerUtils.d(TAG,"createOrderBody:"+createOrderBody.toString());
        // The confirm screen gets the order through the application object and the vehicle data
        // through the bundle.
        CustomersApp.getInstance().setCreateOrderBody(createOrderBody);
        Bundle bundle = new Bundle();
        if(carTable!=null){
            bundle.putSerializable(CarTableResponse.class.getName(), carTable);
        }
        IntentUtils.getIntance().intent(getActivity(), ConfirmOrderActivity.class,bundle);
    }



    // ==================================================================================================Adapter阶段
    /**
     * Adapter添加item
     */
    private void adapterAddItem(int icon) {
        // New rows come from the shared data manager with the given icon.
        addressAdapter.addData(PublicDataManager.getIntance().addressBean(icon, true));
    }

    /**
     * Removes the row at the given index.
     */
    private void adapterRemoveItem(int postion) {
        addressAdapter.remove(postion);
        // The removed row's floor fee leaves the total with it.
        arriveFloorPrice = 0;
        for (MoveAddressBean addressBean : addressAdapter.getData()) {
            arriveFloorPrice += addressBean.getStoreyPrice();
        }
        setPrice();
    }

    /**
     * Changes only the icon and refreshes that row.
     */
    private void notifiAdapterIcon(int position, int icon) {
        MoveAddressBean bean = addressAdapter.getItem(position);
        bean.setIcon(icon);
        addressAdapter.notifyItemChanged(position, bean);
    }

    /**
     * Writes the pick into the row at adapterItemPosition and keeps arrivePickPosition on it for
     * reopening. It then re-sums storeyPrice over all rows, so rows of 30 and 20 give 50 in floor
     * fees.
     */
    private void notifiAdapterStorey(String storey, double storeyPrice,String floor,String floodName,String floorContent) {
        MoveAddressBean bean = addressAdapter.getItem(adapterItemPosition);
        bean.setStorey(storey);
        bean.setStoreyPrice(storeyPrice);
        bean.setFloodName(floodName);
        bean.setFloorContent(floorContent);
        bean.setFloor(floor);
        bean.setArrivePickPosition(arrivePickPosition);
        addressAdapter.notifyItemChanged(adapterItemPosition, bean);
        arriveFloorPrice = 0;
        for (MoveAddressBean addressBean : addressAdapter.getData()) {
            arriveFloorPrice += addressBean.getStoreyPrice();
        }
        LoggerUtils.d(TAG,"--------------搬入地楼层费用："+arriveFloorPrice);
        setPrice();
    }

    // ==================================================================================================跳转阶段
    private void toSearchActivity(Bundle bundle) {
        // Opens the search screen; the result comes back through onSearchAddressEvent.
        IntentUtils.getIntance().intent(getActivity(), SearchActivity.class, bundle);
    }

    // ==================================================================================================数据回调阶段
    @Override
    public void onDayMoveDataSuccess(Object response) {
        // Ends the refresh first so a bad response still stops the spinner.
        ToastUtil.finishRefresh(smartRefreshLayout);
        moveResponse = (DayMoveResponse) response;
        if (moveResponse != null) {
            tvDayPrice.setText(moveResponse.getDayPrice() + "元");
            tvHalfPrice.setText(moveResponse.getHalfPrice() + "元");
            // The base is the chosen mode's price (whole-day by default, dayService 1 in initData),
            // also when a refresh reloads the data.
            movePrice = createOrderBody.getDayService() == 2 ? moveResponse.getHalfPrice() : moveResponse.getDayPrice();
            setPrice();


            /**
             * 超过公里的时候要补算费用
             */
            createOrderBody.setKilometreUnitPrice(moveResponse.getOverPerKilometer());
            // Business type is the bundle value, and handselOne, the deposit, is later subtracted
            // from the total to give the arrears.
            createOrderBody.setBusinessType( bundle.getString("bundle_table_type"));
            createOrderBody.setHandselOne(moveResponse.getDeposit());
            // The vehicle block, when present, sets the order's model id and car type and fills
            // carTable. carDesc is given the model size value.
            if(moveResponse.getMap()!=null){
                DayMoveResponse.MapBean mapBean = moveResponse.getMap();
                createOrderBody.setModelId(mapBean.getModelId());
                createOrderBody.setCarType( mapBean.getModelType());
                carTable.setModelType(mapBean.getModelType());
                carTable.setModelId( mapBean.getModelId());
                carTable.setModelName(mapBean.getModelName());
                carTable.setModelPics(mapBean.getModelPics());
                carTable.setModelSize( mapBean.getModelSize());
                carTable.setModelVolume(mapBean.getModelVolume());
                carTable.setCarDesc(mapBean.getModelSize());
                carTable.setRemark(mapBean.getRemark());
            }

            // A comma-separated list becomes one label per item, and a list with no comma becomes
            // a single label. Old labels are removed first so a refresh does not duplicate them.
            // Whole-day labels start with the selected style, half-day labels with the default
            // style.
            if (!TextUtils.isEmpty(moveResponse.getDayLabelNames())) {
                String[] dayTab = null;
                if (moveResponse.getDayLabelNames().contains(",")) {
                    dayTab = moveResponse.getDayLabelNames().split(",");
                } else {
                    dayTab =new String[]{moveResponse.getDayLabelNames()};
                }

                if (dayTab != null&&dayTab.length > 0) {
                    flAll.removeAllViews();
                    int length = dayTab.length;
                    for (int i = 0; i < length; i++) {
                        String txt = dayTab[i];
                        TextView textView = (TextView) LayoutInflater.from(flAll.getContext()).inflate(R.layout.item_day_move_label, flAll, false);
                        if(!TextUtils.isEmpty(txt)){
                            textView.setText(txt);
                        }
                        /**
                         * 文字
                         */
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5B5E7D));
                        /**
                         * 背景
                         */
                        textView.setBackgroundResource(R.drawable.bg_shape_day_move_lable_on);
                        flAll.addView(textView);
                    }
                }
            }
            if (!TextUtils.isEmpty(moveResponse.getHalfLabelNames())) {
                String[] halfTab = null;
                if (moveResponse.getHalfLabelNames().contains(",")) {
                    halfTab = moveResponse.getHalfLabelNames().split(",");
                } else {
                    halfTab = new String[]{moveResponse.getHalfLabelNames()};
                }

                if (halfTab != null&&halfTab.length>0) {
                    flHalf.removeAllViews();
                    int length = halfTab.length;
                    for (int i = 0; i < length; i++) {
                        String txt = halfTab[i];
                        TextView textView = (TextView) LayoutInflater.from(flHalf.getContext()).inflate(R.layout.item_day_move_label, flHalf, false);
                        if(!TextUtils.isEmpty(txt)){
                            textView.setText(txt);
                        }
                        /**
                         * 文字
                         */
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                        /**
                         * 背景
                         */
                        textView.setBackgroundResource(R.drawable.bg_shape_day_move_lable_default);
                        flHalf.addView(textView);
                    }
                }
            }
        }

    }

    @Override
    public void onDayMoveDataFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG,"onDayMoveDataFailure.code:"+code+",error:"+error);
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void onOrderTimeSuccess(Object response) {
        // Only a non-empty list is pushed to the date popup, so an empty reply keeps the earlier
        // slots.
        ToastUtil.finishRefresh(smartRefreshLayout);
        popoupDateResponseList = (List<PopoupDateResponse>) response;
        if (popoupDateResponseList != null && popoupDateResponseList.size() > 0) {
            datePopoup.setDateAdapterData(popoupDateResponseList);
        }
    }

    @Override
    public void onOrderTimeFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG,"onOrderTimeFailure.code:"+code+",error:"+error);
    }

    @Override
    public void onExtraListSuccess(Object response) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        // Copies into the existing orderTimeEvent instead of replacing it, which keeps the floor
        // list it already holds. Success shows the extras row and failure hides it.
        OrderTimeEvent extraListData = (OrderTimeEvent) response;
        orderTimeEvent.setCarType(extraListData.getCarType());
        orderTimeEvent.setSectionList(extraListData.getSectionList());
        orderTimeEvent.setAddtionalTitleBeans(extraListData.getAddtionalTitleBeans());
        orderTimeEvent.setModelName(extraListData.getModelName());
        orderTimeEvent.setOrderTimeDataList(extraListData.getOrderTimeDataList());
        clAdditional.setVisibility(View.VISIBLE);
        LoggerUtils.e(TAG,"onExtraListSuccess.modelName:"+modelName);
    }

    @Override
    public void onExtraListFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        clAdditional.setVisibility(View.GONE);
        LoggerUtils.e(TAG,"onExtraListFailure.modelName:"+modelName);
        LoggerUtils.e(TAG,"onExtraListFailure.code:"+code+",error:"+error);
    }

    @Override
    public void onFloorListSuccess(Object response) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        // Floor names go to the picker in response order, so a picker index is also an index into
        // floorListData. The list is also shared with the extras screen through orderTimeEvent.
        floorListData = (List<FloorListResponse>) response;
        if(floorListData!=null){
            LoggerUtils.e(TAG,"onFloorListSuccess.size:"+floorListData.size());
            orderTimeEvent.setFloorInfos(floorListData);
            mAddressNameList.clear();
            for (int i = 0; i < floorListData.size(); i++) {
                mAddressNameList.add(floorListData.get(i).getName());
            }
            if (mAddressPickerView != null) {
                mAddressPickerView.setPicker(mAddressNameList);
            }
        }
    }

    @Override
    public void onFloorListFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG,"onFloorListFailure.code:"+code+",error:"+error);
    }

    @Override
    public void onChargeSuccess(Object response) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        ChargeResponse chargeResponse = (ChargeResponse) response;
        if (chargeResponse != null) {
            // Info entry 1 holds charges, 2 service info and 3 problems, in the same order as the
            // tab titles.
            OrdinaryMulti multi = multiAdapter.getItem(1);
            multi.setCharge(chargeResponse);
            multiAdapter.notifyItemChanged(1, multi);
        }
    }

    @Override
    public void onChargeFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG,"onChargeFailure.code:"+code+",error:"+error);
    }

    @Override
    public void onServiceSuccess(Object response) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        ServiceResponse serviceResponse = (ServiceResponse) response;
        if (serviceResponse != null) {
            OrdinaryMulti multi = multiAdapter.getItem(2);
            multi.setService(serviceResponse);
            multiAdapter.notifyItemChanged(2, multi);
        }

    }

    @Override
    public void onServiceFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG,"onServiceFailure.code:"+code+",error:"+error);
    }

    @Override
    public void onProblemSuccess(Object response) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG,"onProblemSuccess---------------");
        MultiProblem multiProblem =(MultiProblem) response;
        // A problem list that is null or empty leaves entry 3 unchanged.
        if(multiProblem!=null&&multiProblem.getProblemInfoList()!=null&&multiProblem.getProblemInfoList().size()>0){
            OrdinaryMulti ordinaryMulti = multiAdapter.getItem(3);
            ordinaryMulti.setProblem(multiProblem);
            multiAdapter.notifyItemChanged(3,ordinaryMulti);
        }
    }

    @Override
    public void onProblemFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG,"onProblemFailure.code:"+code+",error:"+error);
    }


    public void moveToPosition(LinearLayoutManager llm, RecyclerView rv,
                               int n) {
        int firstItem = llm.findFirstVisibleItemPosition();
        int lastItem = llm.findLastVisibleItemPosition();
        if (n <= firstItem) {
            rv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = rv.getChildAt(n - firstItem).getTop();
            rv.smoothScrollBy(0, top);
        } else {
            rv.smoothScrollToPosition(n);
            scrollToPosition = n;
            canScroll = true;
        }
    }


    private void initAddressOptionPicker() {
        // One picker serves both the start floor and the destination rows, and isDefaultClick
        // decides which. The label shown is the text before the first comma, so "A,B" shows as
        // "A". Fees and names come from floorListData at the same index. When that index is out of
        // range, a start pick still sets the text but keeps the old price, and a destination row
        // gets price 0 and empty names.
        mAddressPickerView = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String trim = mAddressNameList.get(options1);
            String storeyName ;
            if(trim.contains(",")){
                storeyName = trim.split(",")[0];
            }else{
                storeyName = trim;
            }
            double storeyPrice = 0;
            String floodName="";
            String content = "";
            if (isDefaultClick) {
                tvStoery.setText(storeyName);
                /**
                 * 获取楼层价格
                 */
                if(floorListData.size()>options1){
                    outPickPosition = options1;
                    outFloorPrice = floorListData.get(options1).getPrice();
                    outFloorContent = floorListData.get(options1).getContent();
                    outFloorName = floorListData.get(options1).getName();
                    LoggerUtils.d(TAG, "--------------搬出地楼层费用：" + outFloorPrice);
                    setPrice();
                }
            } else {
                if(floorListData.size()>options1){
                    arrivePickPosition = options1;
                    storeyPrice = floorListData.get(options1).getPrice();
                    floodName = floorListData.get(options1).getName();
                    content = floorListData.get(options1).getContent();
                }
                notifiAdapterStorey(storeyName, storeyPrice,trim,floodName,content);


            }
        }).setTitleText("楼层费")
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setBgColor(Color.WHITE)//整体背景颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setSubCalSize(14)
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.color_f7f7f7))
                .setSelectOptions(0)//默认选中项
                .build();
    }
}
