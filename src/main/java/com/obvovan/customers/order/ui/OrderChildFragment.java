/*
 * Lists the orders of one status, taken from the orderType argument, and reloads them on
 * pull-to-refresh or when certain bus events arrive. Requests go through OrderListPresenter as a
 * map of token, paging, status and request type. The IOrderListView callbacks below fill the
 * adapter and switch between the loading shimmer, the list and the error layout. A row tap records
 * the tapped position and order, and the cancel dialog and the cancel-success callback then act on
 * them. A 401 code on a failed request opens the phone-login screen.
 */
package com.obvovan.customers.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.OrderAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.order.OrderList;
import com.obvovan.customers.event.CommentSuccessEvent;
import com.obvovan.customers.event.CreateOrderEvent;
import com.obvovan.customers.event.EventWeichatPay;
import com.obvovan.customers.event.LoginSuccessEvent;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.order.mvp.presenter.OrderListPresenter;
import com.obvovan.customers.order.mvp.view.IOrderListView;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.popoup.ServicePhonePopoup;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the refresh layout's listener, so list requests and
 * their results meet in this one object.
 */
public class OrderChildFragment extends BaseFragment<OrderListPresenter> implements IOrderListView, OnRefreshLoadMoreListener {
    private static final String TAG = OrderChildFragment.class.getName();

    @BindView(R.id.srl_order)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.el_order)
    ErrorLayout errorLayout;
    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;

    /**
     * Page index sent with each list request. It starts at 1, and onRefresh resets it to 1.
     * onLoadMore adds one and a failed load-more takes it back, so a failed page 2 leaves it at 1.
     */
    private int pageNum = 1;
    /**
     * Status this tab shows, copied from the orderType argument in initData. It decides which bus
     * events reload the list and is sent as the status parameter.
     */
    private int status;

    private OrderAdapter orderAdapter;
    /**
     * Position and order of the last tapped row, set in the item listener. The cancel dialog and
     * onCancleOrderSuccess act on these, so a later tap replaces their target.
     */
    private int itemPosition;
    private OrderList orderList;
    /**
     * Created once in init and kept across view rebuilds by the null check there; initListener
     * needs it to exist already.
     */
    private ServicePhonePopoup phonePopoup;

    /**
     * Reloads on every tab with no status check, as the login handler below also does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeichatPay(EventWeichatPay event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrderEvent(CreateOrderEvent event) {
        // Only the tab whose status equals the event's reloads; other tabs keep their rows.
        if (event.getStatus() == status) loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccessEvent(CommentSuccessEvent event) {
        if (event.getStatus() == status) loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        loadData();
    }

    public static OrderChildFragment newInstance(Bundle bundle) {
        OrderChildFragment fragment = new OrderChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribes before any view exists, so an event posted between attach and init still
        // reaches loadData.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stvLoading.stopShimmer();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_child;
    }

    @Override
    protected void initPresenter() {
        // bundle holds the arguments from here on. init, initData and the 401 handlers read or
        // write it, so it has to be set before they run.
        bundle = getArguments();
        mPresenter = new OrderListPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // Sends request type 1 with pageNum as it currently stands; loadData does not reset it.
        getOrderList("1");
    }

    private void getOrderList(String requestType) {
        Map<String, String> map = new HashMap<>();
        // The token from app values travels as an Authorization entry in the same map as the query
        // fields. pageSize is fixed at 10.
        map.put("Authorization", (String) CustomersApp.getInstance().getValues("token"));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LoggerUtils.d(TAG, "status:" + status);
        map.put("status", String.valueOf(status));
        map.put("type", requestType);
        mPresenter.getOrderList(map);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void init() {
        // The pager drops the view of a page two away and makes it again; onDestroyView
        // unregistered, so each new view registers again.
        EventBusUtils.getIntance().register(this);
        stvLoading.startShimmer();

        if (phonePopoup == null) {
            phonePopoup = new ServicePhonePopoup(getContext());
        }

        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter();
        rvOrder.setAdapter(orderAdapter);

        // Status 1 has its own empty message, and 2 and 3 share one. Any other status keeps the
        // layout's default text. initData has not set status yet, so the argument is read here.
        switch (bundle.getInt("orderType")) {
            case 1:
                errorLayout.setErrorMsg("您还没下单哟~");
                break;
            case 2:
            case 3:
                errorLayout.setErrorMsg("您没订单哟~");
                break;
        }
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more is switched off, so the layout itself only offers pull-to-refresh, even though
        // onLoadMore stays wired as a listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        status = bundle.getInt("orderType");
        orderAdapter.setStatus(status);
    }

    @Override
    public void initListener() {
        // Each tap first stores the position and row, then dispatches on the clicked view's id. A
        // fresh Bundle carries the extras to the next screen.
        orderAdapter.setItemListener((v, position, object) -> {
            itemPosition = position;
            orderList = (OrderList) object;
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                // The same button cancels the order in status 1 and opens the comment page in
                // every other status.
                case R.id.tv_item_conduct_complete_cancle:
                    if (status == 1) {
                        cancleDialog();
                    } else {
                        // Open the comment page only for orders that have a driver and no comment yet
                        if (!TextUtils.isEmpty(orderList.getDriverId()) && orderList.getIsComment() != 1) {
                            bundle.putString("cityCode", (String) CustomersApp.getInstance().getValues("cityCode"));
                            bundle.putString("orderNo", orderList.getOrderNo());
                            bundle.putString("driverId", orderList.getDriverId());
                            bundle.putInt("orderType", status);

                            IntentUtils.getIntance().intent(getActivity(), CommentActivity.class, bundle);
                        }
                    }
                    break;
                case R.id.tv_item_conduct_complete_evaluate:
                    if (phonePopoup != null) {
                        // The service number is read from app values; if none is stored, the tap
                        // does nothing.
                        ServicePhoneResponse response = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                        if (response != null) {
                            phonePopoup.setResponse(response);
                            phonePopoup.showPopupWindow();
                        }
                    }
                    break;
                case R.id.cl_item_order:
                    // Business type 9 opens the air-order details and any other type opens the
                    // sheet details. Both receive orderNo and this tab's status.
                    if (orderList.getBusinessType() == 9) {
                        bundle.putString("orderNo", orderList.getOrderNo());
                        bundle.putInt("orderType", status);
                        IntentUtils.getIntance().intent(getActivity(), OrderAirDetailsActivity.class, bundle);
                    } else {
                        bundle.putString("orderNo", orderList.getOrderNo());
                        bundle.putInt("orderType", status);
                        IntentUtils.getIntance().intent(getActivity(), OrderDetailsSheetActivity.class, bundle);
                    }
                    break;
            }
        });
        // A tap inside the popup dials the customer-service number of the response passed back to
        // it.
        phonePopoup.setItemListener((v, position, object) -> {
            ServicePhoneResponse response = (ServicePhoneResponse) object;
            if (response != null) {
                IntentUtils.getIntance().callPhone((AppCompatActivity) getActivity(), response.getCustomerServicePhone());
            }
        });
    }

    private void cancleDialog() {
        // The OK button, labelled to think again, only dismisses the dialog. The cancel button,
        // labelled cancel order, sends the stored order's number with the token. If no order is
        // stored, that button leaves the dialog open.
        MessageDialog.show((AppCompatActivity) getActivity(), "提示", "当前订单尚未完成，确定需要取消么？", "我再想想", "取消订单").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER)).setStyle(DialogSettings.STYLE.STYLE_IOS).setButtonPositiveTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(getContext(), R.color.main_color))).setButtonTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(getContext(), R.color.color_666666))).setOnOkButtonClickListener((baseDialog, v) -> {
            baseDialog.doDismiss();
            return false;
        }).setOnCancelButtonClickListener((baseDialog, v) -> {
            if (orderList != null) {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", (String) CustomersApp.getInstance().getValues("token"));
                map.put("orderNo", orderList.getOrderNo());
                mPresenter.requestCancleOrder(map);
                baseDialog.doDismiss();
            }

            return false;
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting with type 2; onRequestLoadMoreFailure undoes this
        // step.
        pageNum++;
        getOrderList("2");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returns to page 1 and requests with type 1, like loadData.
        pageNum = 1;
        getOrderList("1");
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog((AppCompatActivity) getActivity(), "请求中...");
    }

    @Override
    public void onCancleOrderSuccess(Object response) {
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "取消成功");
        // The size check skips removal when itemPosition lies past the list; for example, position
        // 3 in a three-row list is skipped. After a removal, an empty list switches to the error
        // layout.
        if (orderAdapter.getData().size() > itemPosition) {
            orderAdapter.remove(itemPosition);
            setErrorView(orderAdapter.getData().size() == 0);
        }
    }

    @Override
    public void onCancleOrderFailure(int code, String error) {
        ToastUtil.show(getActivity(), error);
        // On 401, type 1 goes into the arguments bundle, which is passed along to phone login, so
        // orderType travels with it.
        if (code == 401) {
            bundle.putInt("type", 1);
            IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
        }
        LoggerUtils.e(TAG, "onCancleOrderFailure.code:" + code + ",error:" + error);
    }

    @Override
    public void onRequestLoadMoreSuccess(Object response) {
        // Appends the rows. A null list adds nothing, but the load-more spinner still stops.
        List<OrderList> mList = (List<OrderList>) response;
        if (mList != null) {
            orderAdapter.addData(mList);
        }

        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse error) {
        // Rolls back the page that onLoadMore advanced, so the next attempt asks for the same
        // page.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
        if (error.getCode() == 401) {
            ToastUtil.show(getActivity(), error.getMsg());
            bundle.putInt("type", 1);
            IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
        }
    }

    @Override
    public void onRequestSuccess(Object response) {
        List<OrderList> mList = (List<OrderList>) response;
        // isEmpty becomes true only when the list holds at least one order. Only then is the
        // adapter data replaced. A null or empty result keeps the old rows but hides them behind
        // the error layout through setErrorView(!isEmpty).
        boolean isEmpty = false;
        if (mList != null && mList.size() > 0) {
            isEmpty = true;
        }

        if (isEmpty) {
            LoggerUtils.e(TAG, "onRequestSuccess---is not null");
            orderAdapter.setNewData(mList);
        }

        ToastUtil.finishRefresh(smartRefreshLayout);
        setErrorView(!isEmpty);
    }

    @Override
    public void onRequestFailure(BaseResponse error) {
        ToastUtil.finishRefresh(smartRefreshLayout);

        // Any failure shows the error layout, whatever rows the adapter holds. Only a 401 also
        // shows the message and opens login.
        setErrorView(true);
        if (error.getCode() == 401) {
            ToastUtil.show(getActivity(), error.getMsg());
            bundle.putInt("type", 1);
            IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
        }
    }

    /**
     * Ends the loading state: the shimmer stops and is hidden, and exactly one of the error layout
     * and the list stays visible.
     */
    private void setErrorView(boolean isError) {
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
        rvOrder.setVisibility(!isError ? View.VISIBLE : View.GONE);
    }
}
