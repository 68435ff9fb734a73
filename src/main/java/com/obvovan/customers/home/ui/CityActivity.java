/*
 * Shows the cities the service is open in as a four-column grid and, when one is picked, updates
 * the app-wide cached location, announces the choice and closes. The presenter delivers the city
 * list through onOpenCitySuccess or onOpenCityFailure. A tap on the cached city finishes at once;
 * a tap on any other city asks the presenter for its coordinates. onCityLocationSuccess then
 * reverse-geocodes those coordinates with TencentSearch to fill in the address, district and
 * province, and eventSendMsg stores the location, posts the chosen CityData and finishes. The
 * fields location and data are set by the tap handler and read by every later step.
 */
package com.obvovan.customers.home.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.CityAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.MapLocation;
import com.obvovan.customers.bean.home.CityData;
import com.obvovan.customers.bean.home.GaodeLocationResponse;
import com.obvovan.customers.home.mvp.presenter.CityPresenter;
import com.obvovan.customers.home.mvp.view.ICityView;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

//城市选择
public class CityActivity extends BaseActivity<CityPresenter> implements ICityView {

    private final static String TAG = CityActivity.class.getName();

    @BindView(R.id.tv_city_location)
    TextView tvLocation;

    @BindView(R.id.rv_city)
    RecyclerView recyclerView;

    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;

    private CityAdapter cityAdapter;


    private List<CityData> list;
    /**
     * Copied from CustomersApp in initData; the tap handler creates a default when it is null, and
     * setOutAddress edits it in place before eventSendMsg writes it back.
     */
    private MapLocation location;
    /**
     * The city last tapped; setOutAddress and eventSendMsg read it, and it is always set before
     * any lookup starts.
     */
    private CityData data;
    private String cityName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new CityPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        stvLoading.stopShimmer();
    }

    @Override
    public void init() {
        //初始化页面
        setTvBaseTitle(getResources().getString(R.string.activity_city));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        // The shimmer runs until the city request ends in either its success or its failure
        // callback, or until destory stops it.
        stvLoading.startShimmer();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        cityAdapter = new CityAdapter();
        recyclerView.setAdapter(cityAdapter);
    }

    @Override
    public void initData() {
        location = CustomersApp.getInstance().getLocation();
        // The label keeps its layout text when no location is cached or its city is empty.
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            cityName = location.getCity();
            tvLocation.setText(location.getCity());
        }
        //请求开通城市数据
        mPresenter.getOpenCityRequest(null);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        cityAdapter.setItemListener((v, position, object) -> {
            data = (CityData) object;
            CustomersApp.getInstance().setValues("isOpenCity", true);//是否开通
            // Without a cached location, a default city and code are used, so the comparison below
            // always has a city to match against.
            if (location == null) {
                location = new MapLocation();
                location.setCity("北京市");//当前定位城市
                location.setCityCode("110100");
            }
            // A tap on the current city needs no lookup, so only the code and name are copied. Any
            // other city goes through the presenter and reverse geocoding first.
            if(data.getCityName().equals(location.getCity())){
                location.setCityCode(data.getCityCode());
                location.setCity(data.getCityName());
                eventSendMsg();
            }else{
                ((CityPresenter)mPresenter).requestCityLatLon(data.getCityName());
            }
        });
    }

    /**
     * Overwrites the cached location with the reverse-geocoded address and coordinates. The code
     * and city name come from the tapped CityData, not from the geocoder result.
     */
    private void setOutAddress(String address,double lat,double lon,String adName,String provineName){
        //更新缓存地址数据
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAddress(address);
        location.setCityCode(data.getCityCode());
        location.setCity(data.getCityName());//当前定位城市
        location.setDistrict(adName);//当前定位区
        location.setProvince(provineName);//当前定位省
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog(this, "获取数据中...");
    }

    @Override
    public void onOpenCitySuccess(Object response) {
        // The presenter's response is cast unchecked to a list of CityData and replaces the
        // adapter's contents.
        list = (List<CityData>) response;
        cityAdapter.setNewData(list);
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
    }

    @Override
    public void onOpenCityFailure(BaseResponse error) {
        LoggerUtils.e(TAG, "onOpenCityFailure.error:" + error.getMsg());
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
    }

    @Override
    public void onCityLocationSuccess(Object response) {
        GaodeLocationResponse.GeocodesBean gaodeBean = (GaodeLocationResponse.GeocodesBean) response;
        // An empty location string is handled as a failed lookup, which still sends the selection
        // and closes the page.
        if (TextUtils.isEmpty(gaodeBean.getLocation())) {
            onCityLocationFailure(new BaseResponse("数据获取失败"));
            return;
        }
        // The string is read as "longitude,latitude". For example, "116.4,39.9" gives longitude
        // 116.4 and latitude 39.9.
        String[] split = gaodeBean.getLocation().split(",");
        LatLng latLng = new LatLng();
        latLng.latitude = Double.parseDouble(split[1]);
        latLng.longitude = Double.parseDouble(split[0]);
        TencentSearch geo2address = new TencentSearch(this);
        // Requests nearby POIs along with the address; the radius and policy values are passed to
        // TencentSearch as given.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true).
                setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(3000).setPolicy(2));
        geo2address.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {

                //成功
                ToastUtil.dismiss();
                // A null result leaves the page open, and nothing is sent.
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                // Only a result with administrative info and coordinates updates the location and
                // closes the page; otherwise the activity stays open.
                if(obj.result!=null && obj.result.ad_info!=null && obj.result.ad_info.latLng!=null){
                    setOutAddress(obj.result.address, obj.result.ad_info.latLng.latitude, obj.result.ad_info.latLng.longitude,obj.result.ad_info.district,obj.result.ad_info.province);
                    eventSendMsg();
                }
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {

                // On failure only the dialog is closed; nothing is sent, so the user can pick
                // again.
                ToastUtil.dismiss();
            }
        });
    }

    @Override
    public void onCityLocationFailure(BaseResponse error) {
        LoggerUtils.e(TAG, "onCityLocationFailure.error:" + error.getMsg());
        // Even when the lookup fails, the selection is sent with whatever location the tap handler
        // left, and the page closes.
        eventSendMsg();
        ToastUtil.dismiss();
    }

    private void eventSendMsg() {
        // The location is stored in CustomersApp before the event is posted, so it is already in
        // place when the event goes out; finish comes last.
        CustomersApp.getInstance().setLocation(location);
        EventBusUtils.getIntance().eventSendMsg(data);
        finish();
    }
}
