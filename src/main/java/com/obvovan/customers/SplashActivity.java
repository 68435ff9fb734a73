package com.obvovan.customers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * 启动页
 * 首次启动：先显示权限说明，点击后保存 "permission"；再显示引导图（有图片时），点击后保存 "bunner_click"，进入首页。
 * 以后启动：直接进入首页
 */
public class SplashActivity extends BaseActivity<Presenter> implements IBaseView {

    private static final String TAG = SplashActivity.class.getName();

    @BindView(R.id.bannner_splash)
    MZBannerView mzBannerView;
    @BindView(R.id.tv_splash_submit)
    TextView tvSubmit;
    @BindView(R.id.cl_banner)
    ConstraintLayout clBanner;
    @BindView(R.id.cl_permission)
    ConstraintLayout clPermission;
    @BindView(R.id.tv_splash_tips)
    TextView tvTips;

    /**
     * 引导图地址，请求返回前为空
     */
    private List<String> guidePics;
    private boolean isToMain;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, true);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        // The guide is the last step of the first run, so once it is stored the splash is skipped.
        if (SharedPreUtils.contains(this, "bunner_click")) {
            toMain();
            return;
        }
        boolean permissionShown = SharedPreUtils.contains(this, "permission");
        clPermission.setVisibility(permissionShown ? View.GONE : View.VISIBLE);
        clBanner.setVisibility(View.GONE);
        tvSubmit.setText(permissionShown ? "立即体验" : "我知道了");
        mzBannerView.setIndicatorVisible(true);
    }

    @Override
    public void initData() {
        if (isToMain) {
            return;
        }
        requestGuidePics();
    }

    @Override
    public void initListener() {
        if (isToMain) {
            return;
        }
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (clPermission.getVisibility() == View.VISIBLE) {
                    SharedPreUtils.put(SplashActivity.this, "permission", "permission");
                    clPermission.setVisibility(View.GONE);
                    // Without guide pictures the guide step is skipped.
                    if (guidePics != null && !guidePics.isEmpty()) {
                        showGuide();
                        return;
                    }
                }
                SharedPreUtils.put(SplashActivity.this, "bunner_click", "bunner_click");
                toMain();
            }
        });
    }

    /**
     * 首次使用引导图
     */
    private void requestGuidePics() {
        ResquestManager.getInstance()
                .iApiServer()
                .requestStartGuidePics("1")
                .enqueue(new RequestCallback<List<String>>() {
                    @Override
                    protected void onSuccess(List<String> data, String msg) {
                        guidePics = data;
                        // While the permission tip is up the guide waits for its button.
                        if (!isToMain && clPermission.getVisibility() != View.VISIBLE && data != null && !data.isEmpty()) {
                            showGuide();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LoggerUtils.e(TAG, "onFailure.code:" + code + ",error:" + msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        LoggerUtils.e(TAG, "onException.error:" + throwable.getMessage());
                    }
                });
    }

    private void showGuide() {
        clBanner.setVisibility(View.VISIBLE);
        tvSubmit.setText("立即体验");
        mzBannerView.setPages(guidePics, () -> new GuideHolder());
        mzBannerView.start();
    }

    private void toMain() {
        isToMain = true;
        IntentUtils.getIntance().intent(this, MainActivity.class, null);
        finish();
    }

    /**
     * 引导图的一页
     */
    private static class GuideHolder implements MZViewHolder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            GlideImgloaderHelper.getInstance().chansimPicture(context, url, imageView);
        }
    }
}
