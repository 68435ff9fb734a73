/*
 * Settings screen that shows the app version and sends taps to a password screen, to two agreement
 * pages in WebActivity, or to one of two confirmation dialogs: logout or closing the account. Each
 * confirmation reads the stored token and hands it to SettingPresenter, which reports back through
 * the ISettingView callbacks below. Either success shows a tip and posts a LoginOutEvent on the
 * event bus only once that tip is dismissed. Failures show the server's message. mPresenter is
 * created in initPresenter and must exist before any dialog button can reach it.
 */
package com.obvovan.customers.me.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.login.ui.ForgetPassActivity;
import com.obvovan.customers.me.mvp.presenter.SettingPresenter;
import com.obvovan.customers.me.mvp.view.ISettingView;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;

public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView {


    /**
     * Filled in by SettingActivity_ViewBinding from the layout's tv_setting_version view.
     */
    @BindView(R.id.tv_setting_version)
    TextView tvVersion;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // The presenter gets this activity as its view, so its results arrive in the ISettingView
        // methods of this class.
        mPresenter = new SettingPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_setting));
        // 0xFF000000 is ARGB: the FF alpha makes the black title fully opaque, as 0xFFFFFFFF does
        // for the white bar background below.
        setTitleTextColor(0xFF000000);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(0xFFFFFFFF);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        String version = SharedPreUtils.getAppVersionName(SettingActivity.this);
        // A stored version of "2.3.1" shows as "v2.3.1". An empty or missing value leaves whatever
        // text the layout gives tvVersion.
        if (!TextUtils.isEmpty(version)) {
            tvVersion.setText("v"+version);
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        findViewById(R.id.tv_setting_pass).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle=new Bundle();
                // ForgetPassActivity is opened with only a "title" extra and no "type".
                bundle.putString("title","设置密码");
                IntentUtils.getIntance().intent(SettingActivity.this,ForgetPassActivity.class,bundle);
            }
        });
        findViewById(R.id.btn_setting_out_login).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loginOutDialog();
            }
        });
        findViewById(R.id.tv_setting_user_agreement).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle=new Bundle();
                // WebActivity reads "type" here and sends it to its presenter to fetch the HTML to
                // show: 2 for the user agreement, 3 for the privacy agreement below. It shows
                // "title" in its bar.
                bundle.putInt("type",2);
                bundle.putString("title", getResources().getString(R.string.activity_user_agreement));
                IntentUtils.getIntance().intent(SettingActivity.this,WebActivity.class,bundle);
            }
        });
        findViewById(R.id.tv_setting_privacy_agreement).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",3);
                bundle.putString("title", getResources().getString(R.string.activity_privacy_agreement));
                IntentUtils.getIntance().intent(SettingActivity.this,WebActivity.class,bundle);
            }
        });
        findViewById(R.id.tv_setting_cancellation).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                closeAccountDialog();
            }
        });
    }

    private String userToken(){
        // Falls back to an empty string when no token is stored, and that empty value is still
        // passed to the presenter. The cast assumes the stored value is a String.
        String token = (String) SharedPreUtils.get(SettingActivity.this, "token", "");
        return token;
    }

    private void closeAccountDialog(){
        // The third text argument labels the OK button and the fourth labels the cancel button.
        // Only the cancel button's listener triggers the request.
        MessageDialog.show(SettingActivity.this, "提示", "注销账户后，您的相关信息会被清除，确定注销么？", "考虑一下", "注销账户")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL))
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setButtonPositiveTextInfo(new TextInfo()
                        .setFontColor(ContextCompat.getColor(SettingActivity.this, R.color.main_color)   )
                )
                .setButtonTextInfo(new TextInfo()
                        .setFontColor(ContextCompat.getColor(SettingActivity.this, R.color.color_666666)   )
                )
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The OK button only closes the dialog and sends nothing.
                        baseDialog.doDismiss();
                        return false;
                    }
                })
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The close request is sent before the dialog is dismissed. Its outcome
                        // arrives later in onCloseAccoutSuccess or onCloseAccoutFailure.
                        mPresenter.closeAccount(userToken());
                        baseDialog.doDismiss();
                        return false;
                    }
                });
    }

    private void loginOutDialog(){
        // Same layout and button wiring as the account dialog: the OK button just dismisses and
        // the cancel button sends the logout request.
        MessageDialog.show(SettingActivity.this, "提示", "退出登录后系统将会清除您账户相关缓存信息，确定退出么？", "取消", "退出")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL))
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setButtonPositiveTextInfo(new TextInfo()
                        .setFontColor(ContextCompat.getColor(SettingActivity.this, R.color.main_color)   )
                )
                .setButtonTextInfo(new TextInfo()
                        .setFontColor(ContextCompat.getColor(SettingActivity.this, R.color.color_666666)   )
                )
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        return false;
                    }
                })
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The result comes back through onLoginOutSuccess or onLoginOutFailure.
                        mPresenter.loginOutRequest(userToken());
                        baseDialog.doDismiss();
                        return false;
                    }
                });
    }

    @Override
    protected void destory() {

    }

    @Override
    public void onLoading() {
        // The loading text is fixed and does not depend on which request is running.
        ToastUtil.successDialog(SettingActivity.this, "正在退出...");
    }

    @Override
    public void onLoginOutSuccess(Object response) {
        TipDialog.show(SettingActivity.this, "退出成功", TipDialog.TYPE.SUCCESS)
                .setOnDismissListener(() -> {
                    EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
                });
    }

    @Override
    public void onLoginOutFailure(BaseResponse error) {
        // Shows the message carried by the error response.
        ToastUtil.errorDialog(SettingActivity.this, error.getMsg());
    }

    @Override
    public void onCloseAccoutSuccess(Object response) {
        TipDialog.show(SettingActivity.this, "销户成功", TipDialog.TYPE.SUCCESS)
                .setOnDismissListener(() -> {
                    // Closing the account ends in the same LoginOutEvent as logging out, so every
                    // subscriber to that event handles both cases alike.
                    EventBusUtils.getIntance().eventSendMsg(new LoginOutEvent());
                });
    }

    @Override
    public void onCloseAccoutFailure(BaseResponse error) {
        ToastUtil.errorDialog(SettingActivity.this, error.getMsg());
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id used by findViewById and the view binding in this
        // class.
        return R.layout.activity_setting;
    }
}
