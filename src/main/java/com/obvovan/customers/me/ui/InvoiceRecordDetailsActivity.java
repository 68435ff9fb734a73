/*
 * Shows the details of one invoice request. initPresenter makes the status bar transparent, stores
 * the intent extras and creates the presenter. init pads the header below the status bar and sets
 * the row titles, and initListener wires the back button. initData then fetches the record using
 * the saved token and the "typeId" extra. On success, setInvoiceDetailsInfo fills the status line
 * and each row; failures are only logged, so the rows keep their titles with no values.
 */
package com.obvovan.customers.me.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.me.InvoiceRecordResponse;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.widget.InvoiceRecordDetailsChildLayout;

/**
 * 发票详情
 */
public class InvoiceRecordDetailsActivity extends BaseActivity<Presenter> implements IBaseView {
    /**
     * Log tag for the request failure and exception messages.
     */
    private static final String TAG = InvoiceRecordDetailsActivity.class.getName();

    @BindView(R.id.cl_incoice_details_header)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_incoice_details_status_name)
    TextView tvName;
    @BindView(R.id.tv_incoice_details_reason)
    TextView tvReason;
    @BindView(R.id.idcl_header)
    InvoiceRecordDetailsChildLayout idclHeader;
    @BindView(R.id.idcl_taxes_identity)
    InvoiceRecordDetailsChildLayout idclTaxesIdentity;
    /**
     * Wraps the rows that are shown only for invoices whose header type is 1.
     */
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.idcl_company_address)
    InvoiceRecordDetailsChildLayout idclCompanyAddress;
    @BindView(R.id.idcl_company_phone)
    InvoiceRecordDetailsChildLayout idclCompanyPhone;
    @BindView(R.id.idcl_company_accounts)
    InvoiceRecordDetailsChildLayout idclCompanyAccounts;
    @BindView(R.id.idcl_company_accounts_bank)
    InvoiceRecordDetailsChildLayout idclCompanyAccountBank;
    @BindView(R.id.idcl_total_price)
    InvoiceRecordDetailsChildLayout idclTotalPrice;
    @BindView(R.id.idcl_date)
    InvoiceRecordDetailsChildLayout idclDate;
    @BindView(R.id.idcl_remark)
    InvoiceRecordDetailsChildLayout idclRemark;
    @BindView(R.id.idcl_phone)
    InvoiceRecordDetailsChildLayout idclPhone;
    @BindView(R.id.idcl_email)
    InvoiceRecordDetailsChildLayout idclEmail;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_incoice_record_details;
    }

    /**
     * The extras are saved in bundle here because requestDetails later reads "typeId" from it, so
     * the intent must carry extras before data is requested.
     */
    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, true);
        this.bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);

        // The status bar was made transparent in initPresenter, so the header would sit under it
        // without this top padding.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        this.clTitle.setPadding(0, statusBarHeight, 0, 0);

        // Only the titles are set here; each row's value is filled by setInvoiceDetailsInfo once
        // the request succeeds.
        idclHeader.setTvTitle("发票抬头");
        idclTaxesIdentity.setTvTitle("纳税人识别号");
        idclCompanyAddress.setTvTitle("公司地址");
        idclCompanyPhone.setTvTitle("公司电话");
        idclCompanyAccounts.setTvTitle("公司开户行");
        idclCompanyAccountBank.setTvTitle("开户行账号");
        idclTotalPrice.setTvTitle("发票金额");
        idclDate.setTvTitle("申请时间");
        idclRemark.setTvTitle("备注");
        idclPhone.setTvTitle("电话");
        idclEmail.setTvTitle("电子邮箱");
    }

    @Override
    public void initData() {
        requestDetails();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_incoice_details_back).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void destory() {

    }

    /**
     * 发票详情
     */
    private void requestDetails() {
        // The saved user token and the record's typeId from the extras are the two arguments to
        // requestInvoiceDetails.
        String token = SharedPreUtils.userToken(CustomersApp.getContext());
        String typeId = bundle.getString("typeId");
        ResquestManager.getInstance().iApiServer().requestInvoiceDetails(token, typeId)
                .enqueue(new RequestCallback<InvoiceRecordResponse>() {
                    @Override
                    protected void onSuccess(InvoiceRecordResponse data, String msg) {
                        setInvoiceDetailsInfo(data);
                    }

                    // A failure code or an exception is only logged, so the screen shows titles
                    // without values and nothing is retried.
                    @Override
                    protected void onFailure(int code, String error) {
                        LoggerUtils.e(TAG, "onFailure.code：" + code + ",error:" + error);
                    }

                    @Override
                    protected void onException(Throwable t) {
                        LoggerUtils.e(TAG, "onException：" + t.getMessage());
                    }
                });
    }

    /**
     * Status picks the heading and the second line: 1 hides the second line; 2 shows it with "原因："
     * plus the reason; 3 shows it with "发票编号：" plus the invoice number. For example, status 3 with
     * invoice number "A1" shows "已开票" and "发票编号：A1". With status 2 or 3 and an empty reason or
     * number, the second line is visible but blank. Any other status leaves both texts empty and
     * the second line's visibility unchanged.
     */
    private void setInvoiceDetailsInfo(InvoiceRecordResponse item) {
        String name = "";
        String reason = "";
        switch (item.getStatus()) {
            case 1:
                tvReason.setVisibility(View.GONE);
                name = "开票中";
                break;
            case 2:
                if (!TextUtils.isEmpty(item.getReason())) {
                    reason = "原因：" + item.getReason();
                }
                tvReason.setVisibility(View.VISIBLE);
                name = "已驳回";
                break;
            case 3:
                if (!TextUtils.isEmpty(item.getInvoiceNum())) {
                    reason = "发票编号：" + item.getInvoiceNum();
                }
                tvReason.setVisibility(View.VISIBLE);
                name = "已开票";
                break;
        }

        tvName.setText(name);
        tvReason.setText(reason);

        boolean visible;
        // Only headerType 1 shows the company rows; any other value hides them.
        visible = item.getHeaderType() == 1;
        llCompany.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A null or empty field shows "--" instead of an empty row.
        idclHeader.setTvContent(TextUtils.isEmpty(item.getHeader()) ? "--" : item.getHeader());
        idclTaxesIdentity.setTvContent(TextUtils.isEmpty(item.getTaxesIdentity()) ? "--" : item.getTaxesIdentity());
        idclCompanyAddress.setTvContent(TextUtils.isEmpty(item.getCompanyAddress()) ? "--" : item.getCompanyAddress());
        idclCompanyPhone.setTvContent(TextUtils.isEmpty(item.getCompanyPhone()) ? "--" : item.getCompanyPhone());
        idclCompanyAccounts.setTvContent(TextUtils.isEmpty(item.getAccounts()) ? "--" : item.getAccounts());
        idclCompanyAccountBank.setTvContent(TextUtils.isEmpty(item.getAccountsBank()) ? "--" : item.getAccountsBank());
        // The amount has no "--" fallback and is shown as String.valueOf renders it.
        idclTotalPrice.setTvContent(String.valueOf(item.getOriginalMoney()));
        idclDate.setTvContent(TextUtils.isEmpty(item.getSubmitTime()) ? "--" : item.getSubmitTime());
        idclRemark.setTvContent(TextUtils.isEmpty(item.getDescription()) ? "--" : item.getDescription());
        idclPhone.setTvContent(TextUtils.isEmpty(item.getPhone()) ? "--" : item.getPhone());
        idclEmail.setTvContent(!TextUtils.isEmpty(item.getEmail()) ? item.getEmail() : "--");
    }
}
