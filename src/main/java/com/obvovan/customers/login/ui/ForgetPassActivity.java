/*
 * Drives the reset-password screen in two modes chosen from the launching intent's "title" extra:
 * type 0 when it equals "密码找回" (phone editable, no confirm field) and type 1 otherwise (phone
 * prefilled from saved prefs, confirm field shown). The code link validates the phone and sends an
 * SMS request through ForgetPassPresenter. The submit button validates phone, code and password
 * and sends the reset request. The IForgetPassView callbacks start the 60-second resend countdown
 * or show the result, and the type field set in init is read by both request builders.
 */
package com.obvovan.customers.login.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.login.mvp.presenter.ForgetPassPresenter;
import com.obvovan.customers.login.mvp.view.IForgetPassView;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.TimerCount;
import com.obvovan.customers.util.ToastUtil;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码操作
 */
public class ForgetPassActivity extends BaseActivity<ForgetPassPresenter> implements IForgetPassView {

    @BindView(R.id.acet_login_phone)
    AppCompatEditText acetPhone;
    @BindView(R.id.acet_forget_code)
    AppCompatEditText acetCode;
    @BindView(R.id.cl_forget_pass_agin)
    ConstraintLayout clPassAgin;
    @BindView(R.id.acet_forget_pass_agin)
    AppCompatEditText acetPassAgin;
    @BindView(R.id.tv_forget_code)
    TextView tvCode;
    @BindView(R.id.acet_forget_pass)
    AppCompatEditText acetPass;
    @BindView(R.id.btn_forget_pass)
    Button btnPass;
    //计时工具
    private TimerCount timer;
    //0密码找回     1非密码找回
    private int type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(ForgetPassActivity.this, false);
        // getExtras returns null when the activity was started without extras, and init then reads
        // the title from this bundle.
        bundle = getIntent().getExtras();
        mPresenter = new ForgetPassPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        //及时销毁计时器
        if (timer != null) {
            timer.onFinish();
        }
    }

    @Override
    public void init() {
        //获取界面传值
        String title = bundle.getString("title");
        //页面标题
        setTvBaseTitle(title);
        setTitleTextColor(Color.BLACK);
        //设置头部背景色
        setBaseLayoutBgColor(Color.WHITE);
        //设置头部返回键样式
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        //设置基本View
        setBaseLayoutVisib(true, false);
        //设置分割线样式
        setBaseLineHide(false);
        //判断是否为密码找回操作
        boolean forget = title.equals("密码找回");
        //是否可以编辑手机号
        acetPhone.setEnabled(forget);
        //设置操作类型
        type = forget ? 0 : 1;
        //设置文本显示
        btnPass.setText(forget ? "重置并登录" : "确定提交");
        //设置再次输入密码框显示
        if (!forget) {
            //显示再次输入密码控件
            clPassAgin.setVisibility(View.VISIBLE);
            //判断是存在手机号
            if (SharedPreUtils.contains(this, "phone")) {
                // The phone is saved by LoginActivity after a successful login; the empty default
                // and the isEmpty check leave the field blank when nothing usable is stored.
                String phone = (String) SharedPreUtils.get(this, "phone", "");
                if (!TextUtils.isEmpty(phone)) acetPhone.setText(phone);
            }
        }
    }

    @Override
    public void initData() {
        // The null check keeps a single timer if initData runs again. With 60000 ms total and a
        // 1000 ms interval the countdown ticks 60 times, and TimerCount is handed tvCode.
        if (timer == null) {
            //         millisInFuture倒计时总时间（如60S），countDownInterval 时间间隔(一般为1秒)
            timer = new TimerCount(60000, 1000, tvCode);
        }
    }

    @Override
    public void initListener() {
        // The timer finish listener set at the end of this method dereferences timer, so initData
        // must already have created it.
        setOnBaseBackListener(() -> onBackPressed());
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //发送验证码
                sendCode();
            }
        });
        btnPass.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //重置密码请求
                forgetPass();
            }
        });
        //计时完成监听
        timer.setOnTimeFinishListenr(() -> tvCode.setText("重新获取"));
    }

    /**
     * 发送短信验证码
     */
    private void sendCode() {
        String phone = RegexUtil.textToString(acetPhone);
        //手机号码验证
        if (!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        //创建参数类
        Map<String, String> params = new HashMap<>();
        //表单内容
        params.put("phone", phone);
        //客户端类型
        params.put("client_type", "1");
        //发送类型
        params.put("send_type", type == 1 ? "4" : "2");
        // send_type depends on the mode: type 0 sends "2" and type 1 sends "4"; client_type is
        // always "1".
        mPresenter.sendCodeRequest(params);
    }

    /**
     * 重置密码操作
     */
    private void forgetPass() {
        // Checks run in this order and stop at the first failure: phone format, a code of at least
        // 4 characters, a password of at least 6, then, only in type 1, an exact confirm match.
        // For example, "123" as the code fails at the second step and nothing is sent.
        String phone = RegexUtil.textToString(acetPhone);
        //手机号码验证
        if (!RegexUtil.checkMobile(phone)) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_phone_msg));
            return;
        }
        String smsCode = RegexUtil.textToString(acetCode);
        //验证码验证
        if (smsCode.length() < 4) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_code_input_msg));
            return;
        }
        String password = RegexUtil.textToString(acetPass);
        //密码格式验证
        if (password.length() < 6) {
            TipDialog.show(this, getResources().getString(R.string.error_pass_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String passwordRe = RegexUtil.textToString(acetPassAgin);
        //非密码找回时 两次密码一致性验证
        if (type == 1 && !passwordRe.equals(password)) {
            TipDialog.show(this, "两次密码不一致", TipDialog.TYPE.ERROR);
            return;
        }
        //创建参数类
        Map<String, Object> params = new HashMap<>();
        //表单内容
        params.put("phone", phone);
        params.put("password", password);
        // confirmPassword is sent only in type 1, where the confirm field is visible; in type 0
        // that field is hidden and its text is ignored.
        if (type == 1) {
            params.put("confirmPassword", passwordRe);
        }
        params.put("smsCode", smsCode);
        //创建请求数据
        Map<String, Object> map = new HashMap<>();
        // The form is nested under "body", next to the saved token as Authorization and the mode
        // as type, so the presenter gets all three in one map.
        map.put("body", params);
        map.put("Authorization", userToken());
        map.put("type", type);
        mPresenter.forgetPassRequest(map);
    }

    /**
     * 客户票据
     */
    private String userToken() {
        // Returns an empty string when no token has been saved, and that value is sent as
        // Authorization unchanged.
        String token = (String) SharedPreUtils.get(this, "token", "");
        return token;
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog(this, "请求中...");
    }

    @Override
    public void onSendCodeSuccess(Object object) {
        // The resend countdown starts only in the success callback, not on click, so a failed send
        // leaves the code link usable at once.
        if (timer != null) {
            timer.start();
        }
        ToastUtil.successDialog(this, "发送成功");
    }

    @Override
    public void onSendCodeFailure(BaseResponse response) {
        ToastUtil.errorDialog(this, response.getMsg());
    }

    @Override
    public void onForgetPassSuccess(Object object) {
        ToastUtil.successDialogFinish(this, "设置成功,登录时请使用新密码登录");
    }

    @Override
    public void onForgetPassFailure(BaseResponse response) {
        ToastUtil.errorDialog(ForgetPassActivity.this, response.getMsg());
    }
}
