/*
 * Paged list of invoice records with pull-to-refresh and load-more. pageNum is shared state:
 * refresh resets it to 1, load-more raises it before the request, and a failed load-more lowers it
 * again. Each request sends the stored token, the page number, a page size of 10 and a type of "1"
 * or "2" to the presenter. Results return through the refresh or load-more callbacks. Load-more
 * stays enabled only while a page comes back with exactly 10 items. A shimmer placeholder shows
 * until the first refresh result, which then reveals either the list or the error layout.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.InvoiceRecordAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadMoreView;
import com.obvovan.customers.bean.me.InvoiceRecordResponse;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.me.mvp.presenter.InvoiceRecordPresenter;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceRecordActivity extends BaseActivity<InvoiceRecordPresenter> implements IBaseLoadMoreView,
		OnRefreshLoadMoreListener {
	private static final String TAG = InvoiceRecordActivity.class.getName();

	@BindView(R.id.el_invoice_record)
	ErrorLayout errorLayout;
	@BindView(R.id.rv_invoice_record)
	RecyclerView recyclerView;
	@BindView(R.id.srl_invoice_record)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.stv_loading)
	ShimmerTextView stvLoading;
	private InvoiceRecordAdapter recordAdapter;
	/**
	 * One-based number of the page last requested.
	 */
	private int pageNum = 1;

	@Override
	protected void initPresenter() {
		//设置状态栏透明
		StatusBarUtils.setStatusBarTransparent(this, false);

		this.mPresenter = new InvoiceRecordPresenter(this);
		this.mPresenter.init();
	}

	@Override
	protected void destory() {
		// Stops the placeholder animation, which may still be running if no result ever arrived.
		stvLoading.stopShimmer();
	}

	@Override
	public void init() {
		setTvBaseTitle(this.getResources().getString(R.string.activity_invoice_record));
		setTitleTextColor(Color.BLACK);
		setBaseBackIconShow(true);
		setBaseBackIcon(R.drawable.icon_arrow_back_black);
		setBaseLayoutBgColor(Color.WHITE);
		setBaseLayoutVisib(true, false);
		setBaseLineHide(false);

		// The shimmer keeps running until setErrorView stops and hides it.
		stvLoading.startShimmer();

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recordAdapter = new InvoiceRecordAdapter();
		recyclerView.setAdapter(recordAdapter);
	}

	@Override
	public void initData() {
		errorLayout.setErrorMsg("暂无发票记录~");
		errorLayout.setErrorIcon(R.drawable.ic_error_invoice);

		smartRefreshLayout.setEnableRefresh(true);
		// Load-more stays off until a full first page proves there may be more.
		smartRefreshLayout.setEnableLoadMore(false);

		this.requestInvoiceList("1");
	}

	@Override
	public void initListener() {
		smartRefreshLayout.setOnRefreshLoadMoreListener(this);
		setOnBaseBackListener(this::onBackPressed);
		// Opening a row passes the clicked record's id as a string under "typeId" to the details
		// screen.
		recordAdapter.setOnAdapterItemListener((v, position, object) -> {
			InvoiceRecordResponse mData = (InvoiceRecordResponse) object;
			bundle.putString("typeId", String.valueOf(mData.getId()));
			IntentUtils.getIntance().intent(InvoiceRecordActivity.this, InvoiceRecordDetailsActivity.class, bundle);
		});
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_invoice_record;
	}

	/**
	 * 请求发票列表
	 *
	 * @param rType 请求类型："1" 刷新，"2" 加载更多
	 */
	private void requestInvoiceList(String rType) {
		// The token defaults to an empty string when none is stored, and it travels in the map as
		// the Authorization entry.
		String token = (String) SharedPreUtils.get(this, "token", "");
		Map<String, Object> params = new HashMap<>();
		params.put("Authorization", token);
		Map<String, String> request = new HashMap<>();
		request.put("pageNum", String.valueOf(this.pageNum));
		// The page size of 10 matches the size checks in both success callbacks.
		request.put("pageSize", String.valueOf(10));
		params.put("body", request);
		params.put("type", rType);
		this.mPresenter.requestInvoiceList(params);
	}


	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// The page number is raised before the request. After the first page, pageNum becomes 2,
		// and if that load fails onRequestLoadMoreFailure sets it back to 1 so a retry asks for
		// page 2 again.
		++pageNum;
		this.requestInvoiceList("2");
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		pageNum = 1;
		this.requestInvoiceList("1");
	}

	@Override
	public void onRequestLoadMoreSuccess(Object o) {
		List<InvoiceRecordResponse> recordResponses = (List<InvoiceRecordResponse>) o;
		if (recordResponses != null) {
			// A full page of 10 keeps load-more on, while a short page such as 7 items turns it
			// off as the last one. A null list leaves both the adapter and the load-more state
			// unchanged.
			smartRefreshLayout.setEnableLoadMore(recordResponses.size() == 10);
			// Appends to the rows already shown rather than replacing them.
			recordAdapter.addData(recordResponses);
		}
		// The load-more indicator is finished even when the list is null.
		ToastUtil.finishLoadMore(smartRefreshLayout);
	}

	@Override
	public void onRequestLoadMoreFailure(BaseResponse errorResponse) {
		--pageNum;
		ToastUtil.show(InvoiceRecordActivity.this, errorResponse.getMsg());
		ToastUtil.finishLoadMore(smartRefreshLayout);
	}

	@Override
	public void onRequestSuccess(Object object) {
		List<InvoiceRecordResponse> recordResponses = (List<InvoiceRecordResponse>) object;
		// A null or empty list counts as no data. The adapter then keeps its previous rows but is
		// hidden behind the error layout.
		boolean isNotNull = recordResponses != null && recordResponses.size() > 0;
		if (isNotNull) {
			LoggerUtils.e(TAG, "onRequestSuccess---is not null");
			smartRefreshLayout.setEnableLoadMore(recordResponses.size() == 10);
			recordAdapter.setNewData(recordResponses);
		}
		ToastUtil.finishRefresh(smartRefreshLayout);
		this.setErrorView(!isNotNull);
	}

	@Override
	public void onRequestFailure(BaseResponse errorResponse) {
		ToastUtil.finishRefresh(smartRefreshLayout);
		this.setErrorView(true);
		// Only a 401 shows the server message and posts LoginOutEvent. Other failures just show
		// the error layout.
		if (errorResponse.getCode() == 401) {
			ToastUtil.show(getApplicationContext(), errorResponse.getMsg());
			EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
		}
	}

	/**
	 * Called after each refresh outcome. It removes the placeholder and shows exactly one of the
	 * error layout and the list.
	 */
	private void setErrorView(boolean isError) {
		stvLoading.stopShimmer();
		stvLoading.setVisibility(View.GONE);
		errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
		recyclerView.setVisibility(isError ? View.GONE : View.VISIBLE);
	}
}
