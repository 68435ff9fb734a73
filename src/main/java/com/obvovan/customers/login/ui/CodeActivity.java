/*
 * Verification-code login screen. On entry it asks for a code for the phone number carried in the
 * extras, and it logs in as soon as the captcha input reports a finished entry. Both requests go
 * through CodeLoginPresenter, which answers through the ICodeLoginView callbacks. A 60-second
 * countdown gates the resend button, and isBtnClick and the button's enabled state are reset when
 * the countdown finishes. After a successful login the user data is saved to shared preferences,
 * the push alias and chat user info are registered, listeners are notified, and this screen closes
 * along with the phone-entry screen.
 */
package com.obvovan.customers.login.ui;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.bean.Login.LoginBean;
import com.obvovan.customers.event.LoginSuccessEvent;
import com.obvovan.customers.login.mvp.presenter.CodeLoginPresenter;
import com.obvovan.customers.login.mvp.view.ICodeLoginView;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.RxQrBarTool;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.TimerCount;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.NumberCaptchaInputView;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：验证码界面
 */
public class CodeActivity extends BaseActivity<CodeLoginPresenter> implements ICodeLoginView {
    private static final String TAG = "com.obvovan.customers.login.ui.CodeActivity";
    @BindView(R.id.tv_code_numbers)
    TextView tvNumbers;
    @BindView(R.id.nciv_code)
    NumberCaptchaInputView nicvCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    //倒计时
    private TimerCount timer;
    //是否已点击发送验证码
    private boolean isBtnClick;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initPresenter() {
        // The extras must be read here, before any request, because sendCode, codeLogin and
        // onCodeLoginSuccess all take the phone number from bundle under "bundle_phone".
        bundle = getIntent().getExtras();
        //状态栏透明
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new CodeLoginPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Ends the countdown through the timer's finish method when the screen is torn down.
        if (timer != null) {
            timer.onFinish();
        }
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_code_login));
        setTitleTextColor(Color.BLACK);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        // Creates the timer once: 60000 ms in total with a 1000 ms tick, so it counts 60 steps
        // shown in tvNumbers. The first code is sent on entry without starting the countdown;
        // onCodePhoneSuccess starts it.
        if (timer == null) {
            timer = new TimerCount(60000, 1000, tvNumbers);
        }
        //进入界面后自动发送验证码
        sendCode();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        btnCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //验证码
                if (timer != null && !isBtnClick) {
                    // isBtnClick and the disabled button keep a second tap from sending another
                    // code until the countdown's finish listener clears both.
                    timer.start();
                    isBtnClick = true;
                    btnCode.setEnabled(false);
                    sendCode();
                }
            }
        });

        if (timer != null) {
            // The listener is registered only if the timer already exists at this point; without
            // it, isBtnClick and the button would never be reset after the first resend.
            timer.setOnTimeFinishListenr(() -> {
                isBtnClick = false;
                btnCode.setEnabled(true);
            });
        }

        // Login fires only when the captcha view reports a complete entry; length updates are
        // ignored.
        nicvCode.setListener(new NumberCaptchaInputView.OnCaptchaListener() {
            @Override
            public void onCaptchaInputFinish(CharSequence content) {//内容
                //登录
                codeLogin(content.toString());
            }

            @Override
            public void onCaptchaTextSize(CharSequence content, int textLength) {//数字长度
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The phone comes from the extras, and client_type and send_type are fixed string values
        // sent unchanged to the presenter.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("phone", bundle.getString("bundle_phone"));//手机号码
        requestParams.put("client_type", "1");
        requestParams.put("send_type", "9");
        mPresenter.getCodeRequest(requestParams);
    }

    /**
     * 验证码登录
     */
    private void codeLogin(String code) {
        //极光设备id
        String regId = JPushInterface.getRegistrationID(this);
        // The push registration ID is sent as "uuid" in the login body, so a device that has no ID
        // yet sends whatever value the library returns.
        LoggerUtils.d(TAG, "极光设备ID：" + regId);

        // Login body: the phone from the extras, the code entered in the captcha view, and the
        // registration ID.
        JsonObject params = new JsonObject();
        params.addProperty("phone", bundle.getString("bundle_phone"));
        params.addProperty("verifyCode", code);
        params.addProperty("uuid", regId);
        mPresenter.codeLoginRequest(params);
    }


    @Override
    public void onLoading() {
        ToastUtil.showDialog(this, "登录中...");
    }

    @Override
    public void onCodeLoginSuccess(Object obj) {
        // Closes the phone-entry screen through its static reference, so going back after login
        // does not return to it.
        if (CodePhoneActivity.instance != null)
            CodePhoneActivity.instance.finish();
        ToastUtil.successDialog(this, "登录成功");
        // The presenter is expected to pass a LoginBean here; any other type fails this cast with
        // a ClassCastException.
        LoginBean userBean = (LoginBean) obj;
        //TOKEN
        String token = TextUtils.isEmpty(userBean.getData().getAccess_token()) ? "" : userBean.getData().getAccess_token();
        // Empty access tokens are stored as "" so the preference key always holds a string.
        SharedPreUtils.put(this, "token", token);
        //账号
        String phone = bundle.getString("bundle_phone");
        //用户ID
        SharedPreUtils.put(this, "user_id", userBean.getData().getId());
        //手机号码
        SharedPreUtils.put(this, "phone", phone);
        //头像地址
        String headerImg = TextUtils.isEmpty(userBean.getData().getAvatar()) ? "" : userBean.getData().getAvatar();
        SharedPreUtils.put(this, "header_url", headerImg);
        //性别
        SharedPreUtils.put(this, "gendar", userBean.getData().getGender());
        //用户昵称
        String userName = TextUtils.isEmpty(userBean.getData().getName()) ? "xdbj_" + RegexUtil.maskMobile(phone) :
                userBean.getData().getName();
        // With no name from the server, the nickname is "xdbj_" followed by the masked phone
        // number from RegexUtil.maskMobile.
        SharedPreUtils.put(this, "name", userName);
        //用户邮箱
        SharedPreUtils.put(this, "email", TextUtils.isEmpty(userBean.getData().getMailbox())
                ? "" : userBean.getData().getMailbox());
        //用户客户类型
        SharedPreUtils.put(this, "customerType", userBean.getData().getCustomerType());


        //极光设备登录别名
        LoggerUtils.e(TAG, "极光推送别名：customer_" + phone);
        JPushInterface.resumePush(getApplicationContext());//调用恢复推送后，即可实现推送功能
        // The push alias is "customer_" plus the phone; for phone 13800000000 it is
        // "customer_13800000000". That is the same form of id the chat user-info provider below
        // matches.
        JPushInterface.setAlias(this, 2010, "customer_" + phone);

        //融云
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // The avatar falls back to a built-in drawable URI when no header URL was stored.
                // The provider answers only for the id "customer_" + phone and returns null for
                // every other user.
                Uri userImg = TextUtils.isEmpty(headerImg) ? RxQrBarTool.drawablUri() : Uri.parse(headerImg);
                return ("customer_" + phone).equals(userId) ? new UserInfo("customer_" + phone, userName, userImg) : null;
            }
        }, true);
        // The chat token is saved only when non-empty; otherwise any previously stored value stays
        // in place.
        if (!TextUtils.isEmpty(userBean.getData().getRongcloudToken())) {
            SharedPreUtils.put(CodeActivity.this, "ry_token", userBean.getData().getRongcloudToken());
        }

        // The token is also kept in application-level values, so code reading it there sees the
        // new login without going through preferences.
        CustomersApp.getInstance().setValues("token", token);
        //登陆成功通知
        EventBusUtils.getIntance().eventSendMsg(new LoginSuccessEvent());

        // MainActivity is opened only when the extras carry "type" equal to 0. In every case the
        // screen then finishes.
        if (bundle != null && bundle.containsKey("type")) {
            if (bundle.getInt("type") == 0) {
                IntentUtils.getIntance().intent(this, MainActivity.class, null);
            }
        }
        finish();
    }

    @Override
    public void onCodeLoginFailure(BaseResponse response) {
        ToastUtil.errorDialog(this, response.getMsg());
    }

    @Override
    public void onCodePhoneSuccess(Object obj) {
        // The countdown starts on every successful send, including the automatic one made on
        // entry.
        if (timer != null) {
            timer.start();
        }
        ToastUtil.successDialog(this, "发送成功");
    }

    @Override
    public void onCodePhoneFailure(BaseResponse response) {
        ToastUtil.errorDialog(this, response.getMsg());
        // A failure with code 500 closes this screen after the error message is shown.
        if (response.getCode() == 500) {
            finish();
        }
    }
}
