/*
 * Loads an HTML document chosen by the "type" extra and shows it in a WebView, with the "title"
 * extra as the bar title. initPresenter captures the extras into bundle, and init applies the
 * title and WebView settings. initData then sends the stored token and the type to WebPresenter,
 * and onRequestSuccess loads the returned content as an HTML string. While a page loads,
 * ProgressView is shown and animated; one second after loading finishes, a handler message hides
 * it and shows the WebView. destory cancels pending work and nulls the handler, which the page
 * callbacks check before scheduling anything.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.IBaseLoadingView;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.me.mvp.presenter.WebPresenter;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.widget.ProgressView;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity<WebPresenter> implements IBaseLoadingView {

    private static final String TAG=WebActivity.class.getName();
    /**
     * The what-code of the delayed hide message, used both to send it and to cancel a pending one.
     */
    private static final int HANDLER_MSG=2002;
    @BindView(R.id.progressview)
    ProgressView progressView;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Looper.myLooper() ties the handler to the thread that builds the activity, so handleMessage
     * and posted runnables run there and may touch views.
     */
    private Handler mHander=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==HANDLER_MSG){
                progressView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // bundle must be set here, before init and initData read "title" and "type", so this
        // activity has to be started with extras.
        bundle=getIntent().getExtras();
        mPresenter = new WebPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if (mHander!=null){
            mHander.removeMessages(HANDLER_MSG);
            // Passing null drops every pending message and runnable, including the posted
            // animation start. Nulling the field makes the page callbacks skip further scheduling.
            mHander.removeCallbacksAndMessages(null);
            mHander=null;
        }
        if (mWebView!=null){
            // Stops any load in progress and turns JavaScript off so the page stops running
            // scripts once the screen is torn down.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
        }
    }

    @Override
    public void init() {
        setTvBaseTitle(bundle.getString("title"));
        setTitleTextColor(0xFF000000);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(0xFFFFFFFF);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        // Both calls exist only from API 21 on, hence the guard; older devices keep the WebView
        // defaults.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // JavaScript and DOM storage are on for the loaded HTML and caching is off. Scripts on
        // file URLs get no access to other files or origins.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void initData() {
        String token = (String) SharedPreUtils.get(WebActivity.this, "token", "");
        Map<String, String> map = new HashMap<>();
        // The raw token goes under "Authorization"; with no stored token it is an empty string.
        map.put("Authorization", token);
        // getInt gives 0 when "type" is absent. SettingActivity passes 2 or 3, which go out as "2"
        // or "3".
        map.put("type", String.valueOf(bundle.getInt("type")));
        mPresenter.requestData(map);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hide the progress bar one second after the page has loaded
                if (mHander!=null){
                    // Removing first keeps at most one hide message queued, so a second load
                    // finishing restarts the one-second wait instead of stacking hides.
                    mHander.removeMessages(HANDLER_MSG);
                    Message msg=Message.obtain();
                    msg.what=HANDLER_MSG;
                    mHander.sendMessageDelayed(msg, 1000L);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressView.setVisibility(View.VISIBLE);
                if (mHander!=null){
                    // The width is read in a posted runnable rather than right after
                    // setVisibility, giving the now-visible view a chance to be laid out first.
                    // The null check skips the animation if progressView is gone by then.
                    mHander.post(() -> {
                        if (progressView==null){
                            return ;
                        }
                        int width = progressView.getWidth();
                        progressView.startAnim(width);
                    });
                }

            }

        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void onRequestSuccess(Object response) {
        // The cast assumes WebPresenter delivers a ChargeResponse. A null response or empty
        // content loads nothing, so no page events fire and the progress view is left as it is.
        ChargeResponse response1= (ChargeResponse) response;
        if (response1!=null &&!TextUtils.isEmpty(response1.getContent())){
            String content=response1.getContent();
            // A null base URL loads the string directly as UTF-8 HTML with no history URL.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onRequestFailure(BaseResponse error) {
        // Failure is only logged. The user sees no message, and the WebView keeps whatever it was
        // showing.
        LoggerUtils.e(TAG,"onRequestFailure.error:"+error.getMsg());
    }
}
