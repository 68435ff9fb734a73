/*
 * Shows the user's service contact, with name, position and avatar loaded in one request, plus a
 * call button that dials their number. The presenter is a plain Presenter; the request goes
 * directly through ResquestManager from initData. The success callback stores the reply in a field
 * that the call button reads later, so a tap before a successful reply does nothing.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.me.ExclusiveServiceResponse;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExclusiveServiceActivity extends BaseActivity<Presenter> implements IBaseView {

    private static final String TAG = ExclusiveServiceActivity.class.getName();

    @BindView(R.id.iv_exclusive_bg)
    ImageView imageView;
    @BindView(R.id.iv_exclusive_header)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_service_name)
    TextView tvName;
    @BindView(R.id.tv_service_position)
    TextView tvPosition;
    @BindView(R.id.tv_exclusive_call)
    TextView tvCall;

    /**
     * Null until the request callback assigns it; shared between that callback, which writes it,
     * and the call button, which reads the phone number from it.
     */
    private ExclusiveServiceResponse response;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exclusive_service;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_exclusice_service));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initListener() {
        // The title bar's back icon acts like the system back key.
        setOnBaseBackListener(() -> onBackPressed());

        tvCall.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dialling is skipped both before any reply has arrived and when the reply carries
                // an empty number, so the button stays inert in those cases.
                if (response != null && !TextUtils.isEmpty(response.getPhonenumber())) {
                    IntentUtils.getIntance().callPhone(ExclusiveServiceActivity.this, response.getPhonenumber());
                }
            }
        });
    }

    @Override
    protected void destory() {
    }

    private String userToken() {
        // Saved login token, or an empty string when none is stored; the cast assumes a String was
        // saved.
        return (String) SharedPreUtils.get(this, "token", "");
    }

    private void requestData() {
        // The stored token is the only argument; the anonymous RequestCallback below splits the
        // outcome into a good reply, a failure code, or an exception.
        ResquestManager.getInstance()
                .iApiServer()
                .requestExclusiveService(userToken())
                .enqueue(new RequestCallback<ExclusiveServiceResponse>() {
                    @Override
                    protected void onSuccess(ExclusiveServiceResponse data, String msg) {
                        // The field is assigned even when data is null, so a null reply also
                        // leaves the call button inert.
                        response = data;
                        if (response != null) {
                            // Each value is applied only when non-empty, so a blank name, position
                            // or avatar leaves the layout's default in place; a non-empty name is
                            // shown after a fixed label prefix.
                            if (!TextUtils.isEmpty(data.getUsername())) {
                                tvName.setText("姓名：" + data.getUsername());
                            }
                            if (!TextUtils.isEmpty(data.getDeptName())) {
                                tvPosition.setText("职位：" + data.getDeptName());
                            }
                            if (!TextUtils.isEmpty(data.getAvatar())) {
                                // The avatar URL is loaded through the image helper into the
                                // rounded header view.
                                GlideImgloaderHelper.getInstance().headPicture(ExclusiveServiceActivity.this, data.getAvatar(), roundedImageView);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Failures and exceptions are only logged: the screen keeps its defaults
                        // and, with response still null, the call button does nothing.
                        LoggerUtils.e(TAG, "onFailure.code:" + code + ",error:" + msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        LoggerUtils.e(TAG, "onException.error:" + throwable.getMessage());
                    }
                });

    }
}
