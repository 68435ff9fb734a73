/*
 * Collects user feedback through a grid of feedback types fetched from the server, a text box for
 * the description, and a submit button. initData asks FeedBackPresenter for the types using the
 * stored token, and its callback fills the adapter. Tapping a type stores it in info. Submit
 * checks that a type was picked and text entered, then packs the token, the type, the text and the
 * stored name and phone into a map for the presenter. onLoading shows a progress dialog; the
 * submit callbacks then show either a thank-you dialog or the server's error.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.FeedBackAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.body.FeedBackBody;
import com.obvovan.customers.bean.me.FeedBackResponse;
import com.obvovan.customers.me.mvp.presenter.FeedBackPresenter;
import com.obvovan.customers.me.mvp.view.IFeedBackView;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements IFeedBackView {

    private static final String TAG = FeedBackActivity.class.getName();

    @BindView(R.id.rv_feed_back)
    RecyclerView recyclerView;
    @BindView(R.id.acet_feed_back)
    AppCompatEditText acetFeedBack;
    @BindView(R.id.btn_invoice_more_submit)
    Button btnSubmit;

    private FeedBackAdapter backAdapter;

    /**
     * The last type tapped in the grid. It is null until the first tap and is never cleared, so
     * later taps overwrite it and it stays set after a submit.
     */
    private FeedBackResponse info;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new FeedBackPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_feed_back));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
        // Three columns, so seven types, for example, lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        backAdapter = new FeedBackAdapter();
        recyclerView.setAdapter(backAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getFeedBackType(userToken());
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // The checks run type first, then text, so with neither set only the type message
                // appears.
                if (info == null) {
                    ToastUtil.errorDialog(FeedBackActivity.this, "请选择反馈类型");
                    return;
                }

                // The returned text is only checked for emptiness; no length or format limit is
                // applied here.
                String describe = RegexUtil.textToString(acetFeedBack);
                if (TextUtils.isEmpty(describe)) {
                    ToastUtil.errorDialog(FeedBackActivity.this, "请填写问题描述");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("Authorization", userToken());

                // Name and phone come from saved preferences and default to empty strings, so a
                // user with none saved still submits with blank contact fields.
                String name = (String) SharedPreUtils.get(FeedBackActivity.this, "name", "");
                String phone = (String) SharedPreUtils.get(FeedBackActivity.this, "phone", "");

                FeedBackBody body = new FeedBackBody();
                body.setClassifyId(info.getClassifyId());
                body.setClassifyName(info.getClassifyName());
                body.setFeedbackDescribe(describe);
                body.setFeedbackName(name);
                body.setFeedbackPhone(phone);

                // The FeedBackBody object itself, not a string map, sits under the body key next
                // to Authorization.
                map.put("body", body);

                mPresenter.submitFeedBack(map);
            }
        });

        // The item arrives as Object and is cast to FeedBackResponse, so the adapter must hold
        // only that type.
        backAdapter.setItemListener(new OnAdapterItemListener() {
            @Override
            public void onItemClickListener(View view, int position, Object item) {
                info = (FeedBackResponse) item;
            }
        });
    }

    @Override
    protected void destory() {
    }

    private String userToken() {
        return (String) SharedPreUtils.get(this, "token", "");
    }

    @Override
    public void onLoading() {
        // Shown when the presenter reports a pending upload; this class never dismisses it
        // directly.
        ToastUtil.showDialog(FeedBackActivity.this, "上传中...");
    }

    @Override
    public void onGetFeedBackTypeSuccess(Object response) {
        // Unchecked cast; a null or empty list is passed on to the adapter as is.
        List<FeedBackResponse> listData = (List<FeedBackResponse>) response;
        backAdapter.setNewData(listData);
    }

    @Override
    public void onGetFeedBackTypeFailure(int code, String error) {
        // Only logged, so with no types loaded the user cannot pass the type check on submit.
        LoggerUtils.e(TAG, "onGetFeedBackTypeFailure.code" + code + ",error:" + error);
    }

    @Override
    public void onSubmitFeedBackSuccess(Object response) {
        ToastUtil.successDialogFinish(FeedBackActivity.this, "感谢您的宝贵意见");
    }

    @Override
    public void onSubmitFeedBackFailure(int code, String error) {
        // The server's message is shown as is and also logged with its code; the screen stays open
        // so the user can try again.
        ToastUtil.errorDialog(FeedBackActivity.this, error);
        LoggerUtils.e(TAG, "onSubmitFeedBackFailure.code" + code + ",error:" + error);
    }
}
