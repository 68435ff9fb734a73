/*
 * Phone-entry screen for code login. It saves a server address built from the optional IP field,
 * requires the agreement checkbox and a valid mobile number, then opens CodeActivity with that
 * number in the bundle. A static reference to the screen in instance lets CodeActivity close it
 * after login; the reference is cleared on teardown. It uses the generic Presenter and handles no
 * request callbacks itself. Other links open account-password login and the agreement and privacy
 * pages.
 */
package com.obvovan.customers.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.me.ui.WebActivity;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.kongzue.dialog.v3.TipDialog;

public class CodePhoneActivity extends BaseActivity<Presenter> implements IBaseView {
    @BindView(R.id.acet_input_ip)
    AppCompatEditText acetIp;
    @BindView(R.id.acet_login_phone)
    AppCompatEditText acetPhone;
    @BindView(R.id.btn_login)
    Button btnCode;
    @BindView(R.id.tv_login_pass)
    TextView tvAccountLogin;
    @BindView(R.id.cb_login)
    CheckBox checkBox;
    /**
     * Static handle read by CodeActivity after a successful login; it holds at most the most
     * recently created instance.
     */
    public static CodePhoneActivity instance = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_code_phone;
    }

    @Override
    protected void initPresenter() {
        instance = this;
        //状态栏透明
        StatusBarUtils.setStatusBarTransparent(this, false);
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // The reference is cleared only if it still points to this screen, so tearing down an
        // older copy does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        // The agreement flag is stored only if the checkbox is already checked when data is first
        // set up. Later checks happen only in codeLogin.
        if (checkBox.isChecked()) {
            SharedPreUtils.put(this, "agreementHome", "agreementHome");
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        btnCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                codeLogin();
            }
        });
        //账号密码登录
        tvAccountLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes on the same extras this screen received.
                IntentUtils.getIntance().intent(CodePhoneActivity.this, LoginActivity.class, bundle);
            }
        });
        findViewById(R.id.tv_login_agreement).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // WebActivity receives a numeric type, 2 for the user agreement and 3 for privacy
                // below, plus a title string.
                bundle.putInt("type", 2);
                bundle.putString("title", getResources().getString(R.string.activity_user_agreement));
                IntentUtils.getIntance().intent(CodePhoneActivity.this, WebActivity.class, bundle);
            }
        });
        findViewById(R.id.tv_login_service).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("title", getResources().getString(R.string.activity_privacy_agreement));
                IntentUtils.getIntance().intent(CodePhoneActivity.this, WebActivity.class, bundle);
            }
        });
    }

    /**
     * 验证码登录界面
     */
    private void codeLogin() {
        String ip = RegexUtil.textToString(acetIp);
        // An empty IP field falls back to a fixed default address.
        if (TextUtils.isEmpty(ip)) ip = "203.0.113.10";
        StringBuffer address = new StringBuffer();
        address.append("http://");
        address.append(ip);
        address.append(":8080/");
        // The address is saved before any validation, so it is stored even when the agreement or
        // phone check below stops the login.
        if (SharedPreUtils.contains(this, "ip")) {
            SharedPreUtils.remove(this, "ip");
        }
        SharedPreUtils.put(this, "ip", address.toString());
        // The agreement checkbox is checked first; only after it passes is the mobile number
        // validated.
        if (!checkBox.isChecked()) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_agreement), TipDialog.TYPE.ERROR);
            return;
        }
        if (!RegexUtil.checkMobile(RegexUtil.textToString(acetPhone))) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        // The number is written into the received extras, which are then handed on to
        // CodeActivity, where it is read as "bundle_phone".
        bundle.putString("bundle_phone", RegexUtil.textToString(acetPhone));
        IntentUtils.getIntance().intent(this, CodeActivity.class, bundle);
    }

}
