/*
 * Lets the user pick or edit one loading or unloading address for a move order on a Tencent map,
 * then returns the result through an EventBus event. The SearchAddressEvent in the intent extras
 * sets the mode by its type: 1 edits the set-out address, and 2 and 3 edit the arrive-list entry
 * at arrivePosition. It also carries the OutAddressInfo and ArriveAddressInfo that the screen
 * changes in place. Typed keywords go to Tencent suggestion search, and the replies reach
 * handleMessage through a weakly held Handler to fill the result list. Picking a row
 * reverse-geocodes its point, writes the address into the current model and, once arrive entries
 * exist, redraws the driving route and asks the presenter for the distance. Submit checks the
 * phone, stores phone and description, posts the event and finishes.
 */
package com.obvovan.customers.home.ui;

import android.Manifest;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.GaoDeCityAdapter;
import com.obvovan.customers.adapter.SearchLocationAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.DistanceNumBody;
import com.obvovan.customers.bean.LocationAddressInfo;
import com.obvovan.customers.bean.MoveAddressBean;
import com.obvovan.customers.bean.home.ArriveAddressInfo;
import com.obvovan.customers.bean.home.GaoDeCity;
import com.obvovan.customers.bean.home.OutAddressInfo;
import com.obvovan.customers.event.SearchAddressEvent;
import com.obvovan.customers.home.mvp.presenter.SearchPresenter;
import com.obvovan.customers.home.mvp.view.ISearchView;
import com.obvovan.customers.util.DialogUtils;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.pinyin.SideBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-搜索
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {
    private static final String TAG = SearchActivity.class.getName();
    @BindView(R.id.mapview_search)
    MapView mMapView;
    @BindView(R.id.acet_search)
    AppCompatEditText acetSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.tv_search_city)
    TextView tvCity;
    @BindView(R.id.acet_search_city)
    AppCompatEditText acetCity;
    @BindView(R.id.tv_search_address)
    TextView tvAddress;
    @BindView(R.id.acet_search_phone)
    AppCompatEditText acetPhone;
    @BindView(R.id.acet_search_desc)
    AppCompatEditText acetDesc;
    @BindView(R.id.btn_search_submit)
    Button btnSubmit;
    @BindView(R.id.tv_search_install)
    TextView tvInstall;
    @BindView(R.id.ll_search_city)
    LinearLayout llCity;
    @BindView(R.id.cl_search_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.tv_searc_cancle)
    TextView tvCancle;

    private TencentMap tencentMap;
    /**
     * Map centre taken from the set-out coordinates in initData; initMapView reads it without a
     * check, so initData must set it before locationPermission can lead there.
     */
    private LatLng latLonPoint;
    private SearchLocationAdapter locationAdapter;
    /**
     * Both models come from addressEvent and are edited in place; submit puts them back on the
     * same event.
     */
    private OutAddressInfo outAddressInfo;
    private ArriveAddressInfo arriveAddressInfo;
    /**
     * Index of the arrive-list entry being edited; stays 0, the first entry, when the bundle has
     * no "adapterPosition".
     */
    private int arrivePosition;
    /**
     * Read only through isCrossCity, where the exact string "4" turns on the city picker.
     */
    private String tabType;
    /**
     * city scopes every suggestion request and cityCode is copied into each suggestion row; both
     * start from the set-out model and change when a city row is picked.
     */
    private String city = "", cityCode = "";
    private MyLocationStyle myLocationStyle;
    /**
     * Street text of the last clicked suggestion; getAddressByLatlng appends it after city and
     * district, then clears it after a user pick.
     */
    private String searchAddress = "";
    private GaoDeCityAdapter gaoDeCityAdapter;
    /**
     * Full city list from the presenter; null until onGaodeCitySuccess, and never replaced by the
     * filtered lists built while typing.
     */
    private List<GaoDeCity> gaoDeCities;
    /**
     * isAdapterSearchClick is raised by a result-row click and copied by the next
     * getAddressByLatlng call, which then treats the reply as a user pick rather than the lookup
     * for the initial map centre.
     */
    private boolean isTabTypeContainsKey, isAddressEvent, isAdapterSearchClick;
    private SearchAddressEvent addressEvent;
    private LinearLayoutManager gaodeLayoutManager;

    /**
     * Reads the intent extras into bundle before the presenter is built and initialised, because
     * init and initData both read bundle.
     */
    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        bundle = getIntent().getExtras();
        mPresenter = new SearchPresenter(this);
        mPresenter.init();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The map view keeps its own lifecycle, so resume and pause are passed on to it after the
        // activity's own callbacks.
        mMapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void destory() {
        // The reply callbacks in driveRoute and getAddressByLatlng return early when tencentMap is
        // null, so replies that arrive after teardown draw nothing.
        if (tencentMap != null) {
            tencentMap = null;
        }
        mMapView.onDestroy();
    }
    /**
     * initData and initListener use addressEvent and the two adapters set up here, so this must
     * have run before them.
     */
    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        // The map needs no permission (a route is drawn without one); initMapView waits for it.
        tencentMap = mMapView.getMap();
        // Cast from a Serializable extra; every mode check reads addressEvent, so the screen
        // depends on this extra being present.
        addressEvent = (SearchAddressEvent) bundle.getSerializable(SearchAddressEvent.class.getName());
        gaodeLayoutManager = new LinearLayoutManager(this);
        gaodeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCity.setLayoutManager(gaodeLayoutManager);
        gaoDeCityAdapter = new GaoDeCityAdapter();
        rvCity.setAdapter(gaoDeCityAdapter);

        // A missing "bundle_table_type" leaves tabType null; isCrossCity tests this flag first, so
        // equals is never called on null.
        isTabTypeContainsKey = bundle.containsKey("bundle_table_type");
        isAddressEvent = bundle.containsKey(SearchAddressEvent.class.getName());
        if (bundle.containsKey("adapterPosition")) {
            arrivePosition = bundle.getInt("adapterPosition");
        }
        if (isTabTypeContainsKey) {
            tabType = bundle.getString("bundle_table_type");
        }
        LoggerUtils.e(TAG, "isTabTypeContainsKey------" + isTabTypeContainsKey + "----------tabType=" + tabType);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new SearchLocationAdapter();
        rvSearch.setAdapter(locationAdapter);
    }
    @Override
    public void initData() {
        if (isAddressEvent) {
            // Null models are replaced with empty ones, so the getters below and
            // isArriveAddressListNull have an object to read; without the event extra both models
            // stay null.
            outAddressInfo = addressEvent.getOutAddressInfo();
            arriveAddressInfo = addressEvent.getArriveAddressInfo();
            if (outAddressInfo == null) {
                outAddressInfo = new OutAddressInfo();
            }
            if (arriveAddressInfo == null) {
                arriveAddressInfo = new ArriveAddressInfo();
            }
        }
        // The set-out model gives city, cityCode and the map centre in every mode, not only in
        // type 1.
        if (outAddressInfo != null) {
            city = outAddressInfo.getCity();
            cityCode = outAddressInfo.getSetOutCityCode();
            setCity();
            // A stored POI name is run as a suggestion search on entry, so the result list opens
            // already filled for that name.
            if (!TextUtils.isEmpty(outAddressInfo.getPoiName())) {
                if (bundle.containsKey("arrive_address")) {
                    acetSearch.setSelection(acetSearch.getText().length());
                }
                textChangeSearch(outAddressInfo.getPoiName());
            }
            // An existing LatLng is reused and moved, so initMapView centres on the latest set-out
            // coordinates.
            if (latLonPoint == null) {
                latLonPoint = new LatLng(outAddressInfo.getLatitude(), outAddressInfo.getLongitude());
            } else {
                latLonPoint.setLatitude(outAddressInfo.getLatitude());
                latLonPoint.setLongitude(outAddressInfo.getLongitude());
            }
            LoggerUtils.e(TAG, "Latitude:" + outAddressInfo.getLatitude() + ",Longitude:" + outAddressInfo.getLongitude());
        }
        // Loading mode: hides the result list and keyboard, shows the form with the "装" badge, and
        // prefills address, description and phone; an empty value leaves its view as it is.
        if (isOutAddress()) {
            LoggerUtils.e(TAG, "isOutAddress");
            setViewVisibili(false);
            tvInstall.setText("装");
            tvInstall.setBackgroundResource(R.drawable.bg_oval_order_install);
            setTextAddress(outAddressInfo.getSetOutAddress());
            setTextDesc(outAddressInfo.getAddressDesc());
            setTextPhone(outAddressInfo.getPhone());
        }
        // Unloading modes. With tab type "4" the city list is requested and the city row shown.
        // Otherwise the city list is hidden, and setViewVisibili(isAddressNull()) opens search
        // with the keyboard for type 3 but shows the form for type 2.
        if (isArriveAddress() || isAddressNull()) {
            if (isCrossCity()) {
                mPresenter.getGaodeCityRequest(null);
            }
            LoggerUtils.e(TAG, "isArriveAddress--isCrossCity：" + isCrossCity());
            llCity.setVisibility(isCrossCity() ? View.VISIBLE : View.GONE);
            if (!isCrossCity()) {
                setCityRecyclerVisibili(false);
                setViewVisibili(isAddressNull());
            }
            tvInstall.setText("卸");
            tvInstall.setBackgroundResource(R.drawable.bg_oval_order_uninstall);
            // isArriveAddressListNull is true when the list has entries. The entry at
            // arrivePosition prefills the form, using its adAddress as the address text.
            if (isArriveAddressListNull()) {
                MoveAddressBean moveAddressBean = arriveAddressInfo.getMoveAddressBeanList().get(arrivePosition);
                setTextAddress(moveAddressBean.getAdAddress());
                setTextDesc(moveAddressBean.getAddressDesc());
                setTextPhone(moveAddressBean.getPhone());
            }
        }
        // Permission is requested last so that latLonPoint and the models are set before the grant
        // callback can reach initMapView.
        locationPermission();
    }
    @Override
    public void initListener() {
        // Focusing the keyword box switches to search mode; losing focus does not switch back.
        acetSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setViewVisibili(true);
            }
        });

        // Empty text only shows a toast. Non-empty text searches only on the IME search action.
        // Returning true consumes every editor action, whether or not it searched.
        acetSearch.setOnEditorActionListener((v, actionId, event) -> {
            String text = RegexUtil.textToString(acetSearch);
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(this, "请输入关键字搜索");
            } else {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    textChangeSearch(text);
                }
            }
            return true;
        });
        // Non-empty text narrows the city list by substring, and clearing the box restores the
        // full list.
        acetCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    textChangeCitySearch(s.toString());
                } else {
                    setGaodeAdapterDefaultData();
                }
            }
        });
        // Every edit sends a suggestion request, even for empty text; textChangeSearch then drops
        // the reply for an empty string.
        acetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                textChangeSearch(s.toString());
            }
        });
        // Stores the row's street text and flags a user pick, then reverse-geocodes the row's
        // point with a 100 m POI radius. The reply writes the chosen address into the current
        // model and returns the screen to form mode.
        locationAdapter.setItemListener((v, position, object) -> {
            isAdapterSearchClick = true;
            LocationAddressInfo locationAddressInfo = (LocationAddressInfo) object;
            searchAddress = locationAddressInfo.getAddress();
            getAddressByLatlng(new LatLng(locationAddressInfo.getLatitude(), locationAddressInfo.getLongitude()), 100);
            setViewVisibili(false);
            LoggerUtils.e(TAG, "ItemListener");
        });
        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // A side-bar letter scrolls the city list to the first row of that section, if one exists.
        sideBar.setOnStrSelectCallBack((index, selectStr) -> {
            positionForSection(selectStr);
        });
        // Picking a city changes the scope of later suggestion searches only; results already
        // listed stay until the next search.
        gaoDeCityAdapter.setOnAdapterItemListener((v, position, object) -> {
            GaoDeCity gaoDeCity = (GaoDeCity) object;
            city = gaoDeCity.getName();
            cityCode = gaoDeCity.getCitycode().toString();
            setCity();
            acetCity.setVisibility(View.GONE);
            tvCity.setVisibility(View.VISIBLE);
            setCityRecyclerVisibili(false);
        });
        // Tapping the city row swaps the label for the filter box and shows the city list in place
        // of the search results.
        llCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tvCity.setVisibility(View.GONE);
                acetCity.setVisibility(View.VISIBLE);
                setSearchRecyclerVisibili(false);
                setCityRecyclerVisibili(true);
            }
        });
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty phone is accepted. A non-empty one must pass checkMobile, or submit
                // stops with an error dialog and nothing is posted.
                String phone = RegexUtil.textToString(acetPhone);
                String desc = RegexUtil.textToString(acetDesc);
                if (!TextUtils.isEmpty(phone)) {
                    if (!RegexUtil.checkMobile(phone)) {
                        ToastUtil.errorDialog(SearchActivity.this, getResources().getString(R.string.error_phone_msg));
                        return;
                    }
                }
                // In type 1 the typed phone and description go into the set-out model.
                if (isOutAddress()) {
                    outAddressInfo.setPhone(phone);
                    outAddressInfo.setAddressDesc(desc);
                    LoggerUtils.d(TAG, "button.submit.outAddressInfo:" + outAddressInfo.toString());
                }
                // Types 2 and 3 enter this block only when the arrive list has entries, and
                // arrivePosition must be a valid index into the list.
                if ((isArriveAddress() || isAddressNull()) && isArriveAddressListNull()) {
                    List<MoveAddressBean> list = arriveAddressInfo.getMoveAddressBeanList();
                    MoveAddressBean moveAddressBean = list.get(arrivePosition);
                    moveAddressBean.setPhone(phone);
                    moveAddressBean.setAddressDesc(desc);
                    list.set(arrivePosition, moveAddressBean);
                    LoggerUtils.d(TAG, "button.submit.list:" + list.toString());
                    arriveAddressInfo.setMoveAddressBeanList(list);
                }
                // The same event object that arrived in the extras is filled and posted, with the
                // shown address text and both models whatever the mode, and then the screen
                // closes.
                addressEvent.setAddress(RegexUtil.textToString(tvAddress));
                addressEvent.setOutAddressInfo(outAddressInfo);
                addressEvent.setArriveAddressInfo(arriveAddressInfo);
                addressEvent.setAddressDesc(desc);
                addressEvent.setPhone(phone);
                EventBusUtils.getIntance().eventSendMsg(addressEvent);
                finish();
            }
        });
    }
    /**
     * Type 1 means the set-out address; types 2 and 3, in the next two checks, mean the arrive
     * entry. Any other type matches none of them, so the form stays empty and submit posts the
     * models as received.
     */
    private boolean isOutAddress() {
        return addressEvent.getType() == 1;
    }
    private boolean isArriveAddress() {
        return addressEvent.getType() == 2;
    }
    private boolean isAddressNull() {
        return addressEvent.getType() == 3;
    }
    /**
     * An empty city keeps the label's previous text.
     */
    private void setCity() {
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        }
    }
    /**
     * Runs only after both location permissions are granted. The first camera move zooms to 15,
     * and the second replaces it with latLonPoint at zoom 18, tilt 30 and bearing 0.
     */
    private void  initMapView() {
        if (tencentMap == null) {
            tencentMap = mMapView.getMap();
        }
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
        }
        tencentMap.getUiSettings().setAllGesturesEnabled(true);
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        tencentMap.setMyLocationStyle(myLocationStyle);
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 18f, 30f, 0));
        tencentMap.moveCamera(cameraUpdate);
        tencentMap.clearCache();
        // Reverse-geocodes the centre with a 3000 m radius. The click flag is false here, so the
        // reply only fills the set-out address, in type 1 when no arrive entries exist.
        getAddressByLatlng(latLng, 3000);
        // The route is drawn on entry only when the arrive list has entries and at least one of
        // them has a non-empty address.
        if (isArriveAddressListNull())
            if (isArriveAddressListTextNull()) {
                driveRoute();
            }
    }
    /**
     * Copies a reverse-geocode result into the set-out model; adName receives the district.
     */
    private void setOutAddress(String address, double latitude, double longitude,
                               String code, String city, String adName, String provinceName) {
        outAddressInfo.setLatitude(latitude);
        outAddressInfo.setLongitude(longitude);
        outAddressInfo.setSetOutAddress(address);
        outAddressInfo.setSetOutCityCode(code);
        outAddressInfo.setCity(city);
        outAddressInfo.setAdName(adName);
        outAddressInfo.setProvinceName(provinceName);
    }
    /**
     * True when the arrive list exists and has at least one entry, so the name reads the opposite
     * way.
     */
    private boolean isArriveAddressListNull() {
        return arriveAddressInfo.getMoveAddressBeanList() != null && arriveAddressInfo.getMoveAddressBeanList().size() > 0;
    }
    /**
     * Returns true at the first entry whose address is non-empty, and false for an empty list.
     * Every caller checks first that the list is non-null.
     */
    private boolean isArriveAddressListTextNull() {
        boolean isNull = false;
        List<MoveAddressBean> list = arriveAddressInfo.getMoveAddressBeanList();
        for (MoveAddressBean bean : list) {
            if (!TextUtils.isEmpty(bean.getAddress())) {
                isNull = true;
                break;
            }
        }
        return isNull;
    }

    /**
     * Clears the map, then builds two requests from the set-out point and the arrive list: a
     * distance request to the presenter using "lng,lat" strings, and a Tencent driving route whose
     * reply draws markers and lines. The last entry is the destination and each earlier one a
     * waypoint. With entries A, B and C, the waypoints are "lngA,latA;lngB,latB" and the end is
     * "lngC,latC"; with one entry there are no waypoints.
     */
    private void driveRoute() {
        tencentMap.clear();
        final LatLng fromPoint = new LatLng();
        final LatLng toPoint = new LatLng();
        final List<LatLng> wayList = new ArrayList();
        DistanceNumBody distanceNumBody = new DistanceNumBody();
        // Without a set-out model, fromPoint keeps the default LatLng and no start string is set
        // on the body.
        if (outAddressInfo != null) {
            fromPoint.latitude = outAddressInfo.getLatitude();
            fromPoint.longitude = outAddressInfo.getLongitude();
            StringBuffer startPoints = new StringBuffer();
            startPoints.append(outAddressInfo.getLongitude());
            startPoints.append(",");
            startPoints.append(outAddressInfo.getLatitude());
            LoggerUtils.d(TAG,"起点：" + startPoints.toString());
            distanceNumBody.setStartPoints(startPoints.toString());
        }
        // Needs a non-null arrive list; each caller reaches this only after
        // isArriveAddressListNull is true.
        int length = arriveAddressInfo.getMoveAddressBeanList().size();
        LoggerUtils.e(TAG, "driveRoute-size:" + length);

        int index = 0;
        StringBuffer wayPoints = new StringBuffer();
        StringBuffer endPoints = new StringBuffer();
        for (int i = 0; i < length; i++) {
            MoveAddressBean moveAddressBean = arriveAddressInfo.getMoveAddressBeanList().get(i);
            if (i != length - 1) {  //非终点经纬度
                LatLng latLng = new LatLng();
                latLng.latitude = moveAddressBean.getLatitude();
                latLng.longitude = moveAddressBean.getLongitude();
                wayList.add(latLng);
                // index counts the waypoints already added, so ";" goes only between pairs and
                // never before the first.
                if (index > 0) wayPoints.append(";");
                wayPoints.append(moveAddressBean.getLongitude());
                wayPoints.append(",");
                wayPoints.append(moveAddressBean.getLatitude());
                index++;
            } else {
                toPoint.latitude = moveAddressBean.getLatitude();
                toPoint.longitude = moveAddressBean.getLongitude();
                endPoints.append(moveAddressBean.getLongitude());
                endPoints.append(",");
                endPoints.append(moveAddressBean.getLatitude());
            }
        }
        LoggerUtils.d(TAG,"途经点：" + wayPoints.toString());
        LoggerUtils.d(TAG,"终点：" + endPoints.toString());

        // Headers and body travel in one raw map: the stored token as Authorization, or an empty
        // string if none is stored, and the DistanceNumBody under "body". The reply arrives in
        // onDistanceNumSuccess.
        Map map = new HashMap();
        String token = (String) SharedPreUtils.get(this, "token", "");
        map.put("Authorization", token);
        // Waypoints are sent only when the arrive list has more than one entry.
        if (!TextUtils.isEmpty(wayPoints.toString())) {
            distanceNumBody.setWaysPoints(wayPoints.toString());
        }
        distanceNumBody.setEndPoints(endPoints.toString());
        map.put("body", distanceNumBody);
        mPresenter.requestDistanceNum(map);

        final DrivingParam drivingParam = new DrivingParam(fromPoint, toPoint);
        if (wayList.size() > 0) {
            for (LatLng way : wayList) {
                drivingParam.addWayPoint(way);
            }
        }
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.getRoutePlan(drivingParam, new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onSuccess(int i, DrivingResultObject drivingResultObject) {
                LoggerUtils.d(TAG, "drivingParam---onSuccess--i:" + i);
                // The reply can arrive after destory has set tencentMap to null; in that case
                // nothing is drawn.
                if (drivingResultObject == null || tencentMap == null) {
                    return;
                }

                MarkerOptions markerOptions = new MarkerOptions(fromPoint)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start));
                tencentMap.addMarker(markerOptions);

                if (wayList.size() > 0) {
                    for (LatLng latLng : wayList) {
                        MarkerOptions markerOptions1 = new MarkerOptions(latLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_walt));
                        tencentMap.addMarker(markerOptions1);
                    }
                }

                MarkerOptions markerOptions2 = new MarkerOptions(toPoint)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end));
                tencentMap.addMarker(markerOptions2);

                // Each returned route gets its own blue line of width 20, and then the camera
                // zooms out to level 10 around its current centre.
                List<DrivingResultObject.Route> resultRoutes = drivingResultObject.result.routes;
                for (int i1 = 0; i1 < resultRoutes.size(); i1++) {
                    List<LatLng> ployline = resultRoutes.get(i1).polyline;
                    tencentMap.addPolyline(new PolylineOptions().addAll(ployline).color(Color.BLUE).width(20));
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(10);
                tencentMap.moveCamera(cameraUpdate);
            }
            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                LoggerUtils.d(TAG, "drivingParam---onFailure--statusCode:" + statusCode + "message:" + message);
            }
        });
    }
    /**
     * Asks for coarse and fine location through PermissionX. The map is set up only when both are
     * granted; otherwise a tips dialog is shown. The explain callback shows the reason dialog for
     * the denied permissions.
     */
    protected void locationPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(R.string.permission_msg),
                        getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancle))
                )
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    if (allGranted) {
                        initMapView();
                    } else {
                        DialogUtils.getIntance().showMessageDialog(
                                this,
                                R.string.tips_permission_title,
                                R.string.tips_permission,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });

    }
    /**
     * true switches to search mode (keyboard, result list, bottom form hidden); false switches to
     * form mode (keyboard hidden, list gone, form shown).
     */
    private void setViewVisibili(boolean isVisibili) {
        LoggerUtils.e(TAG, "setRecyclerViewVisibili.isVisibili:" + isVisibili);
        showSoftInputFromWindow(isVisibili);
        setSearchRecyclerVisibili(isVisibili);
        clBottom.setVisibility(isVisibili ? View.GONE : View.VISIBLE);
    }
    /**
     * Checks the flag before equals, so a missing tab type never reaches it; only the exact string
     * "4" counts.
     */
    private boolean isCrossCity() {
        return (isTabTypeContainsKey && tabType.equals(String.valueOf(4)));
    }
    /**
     * The city list and its side bar are always shown or hidden together.
     */
    private void setCityRecyclerVisibili(boolean isVisibili) {
        rvCity.setVisibility(isVisibili ? View.VISIBLE : View.GONE);
        sideBar.setVisibility(isVisibili ? View.VISIBLE : View.GONE);
    }
    private void setSearchRecyclerVisibili(boolean isVisibili) {
        LoggerUtils.d(TAG, "setSearchRecyclerVisibili:" + isVisibili);
        rvSearch.setVisibility(isVisibili ? View.VISIBLE : View.GONE);
    }
    private void showSoftInputFromWindow(boolean isShow) {
        if (isShow) showInput(acetSearch);
        else hideInput();
    }
    /**
     * An empty or null value leaves the current text in place; the description and phone setters
     * below follow the same rule.
     */
    private void setTextAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
    }
    private void setTextDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            acetDesc.setText(desc);
        }
    }
    private void setTextPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            acetPhone.setText(phone);
        }
    }

    /**
     * Reverse-geocodes latLng with POIs inside radius metres and builds the address as city,
     * district and searchAddress in that order; city "A", district "B" and street "C" give "ABC",
     * and missing parts add nothing. The click flag is copied at call time, because the field can
     * change before the reply arrives.
     */
    private void getAddressByLatlng(LatLng latLng, int radius) {
        final boolean isSearchClick = isAdapterSearchClick;
        TencentSearch tencentSearch = new TencentSearch(this);
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(radius).setPolicy(2));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {

            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                ToastUtil.dismiss();
                if (baseObject == null || tencentMap == null) {
                    return;
                }
                Geo2AddressResultObject objects = (Geo2AddressResultObject) baseObject;
                if (objects.result != null && objects.result.ad_info != null) {
                    if (objects.result.ad_info.latLng != null) {
                        StringBuffer addressSB = new StringBuffer();
                        String searchCity = objects.result.ad_info.city != null && !TextUtils.isEmpty(objects.result.ad_info.city) ? objects.result.ad_info.city : "";
                        String searchDistrict = objects.result.ad_info.district != null && !TextUtils.isEmpty(objects.result.ad_info.district) ? objects.result.ad_info.district : "";
                        addressSB.append(searchCity);
                        addressSB.append(searchDistrict);
                        addressSB.append(!TextUtils.isEmpty(searchAddress) ? searchAddress : "");
                        // User pick: clears the flag and street text and shows the address. In
                        // type 1 the set-out model is updated and the route redrawn if arrive
                        // entries exist. In types 2 and 3 the entry at arrivePosition is
                        // overwritten only when that index is in range, but the route is redrawn
                        // whenever the list has entries.
                        if (isSearchClick) {
                            isAdapterSearchClick = false;
                            searchAddress = "";
                            setTextAddress(addressSB.toString());
                            if (isOutAddress()) {
                                setOutAddress(addressSB.toString(),
                                        objects.result.ad_info.latLng.latitude,
                                        objects.result.ad_info.latLng.longitude,
                                        objects.result.ad_info.city_code,
                                        objects.result.ad_info.city,
                                        objects.result.ad_info.district,
                                        objects.result.ad_info.province);
                                if (isArriveAddressListNull()) {
                                    driveRoute();
                                }
                            }
                            if (isArriveAddress() || isAddressNull()) {
                                if (isArriveAddressListNull()) {
                                    List<MoveAddressBean> list = arriveAddressInfo.getMoveAddressBeanList();
                                    if (list.size() > arrivePosition) {
                                        MoveAddressBean moveAddressBean = list.get(arrivePosition);
                                        moveAddressBean.setAddress(addressSB.toString());
                                        moveAddressBean.setLatitude(objects.result.ad_info.latLng.latitude);
                                        moveAddressBean.setLongitude(objects.result.ad_info.latLng.longitude);
                                        moveAddressBean.setArriveCityCode(objects.result.ad_info.city_code);
                                        moveAddressBean.setAdName(objects.result.ad_info.district);
                                        // adAddress takes the geocoder's full formatted address,
                                        // not the built string; initData later shows it in the
                                        // form.
                                        moveAddressBean.setAdAddress(objects.result.address);
                                        moveAddressBean.setProvinceName(objects.result.ad_info.province);
                                        moveAddressBean.setCity(objects.result.ad_info.city);
                                        list.set(arrivePosition, moveAddressBean);
                                        arriveAddressInfo.setMoveAddressBeanList(list);
                                        LoggerUtils.d(TAG, "locationAdapter.setItemListener:"
                                                + list.get(arrivePosition).getAdAddress());
                                    }
                                    driveRoute();
                                }
                            }
                        } else {
                            // Reply to the lookup for the initial centre: only type 1 with no
                            // arrive entries takes this address into the set-out model and the
                            // form; other modes ignore it.
                            if (isOutAddress() && !isArriveAddressListNull()) {
                                setOutAddress(addressSB.toString(),
                                        objects.result.ad_info.latLng.latitude,
                                        objects.result.ad_info.latLng.longitude,
                                        objects.result.ad_info.city_code,
                                        objects.result.ad_info.city,
                                        objects.result.ad_info.district,
                                        objects.result.ad_info.province);
                                setTextAddress(addressSB.toString());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                ToastUtil.dismiss();
            }
        });
    }
    /**
     * Plain substring match on city names, so a single typed character keeps every name that
     * contains it anywhere.
     */
    private void textChangeCitySearch(String citySearch) {
        List<GaoDeCity> gaoDeCities = new ArrayList<>();
        // This filters the full list (none before it has come), so deleting characters widens the
        // result again.
        for (GaoDeCity gaoDeCity : this.gaoDeCities != null ? this.gaoDeCities : gaoDeCities) {
            if (gaoDeCity.getName().contains(citySearch)) {
                gaoDeCities.add(gaoDeCity);
            }
        }
        gaoDeCityAdapter.setNewData(gaoDeCities);
    }
    /**
     * -1 means no city falls under that section, and nothing scrolls; otherwise the matching row
     * is placed at the top with offset 0.
     */
    private void positionForSection(String selectStr) {
        int position = gaoDeCityAdapter.getPositionForSection(selectStr);
        if (position != -1) {
            rvCity.scrollToPosition(position);
            gaodeLayoutManager.scrollToPositionWithOffset(position,0);
            gaodeLayoutManager.setStackFromEnd(true);
        }
    }
    /**
     * Sends the trimmed keyword, scoped to city, to Tencent suggestion search. Each call is a
     * separate request that is never cancelled, so replies fill the list in whatever order they
     * arrive. A non-empty reply is passed through handler to handleMessage.
     */
    private void textChangeSearch(CharSequence charSequence) {
        String keyWord = charSequence.toString().trim();
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.suggestion(new SuggestionParam(keyWord, city), new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                if (object != null) {
                    // Checks the untrimmed text, so a reply to text that is only spaces is still
                    // shown.
                    if (charSequence.length() != 0) {
                        Message msg = new Message();
                        msg.what = MSG_SUGGESTION;
                        msg.obj = object;
                        handler.sendMessage(msg);
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {

            }
        });
    }

    @Override
    public void onGaodeCitySuccess(Object o) {
        // Keeps the full list for later filtering and shows it. The city list opens only in
        // cross-city mode, and the search list only in type 3 outside it.
        gaoDeCities = (List<GaoDeCity>) o;
        setGaodeAdapterDefaultData();
        setCityRecyclerVisibili(isCrossCity());
        setSearchRecyclerVisibili(!isCrossCity() && isAddressNull());
    }

    private void setGaodeAdapterDefaultData() {
        gaoDeCityAdapter.setNewData(gaoDeCities);
    }

    @Override
    public void onGaoDeFailure(int code, String msg) {
        LoggerUtils.e(TAG, "onGaoDeFailure.code:" + code + ",error:" + msg);
    }

    /**
     * Rounds the value with the pattern "#0", which rounds half to even (12.5 gives 12, 13.5 gives
     * 14), and stores it on addressEvent so the submitted event carries the route length. format
     * needs distanceNumBean to be a Number.
     */
    @Override
    public void onDistanceNumSuccess(Object distanceNumBean) {
        LoggerUtils.d(TAG, "onDistanceNumSuccess:"+distanceNumBean.toString());
        if (!TextUtils.isEmpty(distanceNumBean.toString())) {
            DecimalFormat decimalFormat = new DecimalFormat("#0");
            addressEvent.setAllLength(Integer.parseInt(decimalFormat.format(distanceNumBean)));
        }
    }

    @Override
    public void onDistanceNumFailure(BaseResponse baseResponse) {
        LoggerUtils.e(TAG, "onDistanceNumFailure.code:" + baseResponse.getCode() + ",error:" + baseResponse.getMsg());
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }
    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity alive; a
     * message that arrives after it is collected is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SearchActivity> mActivity;

        public MyHandler(SearchActivity mActivity) {
            this.mActivity = new WeakReference<>(mActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            SearchActivity activity = mActivity.get();
            if (activity != null) activity.handleMessage(msg);
        }
    }
    /**
     * Built along with the activity and bound to the Looper of the thread that creates it, which
     * is where handleMessage then runs.
     */
    private final MyHandler handler = new MyHandler(this);
    private final int MSG_SUGGESTION = 10000;
    /**
     * Turns each suggestion into a row with its point, title and address plus the current
     * cityCode. City and province names come from the set-out model, so outAddressInfo must be
     * non-null. An empty result leaves the previous list and view state as they were.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUGGESTION:
                SuggestionResultObject obj = (SuggestionResultObject) msg.obj;
                if (obj.data.size() == 0) {
                    return;
                }
                List<LocationAddressInfo> locationList = new ArrayList<>();
                for (SuggestionResultObject.SuggestionData suggestionData : obj.data) {
                    LocationAddressInfo info = new LocationAddressInfo(suggestionData.latLng.longitude,
                            suggestionData.latLng.latitude, suggestionData.title, suggestionData.address, cityCode);
                    info.setCityName(outAddressInfo.getCity());
                    info.setProvinceName(outAddressInfo.getProvinceName());
                    info.setAdName(suggestionData.address);
                    locationList.add(info);
                }
                locationAdapter.setNewData(locationList);
                setViewVisibili(true);
                break;
            default:
                break;
        }
    }
}
