/*
 * Collects the invoice details for one payment, checks them and hands a filled InvoiceSubmitBody
 * to InvoiceSubmitPresenter. The amount and order numbers arrive as intent extras. A
 * company/private toggle decides which fields show and which are required. Extra company details
 * are edited on InvoiceMoreActivity and come back as an InvoiceMoreEvent over the event bus, which
 * writes them into the same body that submit completes later. A successful submit posts
 * InvoiceSuccessEvent and closes the screen, and a 401 failure posts LoginOutEvent.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadingView;
import com.obvovan.customers.base.body.InvoiceSubmitBody;
import com.obvovan.customers.event.InvoiceMoreEvent;
import com.obvovan.customers.event.InvoiceSuccessEvent;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.me.mvp.presenter.InvoiceSubmitPresenter;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.InvoiceChildLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceActivity extends BaseActivity<InvoiceSubmitPresenter> implements IBaseLoadingView {

    private final static String TAG = InvoiceActivity.class.getName();

    @BindView(R.id.iv_invoice_private)
    ImageView ivPrivate;
    @BindView(R.id.iv_invoice_company)
    ImageView ivCompany;
    @BindView(R.id.ll_invoice_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_invoice_private)
    LinearLayout llPrivate;
    @BindView(R.id.tv_invoice_more)
    TextView tvMore;
    @BindView(R.id.tv_invoice_more_desc)
    TextView tvMoreDesc;
    @BindView(R.id.tv_invoice_price)
    TextView tvPrice;

    @BindView(R.id.icl_company)
    InvoiceChildLayout iclCompany;
    @BindView(R.id.icl_number)
    InvoiceChildLayout iclNumber;
    @BindView(R.id.icl_phone)
    InvoiceChildLayout iclPhone;
    @BindView(R.id.icl_email)
    InvoiceChildLayout iclEmail;

    /**
     * Amount and order numbers read from the extras in initData; submit sends both unchanged, with
     * the amount used as both the original and the actual money.
     */
    private double price;
    private String orderNo;
    /**
     * Mirrors the header toggle, where false means company. It starts false, matching the company
     * view that init sets with select(true).
     */
    private boolean isPrivate;
    /**
     * Latest extra company details: each received event replaces it, and it is handed to the
     * details screen when the summary is tapped.
     */
    private InvoiceMoreEvent invoiceMoreEvent;

    /**
     * Built once in initData and then reused, so details from the event and from the form collect
     * in one object across submit attempts.
     */
    private InvoiceSubmitBody submitBody;

    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Each toggle branch sets isPrivate before redrawing, because submit reads the flag
            // rather than the views.
            switch (v.getId()) {
                case R.id.ll_invoice_company:
                    isPrivate = false;
                    select(true);
                    break;
                case R.id.ll_invoice_private:
                    isPrivate = true;
                    select(false);
                    break;
                case R.id.btn_submit:
                    submit();
                    break;
                case R.id.tv_invoice_more_desc:
                    // Puts the current details into the extras bundle taken from the intent, so
                    // the details screen receives them.
                    bundle.putSerializable(InvoiceMoreEvent.class.getName(), invoiceMoreEvent);
                    IntentUtils.getIntance().intent(InvoiceActivity.this, InvoiceMoreActivity.class, bundle);
                    break;
            }
        }
    };


    /**
     * Runs on the main thread because it writes to tvMoreDesc. The summary is built from whichever
     * of the four fields are non-empty, each but the bank number followed by 、: address A, phone
     * P, bank name B and number N give A、P、B、N, and an empty phone gives A、B、N.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceMoreEvent(InvoiceMoreEvent event) {
        this.invoiceMoreEvent = event;
        LoggerUtils.e(TAG, "已接收填写更多的消息实体.....");

        StringBuffer content = new StringBuffer();
        if (!TextUtils.isEmpty(event.getCompanyAddress())) {
            content.append(event.getCompanyAddress());
            content.append("、");
        }
        if (!TextUtils.isEmpty(event.getCompanyPhone())) {
            content.append(event.getCompanyPhone());
            content.append("、");
        }
        if (!TextUtils.isEmpty(event.getCompanyBankName())) {
            content.append(event.getCompanyBankName());
            content.append("、");
        }
        if (!TextUtils.isEmpty(event.getCompanyBankNumber())) {
            content.append(event.getCompanyBankNumber());
        }
        tvMoreDesc.setText(content.toString());

        // Copies every detail into the submit body, empty ones included, so each event replaces
        // all earlier values. The remarks go only into the body, not into the summary.
        submitBody.setCompanyAddress(event.getCompanyAddress());
        submitBody.setCompanyPhone(event.getCompanyPhone());
        submitBody.setAccounts(event.getCompanyBankName());
        submitBody.setAccountsBank(event.getCompanyBankNumber());
        submitBody.setDescription(event.getCompanyRemarks());
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Registered here and unregistered in destory, so no events are delivered after destory.
        EventBusUtils.getIntance().register(this);

        // initData reads price and orderNo from this bundle, so it has to be assigned before
        // initData runs.
        bundle = getIntent().getExtras();
        mPresenter = new InvoiceSubmitPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_invoice));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);

        // Opens in company mode, consistent with isPrivate starting false.
        select(true);
    }

    @Override
    public void initData() {

        iclCompany.setTvName("公司抬头");
        iclCompany.setTextHint("填写单位全称", 20, InputType.TYPE_CLASS_TEXT);

        iclNumber.setTvName("纳税人识别号");
        iclNumber.setTextHint("填写税号或统一社会信用代码", 18, InputType.TYPE_CLASS_TEXT);

        iclPhone.setTvName("电话");
        iclPhone.setTextHint("输入手机号", 11, InputType.TYPE_CLASS_PHONE);
        // Prefills the phone stored in preferences; an empty value leaves the field showing its
        // hint.
        String phone = (String) SharedPreUtils.get(this, "phone", "");
        if (!TextUtils.isEmpty(phone)) {
            iclPhone.setTvContent(phone);
        }

        iclEmail.setTvName("邮箱");
        iclEmail.setTextHint("填写电子邮箱", 30, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        price = bundle.getDouble("price");
        orderNo = bundle.getString("orderNo");
        LoggerUtils.d(TAG, "订单号：" + orderNo);
        // Shows the double's default text, so 10 appears as ￥10.0 and 12.5 as ￥12.5.
        tvPrice.setText("￥" + price);

        // The null checks keep any existing body and details object instead of replacing them.
        if (submitBody == null) {
            submitBody = new InvoiceSubmitBody();
        }
        if (invoiceMoreEvent == null) {
            invoiceMoreEvent = new InvoiceMoreEvent();
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);

        llCompany.setOnClickListener(clickListener);
        llPrivate.setOnClickListener(clickListener);
        tvMoreDesc.setOnClickListener(clickListener);
        findViewById(R.id.btn_submit).setOnClickListener(clickListener);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoice;
    }

    /**
     * 选择
     *
     * @param isCheck 是否是选择公司 true=公司，false=个人
     */
    private void select(boolean isCheck) {
        // One tick icon is on at a time. Company mode also shows the tax number row and the
        // extra-details rows, while private mode hides them and switches to the personal header
        // label and hint.
        ivCompany.setImageResource(isCheck ? R.drawable.ic_check_on : R.drawable.icon_tick_default);
        ivPrivate.setImageResource(isCheck ? R.drawable.icon_tick_default : R.drawable.ic_check_on);

        iclCompany.setTvName(isCheck ? "公司抬头" : "个人抬头");
        iclCompany.setTextHint(isCheck ? "填写单位全称" : "填写个人名称",
                isCheck ? 20 : 15, InputType.TYPE_CLASS_TEXT);
        iclNumber.setVisibility(isCheck ? View.VISIBLE : View.GONE);

        tvMore.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        tvMoreDesc.setVisibility(isCheck ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks stop at the first failure with an error dialog, in this order: header, tax number
        // (company only), phone pattern, email pattern. An empty phone or email is judged by
        // RegexUtil alone.
        if (TextUtils.isEmpty(iclCompany.getTextString())) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_company_msg));
            return;
        }

        if (!isPrivate && TextUtils.isEmpty(iclNumber.getTextString())) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_number_msg));
            return;
        }

        if (!RegexUtil.checkMobile(iclPhone.getTextString())) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_phone_msg));
            return;
        }

        if (!RegexUtil.checkEmail(iclEmail.getTextString())) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_email_msg));
            return;
        }

        submitBody.setHeader(iclCompany.getTextString());
        // Header type 1 is company and 2 is private. The tax number is copied in both modes, so in
        // private mode whatever the hidden field holds is sent.
        submitBody.setHeaderType(isPrivate ? 2 : 1);
        // The bill name is set only when preferences hold a name; otherwise the body keeps any
        // earlier value.
        if (SharedPreUtils.contains(this, "name")) {
            submitBody.setBillName((String) SharedPreUtils.get(this, "name", ""));
        }
        submitBody.setTaxesIdentity(iclNumber.getTextString());
        submitBody.setPhone(iclPhone.getTextString());
        submitBody.setEmail(iclEmail.getTextString());
        submitBody.setOriginalMoney(price);
        submitBody.setOrderNo(orderNo);
        // The invoice type is always 1 here, and the actual money equals the original amount.
        submitBody.setInvoiceType(1);
        submitBody.setActualMoney(price);

        // The loading dialog is shown before the request; the success and failure callbacks show
        // their own dialogs.
        ToastUtil.showDialog(this, "数据提交中...");
        mPresenter.requestData(submitBody);
    }

    @Override
    public void onRequestSuccess(Object response) {
        // Posted before finishing so that InvoiceManagerActivity, which subscribes to this event,
        // reloads its list of orders that can be invoiced.
        EventBusUtils.getIntance().eventSendMsg(new InvoiceSuccessEvent());

        ToastUtil.successDialogFinish(this, "提交成功");
        finish();
    }

    @Override
    public void onRequestFailure(BaseResponse error) {
        ToastUtil.errorDialog(this, error.getMsg());
        // A 401 code posts a logout event on top of the error dialog; other codes only show and
        // log the message.
        if (error.getCode() == 401) {
            EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
        }
        LoggerUtils.e(TAG, "onRequestFailure." + "code:" + error.getCode() + ",errorMsg:" + error.getMsg());
    }

}
