/*
 * Shows one vehicle model's moving-order form and works out its price as the user fills it in. The
 * form covers the departure address and floor, up to three arrival rows, the moving date, the
 * weekend surcharge and extra services, with a tabbed list of reviews, charges, service notes and
 * FAQs below. A CarTableResponse event whose model name matches sets the base prices and starts
 * the presenter requests. Their success callbacks fill the date popup, the floor picker and
 * adapter slots 0 to 3. Address-search and extra-service events come back over EventBus, and each
 * one recomputes totalPrice through setPrice. next() checks the form, writes createOrderBody into
 * the application object and opens the confirm screen.
 */
package com.obvovan.customers.home.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.obvovan.customers.bean.MultiComment;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.OrdinaryMulti;
import com.obvovan.customers.bean.home.ArriveAddressInfo;
import com.obvovan.customers.bean.home.CarTableResponse;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.FloorListResponse;
import com.obvovan.customers.bean.home.OutAddressInfo;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.bean.popoup.PopoupInventory;
import com.obvovan.customers.event.AppBarStateChangeEvent;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.OrderTimeEvent;
import com.obvovan.customers.event.SearchAddressEvent;
import com.obvovan.customers.home.mvp.presenter.CarInfoPresenter;
import com.obvovan.customers.home.mvp.view.ICarInfoView;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.order.ui.CommentListActivity;
import com.obvovan.customers.util.AppBarStateChangeListener;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.util.PublicDataManager;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.BannerHolder;
import com.obvovan.customers.widget.CarDescLayout;
import com.obvovan.customers.widget.picture.PhotoBrowserProcessor;
import com.obvovan.customers.widget.picture.ToolUtil;
import com.obvovan.customers.widget.popoup.CarTypePricePopoup;
import com.obvovan.customers.widget.popoup.DatePopoup;
import com.obvovan.customers.widget.popoup.ServicePhonePopoup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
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

public class OrdinaryCarInfoFragment extends BaseFragment<CarInfoPresenter> implements ICarInfoView, OnRefreshListener {

    /**
     * Log tag for every LoggerUtils call here. It is the full class name, so it is unique across
     * the app.
     */
    private static final String TAG = OrdinaryCarInfoFragment.class.getName();

    /**
     * Read from the "carName" argument. Every EventBus handler here compares the incoming event's
     * model name with this value, so an event meant for another model's instance is ignored.
     */
    private String modelName;
    /**
     * Read from the "carType" argument and copied into the search event, the extra-services bundle
     * and the order body.
     */
    private int carType;

    /**
     * Collects order fields across the handlers and listeners. It is created in init() only when
     * null, and next() hands it to the application object.
     */
    private CreateOrderBody createOrderBody;

    private DatePopoup datePopoup;
    private ServicePhonePopoup phonePopoup;
    private CarTypePricePopoup pricePopoup;

    /**
     * Backing list given to multiAdapter. initData replaces its data with PublicDataManager's
     * multis, and the comment, charge, service and problem callbacks then fill positions 0, 1, 2
     * and 3.
     */
    private List<OrdinaryMulti> ordinaryMultis = new ArrayList<>();
    private List<PopoupDateResponse> popoupDateResponseList; // 预约日期
    /**
     * Built on the first image tap and reused after that. onDestroyView sets it to null so it does
     * not outlive the views it refers to.
     */
    private PhotoBrowserProcessor mPhotoBrowserProcessor;

    /**
     * Each tab's index is also the rvOrdinary position it scrolls to, so this order must match the
     * slot order used by the success callbacks (comments 0, charge 1, service 2, problems 3).
     */
    private String[] tabTxt = {
            "用户评价",
            "收费标准",
            "服务介绍",
            "常见问题"
    };

    @BindView(R.id.banner_client_home)
    MZBannerView mzBannerView;
    @BindView(R.id.srl_car)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.abl_child)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Receives up to three label/value pairs parsed from the car table's card info in
     * onCarTableResponseEvent.
     */
    @BindView(R.id.cdl_car_details)
    CarDescLayout carDescLayout;
    // 汽车信息
    @BindView(R.id.iv_car_picture)
    ImageView ivCarPicture;
    @BindView(R.id.tv_car_volume)
    TextView tvCarVolume;
    @BindView(R.id.tv_car_heft)
    TextView tvCarHeft;

    // 搬出地址信息
    @BindView(R.id.tv_begin_address)
    TextView tvAddress; // 地址
    @BindView(R.id.tv_begin_stoery)
    TextView tvStoery; // 楼层
    @BindView(R.id.ll_begin_stoery)
    LinearLayout llStoery; // 楼层容器

    @BindView(R.id.cl_ordinary_date_select)
    ConstraintLayout clDate; // 选择搬家日期

    // 费用
    @BindView(R.id.tv_ordinary_price)
    TextView tvPrice;
    @BindView(R.id.tv_ordinary_to_details)
    TextView tvDetails;
    @BindView(R.id.tv_ordinary_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.tv_ordinary_details)
    TextView tvServiceDetails;

    @BindView(R.id.tv_ordinary_date)
    TextView tvDate;
    /**
     * One row per arrival address. The icon logic in itemListener keeps it between one and three
     * rows.
     */
    @BindView(R.id.rv_move_address)
    RecyclerView rvAddress;
    private MoveAddressAdapter addressAdapter;

    // 附加服务
    @BindView(R.id.tv_ordinary_additional_desc)
    TextView tvDesc;

    /**
     * Holds the tabbed content sections. It scrolls in step with tabLayout through the touch,
     * scroll and tab listeners.
     */
    @BindView(R.id.rv_ordinary)
    RecyclerView rvOrdinary;

    /**
     * startPrice and the four fee fields below, plus startingWeekPrice, are the six parts that
     * setPrice adds into totalPrice. Each handler changes its own part and then calls setPrice.
     */
    private double startPrice; // 起步费用
    private double outFloorPrice; // 搬出地楼层费用
    private double arriveFloorPrice; // 搬入地楼层费用
    private double overStepPrice; // 超公里费用
    private double otherServicePrice; // 其他服务费用
    /**
     * First visible rvOrdinary position last seen during a user scroll. The tab is moved only when
     * this changes, which avoids a tab update on every scroll pixel.
     */
    private int lastPos;
    private double startingWeekPrice; // 周末
    /**
     * Cached by setPrice. The date popup, the price detail popup, the notice dialog and next()
     * read it instead of adding the parts again.
     */
    private double totalPrice; // 总费用

    /**
     * Each flag is set true by its success callback. onCarTableResponseEvent skips the floor,
     * banner, extra-list, charge, service and problem requests whose flag is already true;
     * refresh() ignores all of them.
     */
    private boolean isOrderTimeRequest;
    private boolean isBannerRequest;
    private boolean isChargeRequest;
    private boolean isProBlemRequest;
    private boolean isServiceRequest;
    private boolean isExtraListRequest;
    private boolean isFloorRequest;

    @BindView(R.id.btn_ordinary_next)
    Button btnNext;
    /**
     * Arrival list handed to the search screen. It is replaced by the list a returning arrival
     * search event carries, when that list is not null.
     */
    private ArriveAddressInfo arriveAddressInfo;
    /**
     * tablayout距离父布局的高度
     */
    private int tabLayoutAsParentDistance;
    /**
     * Recyclerview 是否滚动
     */
    private boolean isRecyclerScroll;
    /**
     * Layout manager of rvOrdinary. The tab listener, the scroll listener and moveToPosition all
     * read visible positions from it.
     */
    private LinearLayoutManager layoutManager;

    @BindView(R.id.cl_additional)
    ConstraintLayout clAdditional; // 附加服务

    /**
     * Departure address. It is filled from the cached location in initData, replaced by a type 1
     * search result, and read by next() to build the departure entry.
     */
    private OutAddressInfo outAddressInfo;

    /**
     * Set from the picked FloorListResponse. next() writes them to the departure entry's FloorId
     * and Floor.
     */
    private String outFloorName, outFloorContent; // 楼层信息
    private int outPickPosition; // 出搬地选择楼层索引
    /**
     * True when the picker was opened from the departure floor row and false when it was opened
     * from an arrival row. The picker callback chooses which fields to update from this flag.
     */
    private boolean isDefaultClick; // 是否选择出搬地楼层

    /**
     * Second stage of moveToPosition. When the target lies below the screen, the scroll listener
     * scrolls again to scrollToPosition once the first scroll changes state.
     */
    private boolean canScroll; // 滚动
    private int scrollToPosition;
    private OrdinaryMultiAdapter multiAdapter;
    /**
     * Null until a CarTableResponse event for this model arrives, which is why price and request
     * code checks it first.
     */
    private CarTableResponse carTable; // 车型型号参数
    /**
     * Packs the creation arguments. initPresenter reads "carType" and "carName" back, and the
     * request builders send "bundle_table_type" as serviceType.
     */
    public static OrdinaryCarInfoFragment newInstance(int carType, String modelName, String carTableType, String carTableName) {

        Bundle args = new Bundle();
        args.putInt("carType", carType);
        args.putString("carName", modelName);
        args.putString("bundle_table_type", carTableType);
        args.putString("bundle_table_name", carTableName);

        OrdinaryCarInfoFragment fragment = new OrdinaryCarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ordinary_car_info;
    }

    @Override
    protected void refreshData() {
        LoggerUtils.d(TAG, "-------------------------refreshData--------------------");
        if (carTable != null) {
            StringBuffer buffer = new StringBuffer()
                    .append("startingWeekPrice:").append(startingWeekPrice)
                    .append(",startingPrice:").append(carTable.getStartingPrice())
                    .append(",totalPrice:").append(totalPrice)
                    .append(",modelName:").append(modelName);
            LoggerUtils.d(TAG, buffer.toString());
        }
    }

    @Override
    protected void loadData() {
        LoggerUtils.d(TAG, "loadData----");
    }

    @Override
    protected void initPresenter() {
        EventBusUtils.getIntance().register(this);
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("carType")) {
                carType = bundle.getInt("carType");
                LoggerUtils.d(TAG, "this.carType--" + carType);
            }
            if (bundle.containsKey("carName")) {
                modelName = bundle.getString("carName");
                LoggerUtils.d(TAG, "this.modelName--" + modelName);
            }
        }
        mPresenter = new CarInfoPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        mzBannerView.pause();
        mPhotoBrowserProcessor = null;
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrderEvent(CreateOrderEvent event) {
        setAdapterDefaultData();
        outFloorPrice = 0;
        arriveFloorPrice = 0;
        overStepPrice = 0;
        otherServicePrice = 0;
        startingWeekPrice = 0;
        // The weekend part is reset in the order body and in the popup's base fee before the total
        // is recomputed, so all three agree.
        createOrderBody.setStartingWeekPrice(startingWeekPrice);
        setPopPrice();

        setPrice();
        tvStoery.setText("");
        tvDate.setText("");
        tvServiceDetails.setText("");
        tvServiceDetails.setVisibility(View.GONE);
        tvDesc.setText("");
        // Marks the order as having no extra services and gives it an empty list, matching the
        // cleared summary text.
        createOrderBody.setHasExtraServichasExtraService(0);
        createOrderBody.setTorderExtraServiceList(new ArrayList<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTorderExtraServiceParams(TorderExtraServiceParams params) {
        // The extras price and total update even when the item list is empty. With no items the
        // summary text and the extra-service fields on the order body are cleared.
        if (params.getModelName().equals(modelName)) {
            otherServicePrice = params.getOtherPrice();
            setPrice();

            // This branch runs only when the inventory list is non-null and non-empty. Every item
            // still gets a ConfirmCostAdditionalBean, but the on-screen summary is limited in
            // length.
            if (params.getPopoupInventoryList() != null && params.getPopoupInventoryList().size() > 0) {
                int size = params.getPopoupInventoryList().size();
                StringBuffer buffer = new StringBuffer();
                List<ConfirmCostAdditionalBean> confirmCostAdditionalBeans = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    PopoupInventory inventory = params.getPopoupInventoryList().get(i);
                    // With more than two items, only items 0 and 1 get their own summary line, and
                    // "..." is added once at index 2. For four items the text is two lines
                    // followed by "...", and index 3 adds nothing.
                    if (size > 2) {
                        if (i == 0 || i == 1) {
                            buffer.append(inventory.getName()).append("-").append(inventory.getDesc()).append("\n");
                        } else if (i == 2) {
                            buffer.append("...");
                        }
                    } else {
                        buffer.append(inventory.getName()).append("-").append(inventory.getDesc()).append("\n");
                    }
                    // Per-item label for the confirm screen. The description is added only when
                    // non-empty, followed by "x" and the count. The count is getOtherNums for
                    // "other" items and getNums otherwise.
                    StringBuffer bf = new StringBuffer();
                    bf.append(inventory.getName()).append("-");
                    if (!TextUtils.isEmpty(inventory.getDesc())) {
                        bf.append(inventory.getDesc()).append("\b\b\b");
                    }
                    bf.append("x").append(inventory.isOther() ? inventory.getOtherNums() : inventory.getNums());

                    ConfirmCostAdditionalBean bean = new ConfirmCostAdditionalBean();
                    bean.setName(bf.toString());
                    // The line price is the unit price times the same count used in the label. A
                    // unit price of 20 with a count of 3 gives 60.
                    bean.setPrice(String.valueOf(inventory.getPrice() * (inventory.isOther() ? inventory.getOtherNums() : inventory.getNums())));

                    confirmCostAdditionalBeans.add(bean);
                }
                // Stored on carTable so the list reaches the confirm screen through the bundle
                // that next() builds.
                if (carTable != null) {
                    carTable.setServiceList(confirmCostAdditionalBeans);
                }
                tvServiceDetails.setText(buffer.toString());
                tvServiceDetails.setVisibility(View.VISIBLE);

                if (pricePopoup != null) {
                    pricePopoup.setTvAdditional(otherServicePrice);
                }

                // Summary text with the selected count and the extras total. The count comes from
                // params.getTotal(), not from the list size.
                StringBuffer tempf = new StringBuffer()
                        .append("已选")
                        .append(params.getTotal())
                        .append("项，共计")
                        .append(otherServicePrice)
                        .append("元");

                tvDesc.setText(tempf.toString());

                // Flag 1 plus the list tells the order body that extra services are included.
                createOrderBody.setHasExtraServichasExtraService(1);
                createOrderBody.setTorderExtraServiceList(params.getTorderExtraServiceList());
            } else {
                // On an empty list the car table's service list is also cleared, so the confirm
                // screen shows no stale items.
                if (carTable != null) {
                    carTable.setServiceList(new ArrayList<>());
                }
                tvServiceDetails.setText("");
                tvServiceDetails.setVisibility(View.GONE);
                if (pricePopoup != null) {
                    pricePopoup.setTvAdditional(otherServicePrice);
                }
                tvDesc.setText("");
                createOrderBody.setHasExtraServichasExtraService(0);
                createOrderBody.setTorderExtraServiceList(new ArrayList<>());
            }
        }
    }

    /**
     * @param event
     * @desc 获取预约地址，并更新费用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchAddressEvent(SearchAddressEvent event) {
        // Type 1 replaces the departure address. Any other type updates the arrival row at
        // adapterItemPosition, which was stored when that row was tapped. After either case the
        // over-distance fee is recomputed from the event's total route length.
        if (event.getModelName().equals(modelName)) {
            // The incoming event replaces the stored one, so the next search launch sends back
            // this event's data.
            addressEvent = event;
            if (addressEvent.getType() == 1) {
                if (addressEvent.getOutAddressInfo() != null) {
                    outAddressInfo = addressEvent.getOutAddressInfo();
                    setAddressText(outAddressInfo.getSetOutAddress());
                }
            } else {
                if (addressEvent.getArriveAddressInfo() != null) {
                    arriveAddressInfo = addressEvent.getArriveAddressInfo();
                }
                // The event's arrival list was set from addressAdapter.getData() before the search
                // started, so the same index points at the matching row. When the event has no
                // arrival info, the earlier arriveAddressInfo is used.
                MoveAddressBean temp = arriveAddressInfo.getMoveAddressBeanList().get(adapterItemPosition);
                // Fields are copied into the adapter's own bean rather than swapping the bean, so
                // the row keeps its icon and floor data.
                MoveAddressBean adapterItem = addressAdapter.getItem(adapterItemPosition);
                adapterItem.setArriveCityCode(temp.getArriveCityCode());
                adapterItem.setLongitude(temp.getLongitude());
                adapterItem.setLatitude(temp.getLatitude());
                adapterItem.setAdCode(temp.getAdCode()); // 地区编码
                adapterItem.setAdName(temp.getAdName()); // 区域名称
                adapterItem.setAdAddress(temp.getAdAddress()); // 地址
                adapterItem.setProvinceCode(temp.getProvinceCode()); // 省份编码
                adapterItem.setProvinceName(temp.getProvinceName()); // 省份名称
                adapterItem.setCity(temp.getCity()); // 城市名称
                adapterItem.setAddressDesc(temp.getAddressDesc()); // 门牌号
                adapterItem.setPhone(temp.getPhone()); // 联系人手机

                // The shown address joins province, city and address with no separator.
                StringBuffer buffer = new StringBuffer()
                        .append(temp.getProvinceName())
                        .append(temp.getCity())
                        .append(temp.getAddress());
                adapterItem.setAddress(buffer.toString());
                // Passing the bean as the payload refreshes only that row.
                addressAdapter.notifyItemChanged(adapterItemPosition, adapterItem);
            }

            // 公里数 (a new departure changes the route as well)
            createOrderBody.setMovingDistance(0);
            // Both values start at 0 and stay 0 unless the route is longer than the starting
            // mileage.
            overStepPrice = 0;
            if (carTable != null) {
                LoggerUtils.e(TAG, "----startingMileage:" + carTable.getStartingMileage());
                LoggerUtils.e(TAG, "导航总路径：" + addressEvent.getAllLength());
                // Only the part beyond the starting mileage is charged. A route length of 15 with
                // starting mileage 10 and a rate of 4 per unit gives a distance of 5 and
                // overStepPrice 20.
                if (addressEvent.getAllLength() > carTable.getStartingMileage()) {
                    createOrderBody.setMovingDistance(addressEvent.getAllLength() - carTable.getStartingMileage());
                    overStepPrice = carTable.getOverPerKilometer() * createOrderBody.getMovingDistance();
                    LoggerUtils.d(TAG, "--------------超公里费用（单位/元）：" + overStepPrice);

                }
            }

            setPrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarTableResponseEvent(CarTableResponse event) {
        LoggerUtils.d(TAG, "event.getModelName():" + event.getModelName() + ",modelName:" + modelName);
        if (event.getModelName().equals(modelName)) {
            carTable = event;
            startPrice = event.getStartingPrice();

            LoggerUtils.d(TAG, "CardInfo:" + carTable.getCardInfo());
            // Card info is parsed only when it contains ";". Input "a/b;c/d;e/f" gives
            // setTvGsbj(a, b), setTvBjsf(c, d), setTvCncc(e, f) and carDesc e. A segment with no
            // "/" is skipped, and segments after the third are ignored.
            if (!TextUtils.isEmpty(carTable.getCardInfo()) && carTable.getCardInfo().contains(";")) {
                LoggerUtils.d(TAG, "contains(;)");
                String[] split = carTable.getCardInfo().split(";");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        String containsString = split[i];
                        LoggerUtils.d(TAG, "containsString:" + containsString);
                        switch (i) {
                            case 0:
                                if (!TextUtils.isEmpty(containsString) && containsString.contains("/")) {
                                    String[] split1 = containsString.split("/");
                                    carDescLayout.setTvGsbj(split1[0], split1[1]);
                                }
                                break;
                            case 1:
                                if (!TextUtils.isEmpty(containsString) && containsString.contains("/")) {
                                    String[] split1 = containsString.split("/");
                                    carDescLayout.setTvBjsf(split1[0], split1[1]);
                                }
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(containsString) && containsString.contains("/")) {
                                    String[] split1 = containsString.split("/");
                                    carDescLayout.setTvCncc(split1[0], split1[1]);
                                    carTable.setCarDesc(split1[0]);
                                }
                                break;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(carTable.getModelLoad())) {

                tvCarHeft.setText("载重：" + carTable.getModelLoad());
            }
            if (!TextUtils.isEmpty(carTable.getModelVolume())) {

                tvCarVolume.setText("容积：" + carTable.getModelVolume());
            }
            // title图片
            if (!TextUtils.isEmpty(carTable.getModelPics())) {
                GlideImgloaderHelper.getInstance().chansimPicture(getContext(),
                        carTable.getModelPics(), ivCarPicture);
            }
            // startPrice has just changed, so the total is recomputed before the base fee is
            // copied into the order body.
            setPrice();

            // Copies this model's pricing into the order body. next() later uses the deposit as
            // handselOne when it works out the arrears.
            createOrderBody.setFeeBase(carTable.getStartingPrice()); // 起步价
            createOrderBody.setKilometreUnitPrice(carTable.getOverPerKilometer()); // 公里单价费用
            createOrderBody.setBaseDistance(carTable.getStartingMileage()); // 起步公里数
            createOrderBody.setBusinessType(carTable.getBusinessType()); // 业务模式
            createOrderBody.setHandselOne(carTable.getDeposit()); // 首付款
            createOrderBody.setModelId(carTable.getModelId());
            // 周末和起步费用
            setPopPrice();

            // Shows the included distance and the per-unit price beyond it, using the same numbers
            // as the overStepPrice calculation.
            StringBuffer buffer = new StringBuffer()
                    .append("含")
                    .append(carTable.getStartingMileage())
                    .append("公里")
                    .append("，超出后")
                    .append(carTable.getOverPerKilometer())
                    .append("元/")
                    .append("公里");
            tvPriceDesc.setText(buffer.toString());

            // No request is sent without a model id. The order-time request is sent on every
            // matching event, while the other requests depend on their loaded flags.
            if (!TextUtils.isEmpty(carTable.getModelId())) {
                LoggerUtils.e(TAG, "正开始拉取数据....");
                // 请求时间选择
                Map<String, String> timeParams = new HashMap<>();
                timeParams.put("carType", String.valueOf(carTable.getModelType())); // 车型信息
                timeParams.put("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
                timeParams.put("serviceType", bundle.getString("bundle_table_type"));
                Map<String, Object> params = new HashMap<>();
                params.put("Authorization", userToken());
                params.put("body", timeParams);
                orderTimeRequest(params);

                // One body object serves the banner, charge, comment and service requests.
                // requestComment sets its modelId to null, so the service request sets the modelId
                // again first.
                OrderTimeBody body = new OrderTimeBody();
                body.setCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
                body.setServiceType(bundle.getString("bundle_table_type"));
                // 加载楼层信息
                if (!isFloorRequest) {
                    floorListRequest(carTable.getModelId());
                }
                // 加载广告图
                if (!isBannerRequest) {
                    body.setModelId(carTable.getModelId());
                    bannerRequest(body);
                }
                // 加载其他服务
                if (!isExtraListRequest) {
                    extraListRequest(carTable.getModelId());
                }

                if (!isChargeRequest) {
                    // 请求收费标准
                    body.setModelId(carTable.getModelId());
                    chargeRequest(body);
                }
                requestComment(body);
                if (!isServiceRequest) {
                    // 请求服务介绍
                    body.setModelId(carTable.getModelId());
                    serviceRequest(body);
                }
                if (!isProBlemRequest) {
                    // 获取常见问题
                    problemRequest();
                }
            }
        }
    }

    /**
     * Reads the app-wide flag and unboxes it to a boolean. The address, extras and next listeners
     * call it first and stop with an error dialog when it is false.
     */
    private boolean isOpenCity() {
        return (boolean) CustomersApp.getInstance().getValues("isOpenCity");
    }

    @Override
    public void init() {
        //新建一个表格标签
        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }

        //去除点选波纹
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_transparent)));
        mzBannerView.setIndicatorVisible(true);
        mzBannerView.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);


        if (datePopoup == null) {
            datePopoup = new DatePopoup(getContext());
        }
        if (phonePopoup == null) {
            phonePopoup = new ServicePhonePopoup(getContext());
        }
        if (orderTimeEvent == null) {
            orderTimeEvent = new OrderTimeEvent();
        }
        if (outAddressInfo == null) {
            outAddressInfo = new OutAddressInfo();
        }
        if (pricePopoup == null) {
            pricePopoup = new CarTypePricePopoup(getContext());
        }
        pricePopoup.setTvTitle(modelName);
        if (arriveAddressInfo == null) {
            arriveAddressInfo = new ArriveAddressInfo();
        }

        // Seeded with carType and modelName, so the search screen's reply carries the model name
        // that onSearchAddressEvent checks.
        if (addressEvent == null) {
            addressEvent = new SearchAddressEvent();
            addressEvent.setCarType(carType);
            addressEvent.setModelName(modelName);
        }

        if (createOrderBody == null) {
            createOrderBody = new CreateOrderBody();
        }

        // The arrival list and the tabbed sections each get their own layout manager. Only the
        // tabbed one is kept in a field, because the scroll code uses it.
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        addressAdapter = new MoveAddressAdapter();
        rvAddress.setAdapter(addressAdapter);


        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrdinary.setLayoutManager(layoutManager);
        multiAdapter = new OrdinaryMultiAdapter(ordinaryMultis);
        rvOrdinary.setAdapter(multiAdapter);


        // The floor picker is built here with no items. onFloorListSuccess fills it later.
        initAddressOptionPicker();
    }

    @Override
    public void initData() {
        LoggerUtils.d(TAG, "initData----");
        AMapLocation aMapLocation = CustomersApp.getInstance().getLocation();
        if (aMapLocation != null) {
            setLoactonData(aMapLocation);
        }
        setAdapterDefaultData();
        multiAdapter.setNewData(PublicDataManager.getIntance().multis());

        // post() runs after layout, so getBottom() returns a measured value. Called directly, it
        // could still be 0.
        tabLayout.post(() -> {
            //获取tablayout距顶部被父控件盖住的高度
            tabLayoutAsParentDistance = tabLayout.getBottom();
            LoggerUtils.e(TAG, "tablayout.y:" + tabLayoutAsParentDistance);
        });

    }

    @Override
    public void initListener() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        // A touch marks the next scroll as user-driven, so onScrolled moves the tab to follow it.
        // Returning false lets the RecyclerView handle the touch as usual.
        rvOrdinary.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true;
            }
            return false;
        });
        // Opens the floor picker for the departure. isDefaultClick is set to true and the previous
        // departure choice is preselected.
        llStoery.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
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
        // Section clicks: the service phone popup opens only when the app holds a
        // servicePhoneResponse, and the more-comments item opens the comment list.
        multiAdapter.setOnAdapterItemListener(((view, position, object) -> {
            switch (view.getId()) {
                case R.id.cl_call_phone: // 客服电话
                    ServicePhoneResponse response = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                    if (response != null) {
                        phonePopoup.setResponse(response);
                        phonePopoup.showPopupWindow();
                    }
                    break;
                case R.id.ll_item_more_comments: // 更多评论
                    IntentUtils.getIntance().intent(getActivity(), CommentListActivity.class, null);
                    break;
            }
        }));

        // 上方跳转地址
        tvAddress.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!isOpenCity()) { // 是否开启搬家
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                    return;
                }
                Bundle bundle = getArguments();
                if (!TextUtils.isEmpty(RegexUtil.textToString(tvAddress))) {
                    bundle.putString("set_out_address", RegexUtil.textToString(tvAddress));
                }
                if (addressEvent != null) {
                    addressEvent.setOutAddressInfo(outAddressInfo);
                    addressEvent.setAddressDesc(outAddressInfo.getAddressDesc()); // 门牌号
                    addressEvent.setPhone(outAddressInfo.getPhone()); // 联系人手机
                    addressEvent.setAddress(outAddressInfo.getSetOutAddress());
                    addressEvent.setType(1);
                }

                bundle.putSerializable(SearchAddressEvent.class.getName(), addressEvent);
                toSearchActivity(bundle);

            }
        });

        // 选择预约日期
        clDate.setOnClickListener(dateListener);
        // Position -1 from the date popup shows the notice dialog instead of a date. Otherwise the
        // chosen date is shown, and the start and end times come from the popup's timeChild.
        datePopoup.setItemListener(((view, position, object) -> {
            if (position == -1) {
                // 选择预约时间
                seelctOrderTimeDialog();
            } else {
                String date = (String) object;
                if (!TextUtils.isEmpty((date))) {
                    tvDate.setText(date);
                }
                createOrderBody.setMovingStartTime(datePopoup.timeChild.getStartTime());
                createOrderBody.setMovingEndTime(datePopoup.timeChild.getEndTime());
                // The discount amount goes to feeCoupon only when the popup reports an active
                // discount; otherwise it is 0. next() subtracts it from the total.
                if (datePopoup.discount != null && datePopoup.discount.isIfDiscount()) {
                    createOrderBody.setFeeCoupon(datePopoup.discount.getDiscountAmount()); // 优惠金额
                } else {
                    createOrderBody.setFeeCoupon(0.0); // 优惠金额
                }
            }
        }));
        // The weekend surcharge applies only when the box is checked and the car table has loaded;
        // otherwise it is 0. The popup base fee and the total are refreshed so that both include
        // it.
        datePopoup.setWeekendListener(((view, position, object) -> {
            boolean isChecked = (boolean) object;
            if (carTable != null && isChecked) {
                startingWeekPrice = carTable.getStartingWeekPrice();
            } else {
                startingWeekPrice = 0;
            }
            // 周末价格
            createOrderBody.setStartingWeekPrice(startingWeekPrice);
            setPopPrice();
            setPrice();
        }));

        // 其他服务
        clAdditional.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!isOpenCity()) { // 是否开启搬家
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                    return;
                }
                Bundle bundle = new Bundle();
                if (orderTimeEvent != null) {
                    bundle.putSerializable("extraListData", orderTimeEvent);
                    bundle.putInt("carType", carType);
                    bundle.putString("carName", modelName);
                    IntentUtils.getIntance().intent(getActivity(), AdditionalServiceActivity.class, bundle);
                }
            }
        });

        // 下一步
        btnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!isOpenCity()) { // 是否开启搬家
                    ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                    return;
                }
                String userToken = userToken();
                if (TextUtils.isEmpty(userToken)) {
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
                // Runs once after moveToPosition scrolled toward an item below the screen. The
                // flag is cleared first, so the follow-up scroll does not repeat.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(layoutManager, recyclerView, scrollToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only during a user-driven scroll does the tab follow the first visible section.
                // The tab index equals the item position.
                if (isRecyclerScroll) {
                    // 获取第一个可见的ItemPosition
                    int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (lastPos != lastVisibleItem) {
                        tabLayout.setScrollPosition(lastVisibleItem, 0f, true);
                    }
                    lastPos = lastVisibleItem;
                }
            }
        });
        // Selecting a tab turns off the scroll-to-tab sync, so the scroll it starts cannot move
        // the tab back. scrollToPositionWithOffset with 0 puts the section's top at the top of the
        // list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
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

        // Clicks on arrival rows go to itemListener, which handles adding and removing rows,
        // address search and floor picking.
        addressAdapter.setItemListener(itemListener);

        // Pushes the current fee parts and the total into the price popup right before showing it,
        // so it reflects the latest setPrice.
        tvDetails.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (pricePopoup != null) {
                    pricePopoup.setTvFeeExtra(overStepPrice);

                    pricePopoup.setTvFloorOut(outFloorPrice);
                    pricePopoup.setTvFloorIn(arriveFloorPrice);
                    pricePopoup.setTvTotal(totalPrice);
                    pricePopoup.showPopupWindow();
                }
            }
        });
        multiAdapter.setmCallback(((view, urls, realUrls, position) -> {
            LoggerUtils.e(TAG, "setmCallback--");
            if (mPhotoBrowserProcessor == null) {
                // The processor is built once and reused. Exit view, photos, source view and
                // start position are set again on every tap.
                mPhotoBrowserProcessor = PhotoBrowserProcessor.with(realUrls)
                        .setExitViewProvider((pos, currentUrl) -> view);
            }
            mPhotoBrowserProcessor.setExitViewProvider((pos, currentUrl) -> view);
            mPhotoBrowserProcessor.setPhotos(realUrls).fromView(view).setStartPosition(position).start(
                    ToolUtil.cast(IntentUtils.getIntance().getActivity(view.getContext()), ComponentActivity.class));
        }));
    }

    /**
     * The popup's base fee is the starting price plus the weekend surcharge, for example 200 + 50
     * = 250. Nothing happens before the car table has loaded.
     */
    private void setPopPrice() {
        if (pricePopoup != null && carTable != null) {
            pricePopoup.setTvFeeBase(carTable.getStartingPrice() + startingWeekPrice);
        }
    }

    /**
     * A single event object that is sent to the search screen and replaced by the event that comes
     * back.
     */
    private SearchAddressEvent addressEvent;

    /**
     * Pull-to-refresh is enabled only while the app bar is fully expanded. Type 1 is posted at
     * offset 0 when expanded. When collapsed, offset is minus the tab distance plus 130: with a
     * distance of 400 the threshold is -270, so offset -300 gives type 2, and the event is posted
     * even without a type.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            smartRefreshLayout.setEnabled(verticalOffset >= 0);
            AppBarStateChangeEvent event = new AppBarStateChangeEvent();
            int offset = tabLayoutAsParentDistance - tabLayoutAsParentDistance * 2;//负数
            if (state == State.EXPANDED) {
                LoggerUtils.e(TAG, "verticalOffset:" + verticalOffset);
                LoggerUtils.e(TAG, "offset:" + offset);
                if (verticalOffset == 0) {
                    event.setType(1);
                    EventBusUtils.getIntance().eventSendMsg(event);
                }
            } else if (state == State.COLLAPSED) {
                LoggerUtils.e(TAG, "State.COLLAPSED.verticalOffset:" + verticalOffset);
                LoggerUtils.e(TAG, "State.COLLAPSED.offset:" + offset);
                offset = offset + 50 + 80;
                if (verticalOffset <= offset) {
                    event.setType(2);
                }
                EventBusUtils.getIntance().eventSendMsg(event);
            } else {
                LoggerUtils.e(TAG, "State.COLLAPSED.verticalOffset:" + verticalOffset);
                LoggerUtils.e(TAG, "State.COLLAPSED.offset:" + offset);
            }

        }
    };

    /**
     * Builds the departure from a location fix. The address text is shown only in an open city,
     * but outAddressInfo is always filled, and the order body gets "lat,lon" as the user's
     * coordinates.
     */
    private void setLoactonData(AMapLocation location) {
        if (isOpenCity()) {
            setAddressText(location.getAddress());
        }

        outAddressInfo.setSetOutAddress(location.getAddress()); // 地址
        outAddressInfo.setLatitude(location.getLatitude()); // 纬度
        outAddressInfo.setLongitude(location.getLongitude()); // 经度
        outAddressInfo.setSetOutCityCode((String) CustomersApp.getInstance().getValues("cityCode")); // 城市编码
        outAddressInfo.setCity((String) CustomersApp.getInstance().getValues("cityName")); // 城市名称
        outAddressInfo.setPoiName(location.getPoiName()); // 兴趣点名称
        outAddressInfo.setProvinceCode(location.getProvider());
        outAddressInfo.setProvinceName(location.getProvince()); // 省份名称
        outAddressInfo.setAdCode(location.getAdCode()); // 区域编码
        outAddressInfo.setAdName(location.getDistrict()); // 区域名称

        LoggerUtils.e(TAG, "定位数据：" + outAddressInfo.toString());
        createOrderBody.setUserCoordinates(location.getLatitude() + "," + location.getLongitude());
    }

    /**
     * An empty address leaves the earlier text in place.
     */
    private void setAddressText(String address) {
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
    }

    /**
     * Each wrapper below sends one request through the presenter. Its result comes back in the
     * matching on...Success or on...Failure method.
     */
    private void orderTimeRequest(Object params) {
        mPresenter.orderTimeRequest(params);
    }

    private void bannerRequest(OrderTimeBody body) {
        mPresenter.getBanner(publisParams(body));
    }

    /**
     * Sets modelId to null on the shared body before sending, so the comment request is not tied
     * to this model.
     */
    private void requestComment(OrderTimeBody body) {
        body.setModelId(null);
        mPresenter.requestIndexEvaluate(publisParams(body));
    }

    private void floorListRequest(String carId) {
        mPresenter.floorListRequest(params(carId));
    }

    private void extraListRequest(String carId) {
        mPresenter.extraListRequest(params(carId));
    }

    private void chargeRequest(OrderTimeBody body) {
        mPresenter.chargeRequest(publisParams(body));
    }

    private void serviceRequest(OrderTimeBody body) {
        mPresenter.serviceRequest(publisParams(body));
    }

    /**
     * The problem request sends only the token and, when the argument exists, the service type. It
     * has no model or city.
     */
    private void problemRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", userToken());
        if (bundle.containsKey("bundle_table_type")) {
            params.put("serviceType", bundle.getString("bundle_table_type"));
        }
        mPresenter.problemRequest(params);
    }

    /**
     * Returns "" when no token is stored. The next button treats that as logged out.
     */
    private String userToken() {
        return (String) SharedPreUtils.get(getContext(), "token", "");
    }

    /**
     * Wraps a body together with the Authorization token, in the map shape the presenter methods
     * take.
     */
    private Map<String, Object> publisParams(OrderTimeBody body) {
        Map<String, Object> commentParams = new HashMap<>();
        commentParams.put("Authorization", userToken());
        commentParams.put("body", body);
        return commentParams;
    }

    /**
     * City code and service type are added only when the arguments bundle exists. The token and
     * modelId are always added.
     */
    private Map<String, String> params(String carId) {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", userToken());
        if (bundle != null) {
            params.put("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
            if (bundle.containsKey("bundle_table_type")) {
                params.put("serviceType", bundle.getString("bundle_table_type"));
            }
        }
        params.put("modelId", carId);
        return params;
    }

    /**
     * Pull-to-refresh sends every request again, ignoring the loaded flags. It needs a loaded car
     * table with a model id; without one it returns early.
     */
    private void refresh() {
        if (carTable == null || TextUtils.isEmpty(carTable.getModelId())) {
            return;
        }
        LoggerUtils.e(TAG, "正开始拉取数据....");
        // 请求时间选择
        Map<String, String> timeParams = new HashMap<>();
        timeParams.put("carType", String.valueOf(carTable.getModelType())); // 车型信息
        timeParams.put("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
        timeParams.put("serviceType", bundle.getString("bundle_table_type"));
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", userToken());
        params.put("body", timeParams);
        orderTimeRequest(params);

        OrderTimeBody body = new OrderTimeBody();
        body.setCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
        body.setServiceType(bundle.getString("bundle_table_type"));
        // 加载楼层信息
        floorListRequest(carTable.getModelId());
        // 加载广告图
        body.setModelId(carTable.getModelId());
        bannerRequest(body);
        // 加载其他服务
        extraListRequest(carTable.getModelId());

        // 请求收费标准
        body.setModelId(carTable.getModelId());
        chargeRequest(body);
        // 请求用户评价

        requestComment(body);
        // 请求服务介绍
        body.setModelId(carTable.getModelId());
        serviceRequest(body);
        // 获取常见问题
        problemRequest();

    }

    /**
     * Opens the phone-code login screen with type 1 after a short prompt.
     */
    private void toLogin() {
        ToastUtil.show(getContext(), "请先登录");
        Bundle bundleLogin = new Bundle();
        bundleLogin.putInt("type", 1);
        IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundleLogin);
    }

    /**
     * Checks the form in this order: departure address, departure floor, then each arrival's
     * address and floor, and finally the date. The first missing item shows an error and stops. On
     * success the order body is filled and the confirm screen opens.
     */
    private void next() {
        List<CreateOrderMoveAddress> addressList = new ArrayList<>();
        if (TextUtils.isEmpty(RegexUtil.textToString(tvAddress))) {
            ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬出地");
        } else {
            CreateOrderMoveAddress out = new CreateOrderMoveAddress();
            out.setAddInfo(outAddressInfo.getSetOutAddress());
            out.setAreaCode(outAddressInfo.getAdCode());
            out.setAreaName(outAddressInfo.getAdName());
            out.setCityCode(outAddressInfo.getSetOutCityCode());
            out.setCityName(outAddressInfo.getCity());
            out.setProvinceCode(outAddressInfo.getProvinceCode());
            out.setProvinceName(outAddressInfo.getProvinceName());
            out.setLat(outAddressInfo.getLatitude());
            out.setLon(outAddressInfo.getLongitude());
            // Address types: 0 is the departure, 1 is an intermediate arrival and 2 is the last
            // arrival.
            out.setMoveAddressType(0);
            out.setEvident(""); // 其他说明
            out.setFloorId(outFloorName);
            out.setFloor(outFloorContent);
            out.setNumberPlate(outAddressInfo.getAddressDesc());
            out.setContactsPhone(outAddressInfo.getPhone());

            String phone = (String) SharedPreUtils.get(getContext(), "phone", "");
            String userName = (String) SharedPreUtils.get(getContext(), "name", "");

            // When no user name is stored, the contact name becomes "xdbj_" plus the masked phone.
            createOrderBody.setContract(TextUtils.isEmpty(userName) ?
                    "xdbj_" + RegexUtil.maskMobile(phone) : userName);
            createOrderBody.setCustomerPhone(phone);
            createOrderBody.setContractPhone(phone);

            String floorStr = RegexUtil.textToString(tvStoery);
            if (TextUtils.isEmpty(floorStr)) {
                ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬出地楼层");
                return;
            }
            // Floor text containing 无 is sent as IsTift "0", and any other floor as "1". The
            // arrival rows use the same rule.
            if (floorStr.contains("无")) {
                out.setIsTift("0");
            } else {
                out.setIsTift("1");
            }


            addressList.add(out);

            boolean isEmptyAddress = false;
            boolean isEmptyFloor = false;
            // Each arrival is added to the list before its own checks. The loop breaks on the
            // first row with no address or floor, and the error return after it drops the partial
            // list.
            for (int i = 0; i < addressAdapter.getData().size(); i++) {
                MoveAddressBean temp = addressAdapter.getData().get(i);
                CreateOrderMoveAddress arrive = new CreateOrderMoveAddress();
                arrive.setAddInfo(temp.getAdAddress());
                arrive.setAreaCode(temp.getAdCode());
                arrive.setAreaName(temp.getAdName());
                arrive.setCityCode(temp.getArriveCityCode());
                arrive.setCityName(temp.getCity());
                arrive.setProvinceCode(temp.getProvinceCode());
                arrive.setProvinceName(temp.getProvinceName());
                arrive.setLat(temp.getLatitude());
                arrive.setLon(temp.getLongitude());
                if (i == addressAdapter.getData().size() - 1) {
                    arrive.setMoveAddressType(2);
                } else {
                    arrive.setMoveAddressType(1);
                }
                arrive.setEvident(""); // 其他说明
                arrive.setFloor(temp.getFloorContent());
                arrive.setFloorId(temp.getFloodName());
                if (temp.getStorey().contains("无")) {
                    arrive.setIsTift("0");
                } else {
                    arrive.setIsTift("1");
                }
                arrive.setNumberPlate(temp.getAddressDesc());
                arrive.setContactsPhone(temp.getPhone());
                addressList.add(arrive);
                LoggerUtils.d(TAG, "submit-arrive:" + arrive.toString());
                if (TextUtils.isEmpty(temp.getAddress())) {
                    isEmptyAddress = true;
                    break;
                }
                if (TextUtils.isEmpty(temp.getStorey())) {
                    isEmptyFloor = true;
                    break;
                }

            }
            if (isEmptyAddress) {
                ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬入地");
                return;
            }
            if (isEmptyFloor) {
                ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬入地楼层");
                return;
            }
            String time = RegexUtil.textToString(tvDate);
            if (TextUtils.isEmpty(time)) {
                ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请选择搬家日期");
                return;
            }

            createOrderBody.setBaseCityCode((String) CustomersApp.getInstance().getValues("cityCode"));
            createOrderBody.setBaseCityName((String) CustomersApp.getInstance().getValues("cityName"));
            createOrderBody.setMoveAddressList(addressList);
            createOrderBody.setCarType(carType);
            // Deposit and total both equal the shown total minus the discount. A total of 300 with
            // a discount of 20 gives 280, and with handselOne 100 the arrears are 180.
            createOrderBody.setFeeDeposit(totalPrice - createOrderBody.getFeeCoupon());
            createOrderBody.setFeeTotal(totalPrice - createOrderBody.getFeeCoupon());
            createOrderBody.setFeeExtra(overStepPrice); // 超公里费用
            createOrderBody.setFeeFloor(outFloorPrice + arriveFloorPrice); // 楼层
            createOrderBody.setExtraFee(otherServicePrice);
            // The moving fee leaves out the weekend and extra-service parts. A start of 200,
            // over-distance 20 and floors 30 give 250.
            createOrderBody.setMovingFee(carTable.getStartingPrice() + overStepPrice + createOrderBody.getFeeFloor());
            createOrderBody.setMovingTime(time); // 预约时间（搬家时间）
            createOrderBody.setArrearsFee(createOrderBody.getFeeTotal() - createOrderBody.getHandselOne());
            LoggerUtils.d(TAG, "createOrderBody:" + createOrderBody.toString());
            // The order body goes through the application object, and the car table, with its
            // service list, goes through the bundle to the confirm screen.
            CustomersApp.getInstance().setCreateOrderBody(createOrderBody);
            Bundle bundle = new Bundle();
            if (carTable != null) {
                bundle.putSerializable(CarTableResponse.class.getName(), carTable);
            }
            IntentUtils.getIntance().intent(getActivity(),
                    ConfirmOrderActivity.class, bundle);
        }
    }

    private void setAdapterDefaultData() {
        // Replaces all arrival rows with the default single row. onCreateOrderEvent calls this
        // too, for a form reset.
        addressAdapter.setNewData(PublicDataManager.getIntance().addressBeanList(true));
    }

    private void setPrice() {
        // Adds the six parts, for example 200 + 30 + 20 + 20 + 0 + 50 = 340, which String.valueOf
        // shows as "340.0".
        double temp = startPrice + outFloorPrice + arriveFloorPrice + overStepPrice + otherServicePrice + startingWeekPrice;
        totalPrice = temp;
        tvPrice.setText(String.valueOf(temp));
    }

    private void adapterAddItem(int icon) {
        // Appends a default row with the given icon to the end of the arrival list.
        addressAdapter.addData(PublicDataManager.getIntance().addressBean(icon, true));
    }

    private void adapterRemoveItem(int pos) {
        addressAdapter.remove(pos);
        // The removed row's floor fee leaves the total with it.
        arriveFloorPrice = 0;
        // The sum is rebuilt from the rows that remain rather than subtracted, so it always
        // matches the list.
        for (MoveAddressBean bean : addressAdapter.getData()) {
            arriveFloorPrice += bean.getStoreyPrice();
        }
        setPrice();
    }

    private void notifiAdapterIcon(int pos, int icon) {
        // Changes only the row's icon and refreshes that row.
        MoveAddressBean moveAddressBean = addressAdapter.getItem(pos);
        moveAddressBean.setIcon(icon);
        addressAdapter.notifyItemChanged(pos, moveAddressBean);
    }

    private void notifiAdapterStorey(String storey, double price, String
            temp, String floodName, String floorContent) {
        // Writes the picked floor into the row last tapped, including the picker index, so
        // reopening that row's picker preselects it. The arrival floor fee is then summed again
        // over all rows.
        MoveAddressBean moveAddressBean = addressAdapter.getItem(adapterItemPosition);
        moveAddressBean.setStorey(storey);
        moveAddressBean.setStoreyPrice(price); // 楼层费用
        moveAddressBean.setFloodName(floodName);
        moveAddressBean.setFloorContent(floorContent);
        moveAddressBean.setFloor(temp); // 楼层原数据
        moveAddressBean.setArrivePickPosition(arrivePickPosition); // 楼层选择position

        addressAdapter.notifyItemChanged(adapterItemPosition, moveAddressBean);
        arriveFloorPrice = 0;
        for (MoveAddressBean bean : addressAdapter.getData()) {
            arriveFloorPrice += bean.getStoreyPrice();
        }
        LoggerUtils.d(TAG, "--------------搬入地楼层费用：" + arriveFloorPrice);

        setPrice();
    }

    private void toSearchActivity(Bundle bundle) {
        IntentUtils.getIntance().intent(getActivity(), SearchActivity.class, bundle);
    }

    /**
     * Created once in init() and filled in place by onExtraListSuccess and onFloorListSuccess. It
     * is handed to the extra-services screen.
     */
    private OrderTimeEvent orderTimeEvent;

    /**
     * Index last picked for an arrival floor. notifiAdapterStorey copies it into the row.
     */
    private int arrivePickPosition;


    /**
     * Scrolls so that item n sits at the top. A target above the screen scrolls directly. A target
     * on screen scrolls by its child's top, where the child index is counted from the first
     * visible item. A target below the screen only reaches the bottom, so canScroll makes the
     * scroll listener call this again, and the second call lands in the on-screen case.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView rv, int n) {
        int firstVisibleItem = manager.findFirstVisibleItemPosition();
        int lastVisibleItem = manager.findLastVisibleItemPosition();
        //然后区分情况

        if (n <= firstVisibleItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            rv.smoothScrollToPosition(n);
        } else if (n <= lastVisibleItem) {

            //当要置顶的项已经在屏幕上显示时
            int top = rv.getChildAt(n - firstVisibleItem).getTop();
            rv.smoothScrollBy(0, top);
        } else {

            //当要置顶的项在当前显示的最后一项的后面时
            rv.smoothScrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            scrollToPosition = n;
            canScroll = true;
        }
    }

    /**
     * Row last tapped in the arrival list. onSearchAddressEvent and the floor picker write to this
     * row.
     */
    private int adapterItemPosition = 0;

    /**
     * Handles arrival row clicks. The icon keeps one to three rows. With one row, tapping row 0
     * turns it to minus and adds a plus row. With two rows, tapping the plus on row 1 adds a third
     * row, and all three then show minus. Removing any row at size 3 resets row 1 to plus.
     */
    private OnAdapterItemListener itemListener = new OnAdapterItemListener() {
        @Override
        public void onItemClickListener(View view, int position, Object object) {
            MoveAddressBean bean = (MoveAddressBean) object;
            int size = addressAdapter.getData().size();
            adapterItemPosition = position;
            // Any arrival row click makes the next picker choice apply to that row, not to the
            // departure.
            isDefaultClick = false;
            switch (view.getId()) {
                case R.id.iv_item_move_icon: // 添加删除item
                    switch (position) {
                        case 0:
                            if (size == 1) { // add
                                notifiAdapterIcon(position, R.drawable.icon_move_reduce);
                                adapterAddItem(R.drawable.icon_move_plus);

                            } else if (size == 2) { // set 加号 remove
                                // With two rows, removing row 0 leaves the old row 1 at index 0,
                                // which then gets the plus icon.
                                adapterRemoveItem(position);
                                notifiAdapterIcon(position, R.drawable.icon_move_plus);
                            } else if (size == 3) { // remove 加号

                                adapterRemoveItem(position);
                                notifiAdapterIcon(1, R.drawable.icon_move_plus);
                            }
                            break;
                        case 1:
                            if (size == 2) { // set icon 减号
                                notifiAdapterIcon(position, R.drawable.icon_move_reduce);
                                adapterAddItem(R.drawable.icon_move_reduce);
                            } else { // remove
                                adapterRemoveItem(position);
                                notifiAdapterIcon(1, R.drawable.icon_move_plus);
                            }
                            break;
                        case 2: // remove 加号
                            adapterRemoveItem(position);
                            notifiAdapterIcon(1, R.drawable.icon_move_plus);
                            break;
                    }
                    break;
                case R.id.tv_item_move_address:
                    if (!isOpenCity()) {
                        ToastUtil.errorDialog((AppCompatActivity) getActivity(), "当前城市不在服务范围之内");
                        return;
                    }
                    // The arguments bundle is reused and carries the row index. The event type is
                    // 2 when the row already has an address and 3 when it is empty.
                    Bundle bundleArrive = getArguments();
                    bundleArrive.putInt("adapterPosition", adapterItemPosition);
                    if (!TextUtils.isEmpty(bean.getAddress())) {
                        LoggerUtils.e(TAG, "KEY_BUNDLE_ARRIVE_ADDRESS");
                        bundleArrive.putString("arrive_address", bean.getAddress());
                        addressEvent.setType(2);
                    } else {
                        LoggerUtils.e(TAG, "KEY_BUNDLE_ARRIVE_ADDRESS_NULL");
                        bundleArrive.putString("arrive_address_null", "");
                        addressEvent.setType(3);
                    }

                    if (addressEvent != null) {
                        addressEvent.setOutAddressInfo(outAddressInfo);
                        if (arriveAddressInfo != null) {
                            // The search screen gets the adapter's current rows, so the list that
                            // comes back lines up with adapterItemPosition.
                            arriveAddressInfo.setMoveAddressBeanList(addressAdapter.getData());
                        }
                        addressEvent.setArriveAddressInfo(arriveAddressInfo);
                        addressEvent.setAddressDesc(bean.getAddressDesc()); // 门牌号
                        addressEvent.setPhone(bean.getPhone()); // 联系人手机
                        addressEvent.setAddress(bean.getAdAddress());
                        bundleArrive.putSerializable(SearchAddressEvent.class.getName(), addressEvent);
                    }
                    toSearchActivity(bundleArrive);
                    break;
                case R.id.ll_item_move_storey:
                    if (mAddressPickerView != null) {
                        mAddressPickerView.setSelectOptions(bean.getArrivePickPosition());
                        mAddressPickerView.show();
                    }
                    break;
            }
        }

    };
    /**
     * Floor names in the same order as floorListData, so a picker index also selects the matching
     * FloorListResponse.
     */
    private List<String> mAddressNameList = new ArrayList<>();
    private OptionsPickerView mAddressPickerView;
    private List<FloorListResponse> floorListData;

    /**
     * Builds the floor picker. Only the text before the first comma is shown: "3F,extra" shows
     * "3F". The whole entry is kept as the arrival's raw floor. Departure picks update the out
     * fields. Arrival picks default to price 0 and empty names when the index lies beyond
     * floorListData.
     */
    private void initAddressOptionPicker() {
        mAddressPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsIndex, int options2, int options3, View view) {
                String tx = mAddressNameList.get(optionsIndex);
                String text;
                if (tx.contains(",")) {
                    String[] op = tx.split(",");
                    text = op[0];
                } else {
                    text = tx;
                }

                if (isDefaultClick) {
                    tvStoery.setText(text);
                    if (floorListData.size() > optionsIndex) {
                        outPickPosition = optionsIndex;
                        outFloorPrice = floorListData.get(optionsIndex).getPrice();
                        outFloorContent = floorListData.get(optionsIndex).getContent();
                        outFloorName = floorListData.get(optionsIndex).getName();
                        LoggerUtils.d(TAG, "--------------搬出地楼层费用：" + outFloorPrice);

                        setPrice();
                    }

                } else {
                    double price = 0.00;
                    String floodName = "";
                    String floorContent = "";
                    if (floorListData.size() > optionsIndex) {
                        arrivePickPosition = optionsIndex;
                        price = floorListData.get(optionsIndex).getPrice();
                        floodName = floorListData.get(optionsIndex).getName();
                        floorContent = floorListData.get(optionsIndex).getContent();
                    }
                    notifiAdapterStorey(text, price, tx, floodName, floorContent);
                }

            }
        }).setTitleText("楼层费").setTitleSize(18).setTitleColor(Color.BLACK)
                .setBgColor(Color.WHITE)
                .setCancelText("取消").setCancelColor(Color.BLACK).setSubCalSize(14)
                .setSubmitText("确定").setSubmitColor(ContextCompat.getColor(getContext(), R.color.main_color))
                .setContentTextSize(18).setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.color_f7f7f7))
                .setSelectOptions(0)
                .build();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onOrderTimeSuccess(Object object) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        popoupDateResponseList = (List<PopoupDateResponse>) object;
        if (popoupDateResponseList != null && popoupDateResponseList.size() > 0) {
            datePopoup.setDateAdapterData(popoupDateResponseList);
            isOrderTimeRequest = true;

        }
    }

    @Override
    public void onOrderTimeFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onOrderTimeFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onExtraListSuccess(Object object) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        OrderTimeEvent tempEvent = (OrderTimeEvent) object;
        orderTimeEvent.setCarType(tempEvent.getCarType());
        orderTimeEvent.setSectionList(tempEvent.getSectionList());
        orderTimeEvent.setAddtionalTitleBeans(tempEvent.getAddtionalTitleBeans());
        orderTimeEvent.setModelName(tempEvent.getModelName());
        orderTimeEvent.setOrderTimeDataList(tempEvent.getOrderTimeDataList());
        isExtraListRequest = true;
        clAdditional.setVisibility(View.VISIBLE);
        LoggerUtils.e(TAG, "onExtraListSuccess.modelName:" + modelName);
    }

    @Override
    public void onExtraListFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        clAdditional.setVisibility(View.GONE);
        LoggerUtils.e(TAG, "onExtraListFailure.modelName:" + modelName);
        LoggerUtils.e(TAG, "onExtraListFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onFloorListSuccess(Object object) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        floorListData = (List<FloorListResponse>) object;
        LoggerUtils.e(TAG, "onFloorListSuccess.size:" + (floorListData != null ? floorListData.size() : 0));
        if (floorListData != null) {
            isFloorRequest = true;
            orderTimeEvent.setFloorInfos(floorListData); // 赋值所有楼层数据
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
        LoggerUtils.e(TAG, "onFloorListFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onIndexEvaluateSuccess(Object object) {
        LoggerUtils.e(TAG, "onIndexEvaluateSuccess---");
        List commentInfoList = (List) object;
        if (commentInfoList != null) {
            OrdinaryMulti item = multiAdapter.getItem(0);
            MultiComment comment = item.getComment();
            comment.setCommentInfoList(commentInfoList);

            item.setComment(comment);
            multiAdapter.notifyItemChanged(0, item);
        }
    }

    @Override
    public void onIndexEvaluateFailure(int code, String error) {
        LoggerUtils.e(TAG, "onFloorListFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onChargeSuccess(Object object) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        ChargeResponse response = (ChargeResponse) object;
        if (response != null) {
            OrdinaryMulti item = multiAdapter.getItem(1);
            item.setCharge(response);
            multiAdapter.notifyItemChanged(1, item);
            isChargeRequest = true;
        }
    }

    @Override
    public void onChargeFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onChargeFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onServiceSuccess(Object object) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        ServiceResponse response = (ServiceResponse) object;
        if (response != null) {
            OrdinaryMulti item = multiAdapter.getItem(2);
            item.setService(response);
            multiAdapter.notifyItemChanged(2, item);
            isServiceRequest = true;
        }
    }

    @Override
    public void onServiceFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onServiceFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onProblemSuccess(Object object) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        MultiProblem response = (MultiProblem) object;
        if (response != null && response.getProblemInfoList() != null && response.getProblemInfoList().size() > 0) {
            OrdinaryMulti item = multiAdapter.getItem(3);
            item.setProblem(response);
            multiAdapter.notifyItemChanged(3, item);
            isProBlemRequest = true;
        }
    }

    @Override
    public void onProblemFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onProblemFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onGetBannerSuccess(Object object) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        List banner = (List) object;
        if (banner != null && banner.size() > 0) {
            mzBannerView.setPages(banner, () -> new BannerHolder());
            mzBannerView.start();
            mzBannerView.setVisibility(View.VISIBLE);
            isBannerRequest = true;
        } else {
            mzBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetBannerFailure(int code, String error) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.e(TAG, "onGetBannerFailure.code:" + code + ",error:" + error);
    }

    /**
     * Opens the date popup after handing it the current total.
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

    /**
     * Notice dialog showing the current total. Both buttons only dismiss it, so the user then
     * picks a date again in the popup.
     */
    private void seelctOrderTimeDialog() {

        StringBuffer buffer = new StringBuffer()
                .append("您当前订单总金额为")
                .append(totalPrice)
                .append("元,")
                .append("优惠日订单总金额,")
                .append("不得低于优惠金额。");

        MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示",
                buffer.toString(), "重新选择", "取消")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                .setButtonPositiveTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(getContext(), R.color.main_color)))
                .setButtonTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(getContext(), R.color.color_666666)))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    baseDialog.doDismiss();
                    return false;
                })
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    // 取消
                    baseDialog.doDismiss();
                    return false;
                })
        ;
    }
}
