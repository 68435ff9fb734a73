/*
 * Base class for screens that share a title bar. onCreate sets the common activity_base layout and
 * inflates the subclass layout into its body. Only then does it bind views with ButterKnife,
 * because fields in both layouts must exist first. It then asks the subclass for its presenter and
 * wires the back controls. Each instance registers with EventBus in onCreate and unregisters in
 * onDestroy, so a logout event reaches every open screen. The protected setters let subclasses
 * restyle the bar, and each setter skips its work when the bound view is null.
 */
package com.obvovan.customers.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnBaseBackListener;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView, CustomAdapt {
    private static final String TAG = BaseActivity.class.getCanonicalName();


    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_back)
    TextView tvBaseBack;
    @BindView(R.id.iv_base_right)
    ImageView ivBaseRight;
    @BindView(R.id.view_base_Line)
    View vBaseLine;
    @BindView(R.id.rl_base_layout)
    RelativeLayout rlBase;
    @BindView(R.id.tv_base_edit)
    TextView tvEdit;
    /**
     * Measured in setBaseContentView and kept for subclasses that lay out beneath the status bar.
     */
    protected int statusBarHeight;
    protected Bundle savedState;
    /**
     * Created in onCreate only when nothing assigned it before, so subclasses can use it without a
     * null check.
     */
    protected Bundle bundle;
    protected Context mContext;
    /**
     * Set by the subclass in initPresenter; onDestroy calls removeView on it.
     */
    protected T mPresenter;
    public static final String INTENT_DATA = "INTENT_DATA";
    protected Object mActivityData;
    protected OnBaseBackListener onBaseBackListener;
    /**
     * Delivered on the main thread to every registered screen: it clears the keys stored by
     * SharedPreUtils and opens MainActivity with outLoginToMain set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event){
        if(event != null){
            LoggerUtils.e(TAG,"接收到退出登录消息通知,正在响应退出.....");
            SharedPreUtils.clearKey(this);
            Bundle bundle = new Bundle();
            bundle.putBoolean("outLoginToMain",true);
            IntentUtils.getIntance().intent(this, MainActivity.class,bundle);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        if(bundle == null){
            bundle = new Bundle();
        }
        // The base layout must be set before setBaseContentView, which looks up ll_base_main
        // inside it.
        setContentView(R.layout.activity_base);
        EventBusUtils.getIntance().register(this);
        setBaseContentView(provideContentViewId());
        // Binding runs after both layouts are in place; setBackClicklistener below depends on it,
        // because it uses tvBaseBack and ivBaseBack.
        ButterKnife.bind(this);
        mContext = this;
        initPresenter();
        setBackClicklistener();
    }

    @Override
    protected void onDestroy() {
        mPresenter.removeView();
        EventBusUtils.getIntance().unregister(this);
        // The presenter is detached and the EventBus subscription removed before the subclass
        // cleanup and the framework teardown.
        destory();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (!onBackPressedInternal()) {
            super.onBackPressed();
        }
    }

    public boolean onBackPressedInternal() {
        return false;
    }

    public void setBaseContentView(int layoutResID) {
        LinearLayout ll = findViewById(R.id.ll_base_main);
        LayoutInflater mInflater = getLayoutInflater();
        statusBarHeight = StatusBarUtils.getStatusBarHeights(this);
        LoggerUtils.e(TAG, "StatusBarHeight:" + statusBarHeight);
        // The subclass layout is inflated without a parent, so its root layout params are dropped,
        // and it is then sized to fill the body with explicit MATCH_PARENT params.
        ll.addView(mInflater.inflate(layoutResID, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置顶部标题标题
     * @param str
     */
    protected void setTvBaseTitle(String str) {
        if (tvBaseTitle != null && !TextUtils.isEmpty(str)) {
            tvBaseTitle.setText(str);
        }
    }

    /**
     * 设置左边返回图标
     * @param resID
     */
    protected void setBaseBackIcon(int resID) {
        if (ivBaseBack != null && resID > 0) {
            ivBaseBack.setImageResource(resID);
        }
    }

    /**
     * 设置显示影隐藏返回控件
     * @param isShow
     */
    protected void setBaseBackIconShow(boolean isShow) {
        if (ivBaseBack != null) {
            ivBaseBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置顶部控件隐藏/显示
     * @param isShowRl
     * @param isShowTvBack
     */
    protected void setBaseLayoutVisib(boolean isShowRl, boolean isShowTvBack) {
        if (rlBase != null) {
            rlBase.setVisibility(isShowRl ? View.VISIBLE : View.GONE);
        }
        if (tvBaseBack != null) {
            tvBaseBack.setVisibility(isShowTvBack ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置顶部字体颜色
     * @param color
     */
    protected void setTitleTextColor(int color) {
        if (tvBaseTitle != null) {
            tvBaseTitle.setTextColor(color);
        }
    }

    /**
     * 设置顶部背景颜色
     * @param color
     */
    protected void setBaseLayoutBgColor(int color) {
        if (rlBase != null) {
            rlBase.setBackgroundColor(color);
        }
    }

    /**
     * 设置顶部线条隐藏/显示
     * @param isShow
     */
    protected void setBaseLineHide(boolean isShow) {
        if (vBaseLine != null) {
            vBaseLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置顶部右侧编辑控件
     * @param isHide
     * @param text
     * @param color
     */
    protected void setBaseEditHide(boolean isHide,String text,int color){
        // The text is kept when the given text is empty, but the colour and visibility are applied
        // in every case; true shows the control.
        if(tvEdit != null){
            if(!TextUtils.isEmpty(text)){
                tvEdit.setText(text);
            }
            tvEdit.setTextColor(color);
            tvEdit.setVisibility(isHide ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 设置右侧图片控件
     * @param isHide 是否为显示的 True -为显示
     * @param reId
     */
    protected void setBaseRightHide(boolean isHide,int reId){
        // The image is set even when the control is hidden, so it is ready when shown.
        if(ivBaseRight != null){
            ivBaseRight.setVisibility(isHide ? View.VISIBLE : View.GONE);
            ivBaseRight.setImageResource(reId);
        }
    }

    /**
     * 返回的监听事件
     */
    private void setBackClicklistener() {
        // Both the text and the icon back controls route to the same listener; with no listener
        // set, tapping them does nothing.
        tvBaseBack.setOnClickListener((new NoDoubleClickListener() {
            public void onNoDoubleClick(View view) {
                if (onBaseBackListener != null) {
                    onBaseBackListener.onBackClickListener();
                }
            }
        }));
        ivBaseBack.setOnClickListener((new NoDoubleClickListener() {
            public void onNoDoubleClick(View view) {
                if (onBaseBackListener != null) {
                    onBaseBackListener.onBackClickListener();
                }
            }
        }));
    }

    /**
     * Lazily reads the Serializable extra stored under INTENT_DATA and caches it once it is
     * non-null. A value of the wrong type gives null, and a null result is read again from the
     * intent on the next call.
     */
    public Object getActivityData() {
        if (mActivityData != null) {
            return mActivityData;
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    mActivityData = intent.getSerializableExtra(INTENT_DATA);
                } catch (ClassCastException e) {
                    mActivityData = null;
                }
            }
            return mActivityData;
        }
    }



    /**
     * Together with getSizeInDp, this tells the AutoSize library to scale layouts so that the
     * screen width counts as 375 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    protected void setOnBaseBackListener(OnBaseBackListener listener) {
        onBaseBackListener = listener;
    }

    /**
     * 设置编辑控件OnClick监听
     * @param listener
     */
    protected void setEditOnClickListener(NoDoubleClickListener listener){
        if(tvEdit != null && listener != null){
            tvEdit.setOnClickListener(listener);
        }
    }

    /**
     * 右侧图片控件设置监听事件
     * @param listener
     */
    protected void setRightImgOnClickListener(NoDoubleClickListener listener){
        if(ivBaseRight != null && listener != null){
            ivBaseRight.setOnClickListener(listener);
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示虚拟键盘
     * @param editText
     */
    protected void showInput(final View editText) {
        InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 1);
    }

    protected abstract void destory();

    protected abstract int provideContentViewId();

    protected abstract void initPresenter();
}
