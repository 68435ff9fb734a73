/*
 * Form screen where the user enters a company's address, phone, bank, account number and remarks
 * for an invoice. When the extras carry an InvoiceMoreEvent under its class name, initData copies
 * each non-empty value into the matching field. On submit the first four fields are checked in
 * order, and a new event with all five values is posted through EventBusUtils before the screen
 * closes. initData reads the bundle that initPresenter stores, so initPresenter has to run first.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.event.InvoiceMoreEvent;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;

/**
 * 填写附加信息
 */
public class InvoiceMoreActivity extends BaseActivity<Presenter> implements IBaseView {
	private static final String TAG = InvoiceMoreActivity.class.getName();
	/**
	 * Each field is filled by InvoiceMoreActivity_ViewBinding and is null after unbind.
	 */
	@BindView(R.id.acet_company_more)
	AppCompatEditText acetCompany;//公司地址
	@BindView(R.id.acet_company_phone)
	AppCompatEditText acetPhone;//公司电话
	@BindView(R.id.acet_company_bank)
	AppCompatEditText acetBank;//开户银行
	@BindView(R.id.acet_company_bank_number)
	AppCompatEditText acetNumber;//账号
	@BindView(R.id.acet_company_remarks)
	AppCompatEditText acetRemarks;//备注

	/*传入参数*/
	private InvoiceMoreEvent invoiceMoreEvent;


	@Override
	protected void initPresenter() {
		//设置状态栏透明
		StatusBarUtils.setStatusBarTransparent(this, false);
		// The result is null when the intent has no extras, and initData checks for that before
		// reading it.
		this.bundle = getIntent().getExtras();
		this.mPresenter = new Presenter(this);
		this.mPresenter.init();
	}

	@Override
	protected void destory() {

	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_invoice_more;
	}

	@Override
	public void init() {
		setTvBaseTitle(getResources().getString(R.string.activity_invoice_more));
		setTitleTextColor(Color.BLACK);
		setBaseBackIconShow(true);
		setBaseBackIcon(R.drawable.icon_arrow_back_black);
		setBaseLayoutBgColor(Color.WHITE);
		setBaseLayoutVisib(true, false);
		setBaseLineHide(false);
	}

	@Override
	public void initData() {
		// The caller must store the event under the fully qualified class name. Empty values leave
		// their field as the layout defines it, and non-empty values replace its text.
		if (bundle != null && bundle.containsKey(InvoiceMoreEvent.class.getName())) {
			// The value under that key is cast straight to InvoiceMoreEvent.
			invoiceMoreEvent = (InvoiceMoreEvent) bundle.getSerializable(InvoiceMoreEvent.class.getName());
			if (!TextUtils.isEmpty(invoiceMoreEvent.getCompanyAddress()))
				acetCompany.setText(invoiceMoreEvent.getCompanyAddress());

			if (!TextUtils.isEmpty(invoiceMoreEvent.getCompanyPhone()))
				acetPhone.setText(invoiceMoreEvent.getCompanyPhone());

			if (!TextUtils.isEmpty(invoiceMoreEvent.getCompanyBankName()))
				acetBank.setText(invoiceMoreEvent.getCompanyBankName());

			if (!TextUtils.isEmpty(invoiceMoreEvent.getCompanyBankNumber()))
				acetNumber.setText(invoiceMoreEvent.getCompanyBankNumber());

			if (!TextUtils.isEmpty(invoiceMoreEvent.getCompanyRemarks()))
				acetRemarks.setText(invoiceMoreEvent.getCompanyRemarks());
		}
	}

	@Override
	public void initListener() {
		setOnBaseBackListener(this::onBackPressed);
		// submit runs from onNoDoubleClick, not from a plain onClick.
		findViewById(R.id.btn_invoice_more_submit).setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				submit();
			}
		});
	}

	/**
	 * Checks address, phone, bank and account number in that order and stops at the first empty
	 * one, showing its error dialog without posting anything. For example, with the address filled
	 * and the phone blank, the phone error shows and the bank is never read. Remarks are optional.
	 */
	private void submit() {
		String address = RegexUtil.textToString(acetCompany);
		if (TextUtils.isEmpty(address)) {
			ToastUtil.errorDialog(this, getResources().getString(R.string.error_company_address_msg));
			return;
		}

		String phone = RegexUtil.textToString(acetPhone);
		// Only emptiness is tested here, so a phone with any content passes.
		if (phone.length() == 0) {
			ToastUtil.errorDialog(this, getResources().getString(R.string.error_phone_msg));
			return;
		}

		String bank = RegexUtil.textToString(acetBank);
		if (TextUtils.isEmpty(bank)) {
			ToastUtil.errorDialog(this, getResources().getString(R.string.error_bank_msg));
			return;
		}

		String number = RegexUtil.textToString(acetNumber);
		if (number.length() == 0) {
			ToastUtil.errorDialog(this, getResources().getString(R.string.error_bank_number_msg));
			return;
		}

		// Remarks are not validated and may be posted as an empty value.
		String remarks = RegexUtil.textToString(acetRemarks);

		// A new event is built rather than changing the received one, so all five values the
		// receiver gets come from the current form.
		InvoiceMoreEvent event = new InvoiceMoreEvent();
		event.setCompanyAddress(address);
		event.setCompanyPhone(phone);
		event.setCompanyBankName(bank);
		event.setCompanyBankNumber(number);
		event.setCompanyRemarks(remarks);
		// The event is posted before finish, so the result goes out even though this screen closes
		// at once.
		EventBusUtils.getIntance().eventSendMsg(event);
		finish();

	}

}
