/*
 * Renders a mixed list with four row kinds: comments, charge rules, service notes and common
 * problems. The constructor maps type ids 1 to 4 to their layouts, and convert switches on the
 * same ids to fill each row. Rows are filled through setComment, setWebViewData or setProblem.
 * Every "more" or call tap goes to one shared OnAdapterItemListener, which receives the tapped
 * view, the row's layout position and that section's payload object. Image taps inside nested
 * comment rows are passed on to the callback set by setmCallback. setHtml builds styled text on a
 * worker thread, loading images through getImageFromNetwork, and hands the result back through
 * mHandler.
 */
package com.obvovan.customers.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.MultiComment;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.OrdinaryMulti;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.widget.FriendPicturesLayout;
import com.obvovan.customers.widget.MyWebView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class OrdinaryMultiAdapter extends BaseMultiItemQuickAdapter<OrdinaryMulti, BaseViewHolder> {
    //评论回调
    private FriendPicturesLayout.Callback mCallback;

    /**
     * Read by every click handler when the tap happens, so it can be set before or after rows are
     * bound; while it is null, taps do nothing.
     */
    private OnAdapterItemListener onAdapterItemListener;

    /**
     * Holds the view from the most recent setHtml call; mHandler writes into whatever view this
     * field holds when the message is handled.
     */
    private TextView textView;
    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * adapter rather than on setHtml's worker thread; returning false lets the handler's own empty
     * handleMessage run afterwards.
     */
    Handler mHandler = new Handler(msg -> {
        if (msg.what == 0x101) {
            textView.setText((CharSequence) msg.obj);
        }
        return false;
    });

    public OrdinaryMultiAdapter(List<OrdinaryMulti> data) {
        super(data);
        // These ids must match the values OrdinaryMulti.getItemType returns, because convert
        // switches on the same four numbers.
        addItemType(1, R.layout.item_ordinary_comment);
        addItemType(2, R.layout.item_charge);
        addItemType(3, R.layout.item_service);
        addItemType(4, R.layout.item_ordinary_problem);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdinaryMulti item) {
        // Each case fills its content, then attaches click handlers that call
        // helper.getLayoutPosition() at tap time, so the reported position is the row's current
        // one, not the one it had when bound.
        switch (item.getItemType()) {
            case 1:
                //评论区
                setComment(helper, item.getComment());
                helper.setOnClickListener(R.id.ll_item_more_comments, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), item.getComment());
                        }
                    }
                });
                break;
            case 2:
                //收费标准
                ChargeResponse charge = item.getCharge();
                // With a null charge or empty content the WebView is left as it was, but the
                // "more" link below is still wired.
                if (charge != null && !TextUtils.isEmpty(charge.getContent())) {
                    setWebViewData(helper.getView(R.id.wv_item_charge), charge.getContent());
                }
                helper.getView(R.id.tv_item_charge_more).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), item.getCharge());
                        }
                    }
                });
                break;
            case 3:
                //服务须知
                ServiceResponse service = item.getService();
                if (service != null && !TextUtils.isEmpty(service.getContent())) {
                    setWebViewData(helper.getView(R.id.wv_item_service), service.getContent());
                }
                helper.getView(R.id.tv_item_service_more).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), item.getService());
                        }
                    }
                });
                break;
            case 4:
                //常见问题
                setProblem(helper, item.getProblem());
                helper.getView(R.id.tv_item_problem_more).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), item.getProblem());
                        }
                    }
                });
                // The call area and the "more" link send the same problem payload, so the listener
                // must tell them apart by the view it receives.
                helper.setOnClickListener(R.id.cl_call_phone, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), item.getProblem());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 评论区
     */
    private void setComment(BaseViewHolder helper, MultiComment comment) {
        // A null comment, or a null or empty comment list, leaves the nested list untouched.
        if (comment == null) return;
        if (comment.getCommentInfoList() != null && comment.getCommentInfoList().size() > 0) {
            RecyclerView rvComment = helper.getView(R.id.rl_item_comment);
            // Each bind builds a new layout manager and HomeCommentAdapter for the nested list.
            rvComment.setLayoutManager(new LinearLayoutManager(rvComment.getContext()));
            HomeCommentAdapter adapter = new HomeCommentAdapter();
            adapter.setNewData(comment.getCommentInfoList());
            rvComment.setAdapter(adapter);
            // Reads mCallback when the tap happens, so a callback set after binding is still
            // reached.
            adapter.setCallback((view, imageList, currentPos, extraDate) -> {
                LoggerUtils.e(TAG, "setCallback----");
                if (mCallback != null) {
                    mCallback.onThumbPictureClick(view, imageList, currentPos, extraDate);
                }
            });
        }
    }

    /**
     * 常见问题
     */
    private void setProblem(BaseViewHolder helper, MultiProblem problem) {
        if (problem == null) return;

        //常见问题
        if (problem.getProblemInfoList() != null && problem.getProblemInfoList().size() > 0) {
            RecyclerView rvProblem = helper.getView(R.id.rv_item_problem);
            rvProblem.setLayoutManager(new LinearLayoutManager(rvProblem.getContext()));
            ProblemAdapter problemAdapter = new ProblemAdapter(problem.getProblemInfoList());
            rvProblem.setAdapter(problemAdapter);
        }
    }

    /**
     * 设置富文本
     */
    private void setHtml(TextView view, String content) {
        this.textView = view;
        new Thread(new Runnable() {
            // Obtained when the Runnable is constructed, on the calling thread, then filled and
            // sent from the worker thread.
            Message msg = Message.obtain();

            @Override
            public void run() {
                Spanned spanned;
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        //因为图片是网络图片，读取图片的操作必须放在子线程中处理。
                        Drawable draw = getImageFromNetwork(source);
                        if (draw == null) return null;
                        // Without bounds the drawable would be 0 by 0 and draw nothing; setting
                        // them to the intrinsic size shows the image at its natural pixel size.
                        draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
                        return draw;
                    }
                };
                // Html.fromHtml calls imgGetter for each img tag while it parses, so each download
                // blocks this worker until it finishes; a failed download returns null, and Html
                // handles that image on its own terms.
                spanned = Html.fromHtml(content, imgGetter, null);

                // 从网络获取图片，并显示在text中。
                msg.what = 0x101;
                msg.obj = spanned;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * webview 加载数据
     */
    private void setWebViewData(MyWebView mWebView, String content) {
        // setAcceptThirdPartyCookies and setMixedContentMode exist only from API 21, so older
        // devices skip both.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Wraps the fragment in a page whose style scales images to the full width with their
        // aspect ratio kept, and sets body text to 14px grey with 24px line height.
        String data = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {font-size:14px;color:#898989;line-height:24px;}</style></header>" +
                "<body>" + content + "</body></html>";
        LoggerUtils.e(TAG, "service.getContent():" + content);
        // With a null base URL, relative links in the content have nothing to resolve against, so
        // only absolute image URLs load.
        mWebView.loadDataWithBaseURL(null, data, "text/html; charset=UTF-8", "utf-8", null);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    public void setmCallback(FriendPicturesLayout.Callback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Does blocking network input, so it must run off the main thread; setHtml's worker is its
     * caller. It returns null for a malformed URL or an IOException.
     */
    Drawable getImageFromNetwork(String imageUrl) {
        URL url = null;
        try {
            url = new URL(imageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        Drawable drawable = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            InputStream in = connection.getInputStream();
            // createFromStream returns null when the bytes cannot be decoded as an image.
            drawable = Drawable.createFromStream(in, null);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
