/*
 * Shows the user's orders that can still be invoiced, ten per page, with pull-to-refresh and
 * load-more, and lets the user tick rows or select all to build an invoice request. Paging state
 * lives in pageNum; list requests go through InvoicePresenter and results come back through the
 * IBaseLoadMoreView callbacks. The ticked rows' fee deposits are summed into totalPrice, which
 * drives the total label and the apply button. The button opens InvoiceActivity with that total
 * and the comma-joined order numbers. When InvoiceActivity reports success over the event bus, the
 * list reloads from page one.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.InvoiceManagerAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.me.InvoiceResponse;
import com.obvovan.customers.event.InvoiceSuccessEvent;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.me.mvp.presenter.InvoicePresenter;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceManagerActivity extends BaseActivity<InvoicePresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    private final static String TAG = InvoiceMoreActivity.class.getName();

    @BindView(R.id.srl_invoice)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_invoice_manager)
    RecyclerView recyclerView;
    @BindView(R.id.btn_manager)
    Button btnSubmit;
    @BindView(R.id.cb_manager)
    CheckBox checkBox;
    @BindView(R.id.tv_invoice_manager_total)
    TextView tvTotal;
    @BindView(R.id.tv_invoice_manager_title)
    TextView tvTitle;
    @BindView(R.id.el_invoice)
    ErrorLayout errorLayout;
    @BindView(R.id.stv_loading)
    ShimmerTextView stvLoading;

    /**
     * One-based page index: refresh and the success event reset it to 1, and load more adds 1. A
     * failed load more subtracts it again, so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Sum of the checked rows' fee deposits, recomputed from the adapter data rather than adjusted
     * per click.
     */
    private double totalPrice;
    private InvoiceManagerAdapter managerAdapter;

    /**
     * Resets the screen after an invoice was submitted: it reloads page 1 and clears the total
     * label, the button and the select-all box. The reload's success callback then zeroes
     * totalPrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceSuccessEvent(InvoiceSuccessEvent event) {
        LoggerUtils.e(TAG, "已接收到申请开发票提交成功的消息体.....");
        pageNum = 1;
        requestInvoiceList("1");

        tvTotal.setText("0");
        btnSubmit.setEnabled(false);
        checkBox.setChecked(false);
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        EventBusUtils.getIntance().register(this);

        mPresenter = new InvoicePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
        // The shimmer is stopped here too, since it keeps running if the screen closes before any
        // list result arrives.
        stvLoading.stopShimmer();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_invoice_manager));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseEditHide(true, "开票记录", Color.parseColor("#999999"));
        setBaseLineHide(false);

        // The shimmer placeholder runs until the first list result or failure, when setErrorView
        // stops and hides it.
        stvLoading.startShimmer();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here because initListener attaches the item listener to it and
        // every callback reads its data.
        managerAdapter = new InvoiceManagerAdapter();
        recyclerView.setAdapter(managerAdapter);
    }

    @Override
    public void initData() {
        errorLayout.setErrorMsg("暂无可开具发票的订单~");
        errorLayout.setErrorIcon(R.drawable.ic_error_invoice);

        smartRefreshLayout.setEnableRefresh(true);
        // Load more stays off until a response shows a full page.
        smartRefreshLayout.setEnableLoadMore(false);

        // The daily notice and the first page are requested independently, and either may return
        // first.
        requestInvoiceDay();
        requestInvoiceList("1");
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        setOnBaseBackListener(this::onBackPressed);

        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().intent(InvoiceManagerActivity.this, InvoiceRecordActivity.class, null);
            }
        });

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Joins the checked rows' order numbers with commas and drops the trailing one:
                // ticking A1 and B2 gives A1,B2, and with none ticked the string stays empty.
                StringBuffer buffer = new StringBuffer();
                List<InvoiceResponse> responses = managerAdapter.getData();
                for (InvoiceResponse response : responses) {
                    if (response.isChecked()) {
                        buffer.append(response.getOrderNo());
                        buffer.append(",");
                    }
                }
                String orderNo = "";
                if (!TextUtils.isEmpty(buffer.toString())) {
                    orderNo = buffer.substring(0, buffer.length() - 1);
                }
                // The total and the order string travel in the bundle, and InvoiceActivity reads
                // them back under the same keys, price and orderNo.
                bundle.putDouble("price", totalPrice);
                bundle.putString("orderNo", orderNo);
                IntentUtils.getIntance().intent(InvoiceManagerActivity.this, InvoiceActivity.class, bundle);
            }
        });

        // Select-all rewrites every row. Checking it sums each fee deposit and ticks all rows, and
        // unchecking it leaves the total at 0 and unticks all. setNewData with the same list then
        // redraws the rows.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            totalPrice = 0;
            if (!isChecked) totalPrice = 0;

            List<InvoiceResponse> responses = managerAdapter.getData();
            for (InvoiceResponse response : responses) {
                if (isChecked) {
                    // BigDecimal.valueOf goes through the decimal text of each double, so 0.1 plus
                    // 0.2 gives 0.3 rather than 0.30000000000000004.
                    totalPrice = BigDecimal.valueOf(totalPrice).add(BigDecimal.valueOf(response.getFeeDeposit())).doubleValue();
                }
                response.setChecked(isChecked);
            }
            setTotalPrice();
            managerAdapter.setNewData(responses);
        });

        managerAdapter.setItemListener((v, position, object) -> {
            InvoiceResponse response = (InvoiceResponse) object;
            // The total is rebuilt from all checked rows on each item callback, so it reflects
            // every row's current flag whichever row was tapped.
            totalPrice = 0;

            List<InvoiceResponse> responses = managerAdapter.getData();
            for (InvoiceResponse invoiceResponse : responses) {
                if (invoiceResponse.isChecked()) {
                    totalPrice = BigDecimal.valueOf(totalPrice).add(BigDecimal.valueOf(invoiceResponse.getFeeDeposit())).doubleValue();
                }
            }

            setTotalPrice();
        });
    }

    private void setTotalPrice() {
        tvTotal.setText(String.valueOf(totalPrice));
        // The button is enabled only for a positive total, so ticking only zero-fee rows keeps it
        // disabled.
        btnSubmit.setEnabled(totalPrice > 0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoice_manager;
    }

    /**
     * 请求发票清单列表（未开票可开票的清单）
     */
    private void requestInvoiceList(String requestType) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", userToken());

        Map<String, String> body = new HashMap<>();
        // Paging goes in a nested body map with a fixed page size of 10, and the token goes under
        // Authorization in the outer map.
        body.put("pageNum", String.valueOf(pageNum));
        body.put("pageSize", String.valueOf(10));
        map.put("body", body);

        //1.刷新或初始化；2.加载更多
        map.put("type", requestType);
        mPresenter.requestInvoiceList(map);
    }

    private String userToken() {
        return SharedPreUtils.userToken(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum += 1;
        requestInvoiceList("2");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        requestInvoiceList("1");
    }

    @Override
    public void onRequestLoadMoreSuccess(Object response) {
        List<InvoiceResponse> responses = (List<InvoiceResponse>) response;
        // A null page leaves the list and the load-more switch as they were; the load-more
        // indicator is finished in every case.
        if (responses != null) {
            // A full page of 10 keeps load more on, while a shorter page, such as 7 rows, marks
            // the end. New rows are appended after the existing ones.
            smartRefreshLayout.setEnableLoadMore(responses.size() == 10);
            managerAdapter.addData(responses);
        }

        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestLoadMoreFailure(BaseResponse error) {
        pageNum -= 1;
        ToastUtil.show(this, error.getMsg());
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void onRequestSuccess(Object response) {
        List<InvoiceResponse> responses = (List<InvoiceResponse>) response;
        // Null and empty results both count as no data; in that case the adapter keeps its old
        // rows and only the error layout is shown.
        boolean isHaveData = responses != null && responses.size() > 0;
        if (isHaveData) {
            LoggerUtils.e(TAG, "onRequestSuccess---is not null");
            smartRefreshLayout.setEnableLoadMore(responses.size() == 10);
            managerAdapter.setNewData(responses);
            // The new rows come unchecked, so the total, the button and select-all start over.
            checkBox.setChecked(false);
            totalPrice = 0;
            setTotalPrice();
        }

        ToastUtil.finishRefresh(smartRefreshLayout);

        setErrorView(!isHaveData);
    }

    @Override
    public void onRequestFailure(BaseResponse error) {
        // Any failure swaps in the error layout; only a 401 also shows the message and posts a
        // logout event.
        ToastUtil.finishRefresh(smartRefreshLayout);

        setErrorView(true);
        if (error.getCode() == 401) {
            ToastUtil.show(getApplicationContext(), error.getMsg());
            EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
        }
    }

    private void setErrorView(boolean isError) {
        // Called on every first-page outcome, so the loading shimmer ends whether the request
        // succeeded or failed. The error layout and the list are never shown together.
        stvLoading.stopShimmer();
        stvLoading.setVisibility(View.GONE);

        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isError ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求开票每日说明
     */
    private void requestInvoiceDay() {
        // Fetched directly through the API service rather than the presenter. The text of a
        // non-null result becomes the title, and failures are only logged, leaving the title as
        // the layout set it.
        ResquestManager.getInstance().iApiServer().requestInvoiceDay(userToken()).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (data != null) {
                    tvTitle.setText(data.toString());
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                LoggerUtils.e(TAG, "requestInvoiceDay." + "onFailure:" + msg);
            }

            @Override
            protected void onException(Throwable throwable) {
                LoggerUtils.e(TAG, "requestInvoiceDay." + "onException:" + throwable.getMessage());
            }
        });
    }

}
