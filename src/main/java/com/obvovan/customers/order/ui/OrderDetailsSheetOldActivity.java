/*
 * Shows an order-details screen with a Tencent map behind a bottom sheet that holds two lists, one
 * for installation entries and one for cost entries. init starts the location permission request,
 * styles the title bar, takes the BottomSheetBehavior of the sheet view and attaches both
 * adapters. initData then fills the cost list from PublicDataManager. The sheet callback records
 * the latest sheet state as a string and relabels the submit button, and the button acts only when
 * that string says the sheet is hidden. The map is set up only after location access is granted,
 * and the map view follows the activity's resume, pause and destroy callbacks.
 */
package com.obvovan.customers.order.ui;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.ConfirmCostAdapter;
import com.obvovan.customers.adapter.ConfirmInstallAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.util.DialogUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.PublicDataManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.permissionx.guolindev.PermissionX;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;

/**
 * 订单详情sheet效果
 */
public class OrderDetailsSheetOldActivity extends BaseActivity<Presenter> implements IBaseView {


    @BindView(R.id.mv_order_details)
    MapView mMapView;

    @BindView(R.id.btn_details_sheet_submit)
    Button btnSubmit;

    @BindView(R.id.rv_sheet_install)
    RecyclerView rvInstall;

    @BindView(R.id.rv_sheet_cost)
    RecyclerView rvCost;

    /**
     * Installation list adapter, created in init with an empty list.
     */
    private ConfirmInstallAdapter installAdapter;
    private ConfirmCostAdapter confirmCostAdapter;

    /**
     * Set in init; initListener and the submit button both dereference it, so init must run before
     * them.
     */
    private BottomSheetBehavior<View> behavior;
    private View bottomSheet;
    /**
     * Name of the last sheet state the callback reported. It starts empty, so the submit button
     * does nothing until the sheet has reported STATE_HIDDEN.
     */
    private String state = "";

    /**
     * Fetched lazily in initMapView and dropped in destory; it stays null if location permission
     * is refused.
     */
    private TencentMap tencentMap;
    private MyLocationStyle myLocationStyle;


    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_details_old;
    }

    @Override
    public void onResume() {
        // The map view has its own lifecycle, so each activity callback is forwarded to it after
        // the superclass call.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void destory() {
        if (tencentMap != null) {
            tencentMap = null;
        }
        mMapView.onDestroy();
    }

    @Override
    public void init() {
        // The request is asynchronous and the map is set up only in its callback, so the rest of
        // init runs before the map exists.
        locationPermission();
        setTvBaseTitle(getResources().getString(R.string.activity_order_sheet));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        // Stores the sheet view and reads its behavior in one expression. BottomSheetBehavior.from
        // throws if srl_sheet has no BottomSheetBehavior in its layout params.
        behavior = BottomSheetBehavior.from(bottomSheet = findViewById(R.id.srl_sheet));

        rvInstall.setLayoutManager(new LinearLayoutManager(this));
        installAdapter = new ConfirmInstallAdapter(new ArrayList<>());
        rvInstall.setAdapter(installAdapter);

        rvCost.setLayoutManager(new LinearLayoutManager(this));
        confirmCostAdapter = new ConfirmCostAdapter();
        rvCost.setAdapter(confirmCostAdapter);

    }

    @Override
    public void initData() {

        // Depends on confirmCostAdapter, which init creates, so init must have run first.
        confirmCostAdapter.setNewData(PublicDataManager.getIntance().confirmCostBeans());
    }

    @Override
    public void initListener() {

        setOnBaseBackListener(() -> onBackPressed());

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging and settling only record the state. Expanded and collapsed label the
                // button "取消订单" (cancel order), and hidden labels it "点击查看详情" (tap to view
                // details). For example, swiping the sheet fully down sets state to
                // "STATE_HIDDEN"; a button tap then collapses it, and the callback switches the
                // label back.
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        state = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        state = "STATE_SETTLING";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        state = "STATE_EXPANDED";
                        btnSubmit.setText("取消订单");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        state = "STATE_COLLAPSED";
                        btnSubmit.setText("取消订单");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        state = "STATE_HIDDEN";
                        btnSubmit.setText("点击查看详情");
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // In any other state a tap does nothing here, so the button only reopens a hidden
                // sheet.
                if (state.equals("STATE_HIDDEN")) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

    }

    /**
     * 初始化地图定位样式
     */
    private void initMapView() {
        // Reuses the map and style objects if they already exist, so a second call restyles the
        // map without creating them again.
        if (tencentMap == null) {
            tencentMap = mMapView.getMap();
        }
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
        }
        tencentMap.getUiSettings().setAllGesturesEnabled(true);
        myLocationStyle.myLocationType(0);// 设置定位类型
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置定位精度圆形边框的颜色为透明
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_calender));// 设置定位标志
        tencentMap.setMyLocationStyle(myLocationStyle);
        tencentMap.setMyLocationEnabled(true);
        // Fixed zoom level 15, applied on every setup call.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * 获取定位权限
     */
    protected void locationPermission() {

        // Asks for both coarse and fine location. If some are denied and a rationale is due, the
        // explain callback shows a dialog with the permission_msg text before retrying.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((scope, deniedList) -> {
                    /**说明申请权限的原因*/
                    scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle));

                }).request((allGranted, grantedList, deniedList) -> {
            // allGranted is true only when every requested permission is granted, so granting
            // coarse location alone still leads to the denial dialog and leaves the map
            // uninitialized.
            if (allGranted) {
                /**地图初始化*/
                initMapView();
            } else {
                /**拒绝授权时提示*/
                DialogUtils.getIntance().showMessageDialog(this,
                        R.string.tips_permission_title,
                        R.string.tips_permission,
                        R.string.tips_permission_ok,
                        R.string.tips_permission_cancle
                );
            }
        });
    }
}
