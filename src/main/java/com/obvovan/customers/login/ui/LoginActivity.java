/*
 * Runs phone-and-password login. login checks the agreement box, the phone format and the
 * password, then sends phone, password and the push registration id as uuid through
 * LoginPresenter. On success it caches the profile and tokens with SharedPreUtils and binds the
 * push alias and a RongIM user-info provider to "customer_" plus the typed phone. It then posts
 * LoginSuccessEvent and finishes, first opening MainActivity only when launched with type 0. The
 * static instance lets other screens reach the live login screen.
 */
package com.obvovan.customers.login.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.Login.LoginBean;
import com.obvovan.customers.event.LoginSuccessEvent;
import com.obvovan.customers.login.mvp.presenter.LoginPresenter;
import com.obvovan.customers.login.mvp.view.ILoginView;
import com.obvovan.customers.me.ui.WebActivity;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.RxQrBarTool;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v3.TipDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    private static final String TAG = LoginActivity.class.getCanonicalName();

    @BindView(R.id.acet_login_phone)
    AppCompatEditText acetPhone;
    @BindView(R.id.acet_login_pass)
    AppCompatEditText acetPass;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;

    /**
     * Set to the most recently created instance, and cleared when that instance is destroyed.
     */
    public static LoginActivity instance;

    @Override
    protected void initPresenter() {
        // Set first so that instance is valid for the whole life of the screen; destory clears it
        // only if no newer instance has replaced it.
        instance = this;
        StatusBarUtils.setStatusBarTransparent(LoginActivity.this, false);
        bundle = getIntent().getExtras();
        mPresenter = new LoginPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_pass;
    }

    @Override
    public void init() {
        //页面标题
        setTvBaseTitle(getResources().getString(R.string.activity_pass_login));
        //标题字体色
        setTitleTextColor(Color.BLACK);
        //显示返回键
        setBaseBackIconShow(true);
        //设置头部返回键样式
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        //设置头部背景色
        setBaseLayoutBgColor(Color.WHITE);
        //设置基本View
        setBaseLayoutVisib(true, false);
        //设置分割线样式
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        // Records the agreementHome marker only if the box is checked when the screen starts;
        // ticking it later does not write the marker here.
        if (cbLogin.isChecked()) {
            SharedPreUtils.put(this, "agreementHome", "agreementHome");
        }


    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> finish());
        btnLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                login();
            }
        });
        //忘记密码
        findViewById(R.id.tv_login_forget_pass).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The title "密码找回" puts ForgetPassActivity in type 0: phone editable, no confirm
                // field, and send_type "2".
                Bundle bundle = new Bundle();
                bundle.putString("title", "密码找回");
                IntentUtils.getIntance().intent(LoginActivity.this, ForgetPassActivity.class, bundle);
            }
        });
        //用户协议
        findViewById(R.id.tv_login_agreement).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The two agreement links differ only in the type (2 or 3) and the title passed to
                // WebActivity.
                Bundle bundle = new Bundle();
                //协议类型
                bundle.putInt("type", 2);
                bundle.putString("title", getResources().getString(R.string.activity_user_agreement));
                IntentUtils.getIntance().intent(LoginActivity.this, WebActivity.class, bundle);
            }
        });
        //隐私协议
        findViewById(R.id.tv_login_service).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                //协议类型
                bundle.putInt("type", 3);
                bundle.putString("title", getResources().getString(R.string.activity_privacy_agreement));
                IntentUtils.getIntance().intent(LoginActivity.this, WebActivity.class, bundle);
            }
        });

    }

    /**
     * 登录操作
     */
    private void login() {
        // Both fields are read first, but the checks run in the order agreement, phone, password,
        // so an unchecked box is reported even when both fields are wrong.
        String phone = RegexUtil.textToString(acetPhone);
        String pass = RegexUtil.textToString(acetPass);
        //判断勾选协议
        if (!cbLogin.isChecked()) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_agreement), TipDialog.TYPE.ERROR);
            return;
        }
        //手机号码验证
        if (!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        //密码格式验证
        if (RegexUtil.IsPassWord12(pass)) {
            TipDialog.show(this, getResources().getString(R.string.error_pass_msg), TipDialog.TYPE.ERROR);
            return;
        }
        // The push registration id is logged and then sent as the uuid field.
        String RegistrationID = JPushInterface.getRegistrationID(this);
        LoggerUtils.d(TAG, "极光设备ID：" + RegistrationID);
        //参数请求
        JsonObject object = new JsonObject();
        object.addProperty("phone", phone);
        object.addProperty("password", pass);
        object.addProperty("uuid", RegistrationID);
        mPresenter.accountLoginRequest(object);
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog(this, "登录中...");
    }

    @Override
    public void onLoginSuccess(Object object) {
        ToastUtil.successDialog(LoginActivity.this, "登录成功");
        // Finishes CodePhoneActivity's live instance, if one exists, along with this screen.
        if (CodePhoneActivity.instance != null) {
            CodePhoneActivity.instance.finish();
        }
        //登录结果
        LoginBean loginBean = (LoginBean) object;
        if (loginBean != null) {
            //数据获取
            if (loginBean.getData() != null) {
                // Blank tokens and avatars are stored as ""; the phone that is cached is the one
                // typed on this screen, not one from the response.
                String token = TextUtils.isEmpty(loginBean.getData().getAccess_token()) ? "" : loginBean.getData().getAccess_token();
                SharedPreUtils.put(this, "token", token);
                String phone = RegexUtil.textToString(acetPhone);
                SharedPreUtils.put(this, "user_id", loginBean.getData().getId());

                SharedPreUtils.put(this, "phone", phone);
                String headerUrl = TextUtils.isEmpty(loginBean.getData().getAvatar()) ? "" : loginBean.getData().getAvatar();
                SharedPreUtils.put(this, "header_url", headerUrl);
                SharedPreUtils.put(this, "gendar", loginBean.getData().getGender());
                // Without a name, a fallback is built from "xdbj_" and
                // RegexUtil.maskMobile(phone).
                String name = TextUtils.isEmpty(loginBean.getData().getName()) ? "xdbj_" + RegexUtil.maskMobile(phone) : loginBean.getData().getName();
                SharedPreUtils.put(this, "name", name);
                SharedPreUtils.put(this, "email", !TextUtils.isEmpty(loginBean.getData().getMailbox()) ? loginBean.getData().getMailbox() : "");
                //会员类型
                SharedPreUtils.put(this, "customerType", loginBean.getData().getCustomerType());
                //添加绑定极光推送的设备别名
                LoggerUtils.e(TAG, "极光推送别名：customer_" + phone);
                // Push is resumed before the alias "customer_" plus phone is set; 2010 is the
                // sequence argument passed to setAlias.
                JPushInterface.resumePush(getApplicationContext());
                JPushInterface.setAlias(this, 2010, "customer_" + phone);
                //配置会员头像和信息
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // Only the logged-in user's id is answered; other ids get null. Without
                        // an avatar, the URI from RxQrBarTool.drawablUri() is used.
                        return ("customer_" + phone).equals(userId) ? new UserInfo("customer_" + phone, name, TextUtils.isEmpty(headerUrl) ? RxQrBarTool.drawablUri() : Uri.parse(headerUrl)) : null;
                    }
                }, true);
                //客户融云token
                if (!TextUtils.isEmpty(loginBean.getData().getRongcloudToken())) {
                    // The RongCloud token is written only when present, so a blank one leaves any
                    // earlier ry_token in place.
                    SharedPreUtils.put(LoginActivity.this, "ry_token", loginBean.getData().getRongcloudToken());
                }

                //保存token到应用
                CustomersApp.getInstance().setValues("token", token);
            }
        }
        // Runs even when loginBean or its data is null, so the screen still closes and the success
        // event is still posted with nothing cached.
        toMainActivity();
    }

    @Override
    public void onLoginFailure(BaseResponse response) {
        ToastUtil.errorDialog(LoginActivity.this, response.getMsg());
    }

    private void toMainActivity() {
        //发送登录成功的消息
        EventBusUtils.getIntance().eventSendMsg(new LoginSuccessEvent());
        // bundle is null when launched without extras; only an explicit type 0 opens MainActivity,
        // and otherwise finishing returns to the previous screen.
        if (bundle!=null&&bundle.containsKey("type")&&bundle.getInt("type") == 0) {
            IntentUtils.getIntance().intent(this, MainActivity.class, null);
        }
        finish();
    }

    @Override
    protected void destory() {
        // The identity check keeps a newer LoginActivity's reference when an older one is
        // destroyed later.
        if (instance == this) {
            instance = null;
        }
    }


}
