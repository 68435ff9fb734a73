/*
 * Shows the account page: a header with avatar, name and masked phone, a menu list, a message
 * entry and a title bar whose colour follows scrolling. initData first fills the header from
 * values cached in SharedPreUtils. getUserInfoRequest then replaces them with server data and
 * registers the chat user-info provider. The value stored under "token" decides the logged-in
 * state: when it is empty, the header shows the logged-out look and some menu entries send the
 * user to the login screen. init must run before initData and initListener, since both use
 * meMenuAdapter and initListener also uses phonePopoup.
 */
package com.obvovan.customers.me.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.MeMenuAdapter;
import com.obvovan.customers.base.BaseFragment;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.Login.UserResponse;
import com.obvovan.customers.bean.MeMenuBean;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.event.LoginOutEvent;
import com.obvovan.customers.event.LoginSuccessEvent;
import com.obvovan.customers.login.ui.CodePhoneActivity;
import com.obvovan.customers.login.ui.UserInfoActivity;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.PublicDataManager;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.RxQrBarTool;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.ElasticScrollView;
import com.obvovan.customers.widget.popoup.ServicePhonePopoup;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<Presenter> implements IBaseView {
    /**
     * Log tag for the failure callbacks in requestPictureBaseUrl.
     */
    private final static String TAG = MeFragment.class.getName();

    @BindView(R.id.iv_me_header)
    RoundedImageView ivHeader;  //头像
    @BindView(R.id.tv_me_up_user_info)
    TextView tvUpUserInfo;  //修改个人信息
    @BindView(R.id.ll_me_user)
    LinearLayout llUser;  //有用户信息
    @BindView(R.id.tv_me_login)
    TextView tvMeLogin;
    @BindView(R.id.tv_me_user)
    TextView tvMeUser;  //姓名
    @BindView(R.id.tv_me_phone)
    TextView tvMePhone;
    @BindView(R.id.esv_me)
    ElasticScrollView elasticScrollView;
    @BindView(R.id.cl_me_title)
    ConstraintLayout clTitle;
    @BindView(R.id.cl_me_message)
    ConstraintLayout clMessage;
    @BindView(R.id.rv_me_menu)
    RecyclerView rvMenu;
    /**
     * Created in init and then filled by initData and wired by initListener; touching it before
     * init would throw a NullPointerException.
     */
    private MeMenuAdapter meMenuAdapter;
    /**
     * Created once in init and reused. The "联系客服" menu entry fills and shows it, and its item
     * listener dials the number picked from it.
     */
    private ServicePhonePopoup phonePopoup;

    /**
     * Set only by a successful requestPictureBaseUrl. Until then it is null, and the edit-profile
     * click opens UserInfoActivity without a "pictureBaseUrl" extra.
     */
    private String pictureBaseUrl;

    public static MeFragment newInstance(Bundle bundle) {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void refreshData() {
        // Reloads only the user info; the picture base URL is fetched once, in loadData.
        getUserInfoRequest();
    }

    /***
     * 接收用户信息eventbus消息
     * @param userResponse
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResponseEvent(UserResponse userResponse) {
        // The posted payload is not used; any UserResponse event triggers a fresh request, so the
        // header always shows the server's latest data.
        getUserInfoRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // initData runs first, so the header is reset from the cache, and set to logged-out if no
        // token is stored, before the server answer arrives.
        initData();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent loginOutEvent) {
        setNoLogin();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach means the subscriber methods only run
        // while the fragment is attached and its views may be touched.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // Both calls are enqueued without chaining, so their callbacks may arrive in either order
        // and neither depends on the other.
        requestPictureBaseUrl();
        getUserInfoRequest();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_me;
    }

    @Override
    public void init() {
        // The null check keeps one popup across repeated init calls, so the listener set in
        // initListener stays on the instance that is shown.
        if (phonePopoup == null) {
            phonePopoup = new ServicePhonePopoup(getContext());
        }
        // The title bar is padded by the status bar height so that its content sits below the
        // status bar, and its measured height is handed to the scroll view.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        clTitle.setPadding(0, statusBarHeight, 0, 0);
        int measuredHeight = clTitle.getMeasuredHeight();
        elasticScrollView.setHeight(measuredHeight);

        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        meMenuAdapter = new MeMenuAdapter();
        rvMenu.setAdapter(meMenuAdapter);
    }

    @Override
    public void initData() {
        // Each call replaces the adapter's list with the one from PublicDataManager.
        meMenuAdapter.setNewData(PublicDataManager.getIntance().meMenuBeanList());
        // Cached under "header_url", "phone" and "name"; a missing key yields "", which the
        // setters below treat as "leave as is" or "not logged in".
        String avatarUrl = (String) SharedPreUtils.get(getContext(), "header_url", "");
        String phone = (String) SharedPreUtils.get(getContext(), "phone", "");
        String name = (String) SharedPreUtils.get(getContext(), "name", "");
        setUserHeader(avatarUrl);
        setUserName(name);
        setUserPhone(phone);
        // setUserPhone decides visibility from the cached phone alone. This token check runs after
        // it, so a stale cached phone without a token still ends in the logged-out look.
        if (TextUtils.isEmpty(userToken())) {
            setNoLogin();
        }
    }

    @Override
    public void initListener() {
        tvUpUserInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(pictureBaseUrl)) {
                    bundle.putString("pictureBaseUrl", pictureBaseUrl);
                }
                IntentUtils.getIntance().intent(getActivity(), UserInfoActivity.class, bundle);
            }
        });
        meMenuAdapter.setItemListener((view, position, object) -> {
            // Items are dispatched by their display name, so every case label must match a name in
            // PublicDataManager's list exactly; a name with no case does nothing.
            MeMenuBean menuBean = (MeMenuBean) object;
            String menuName = menuBean.getMenuName();
            switch (menuName) {
                case "联系客服":
                    // The popup only opens when the app holds a "servicePhoneResponse" value;
                    // otherwise the click is silently ignored.
                    ServicePhoneResponse servicePhoneResponse = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                    if (servicePhoneResponse != null) {
                        phonePopoup.setResponse(servicePhoneResponse);
                        phonePopoup.showPopupWindow();
                    }
                    break;
                case "设置":
                    // return leaves the listener lambda after toLogin, so the protected screen is
                    // never opened without a token.
                    if (TextUtils.isEmpty(userToken())) {
                        toLogin();
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), SettingActivity.class, null);
                    break;
                case "资费说明":
                    Bundle bundle1 = new Bundle();
                    // WebActivity receives a "type" and a title string; this entry passes 8 and
                    // the postage title, while "关于我们" passes 1.
                    bundle1.putInt("type", 8);
                    bundle1.putString("title", getResources().getString(R.string.activity_postage));
                    IntentUtils.getIntance().intent(getActivity(), WebActivity.class, bundle1);
                    break;
                case "优惠券":
                    if (TextUtils.isEmpty(userToken())) {
                        toLogin();
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), CouponActivity.class, null);
                    break;
                case "意见反馈":
                    if (TextUtils.isEmpty(userToken())) {
                        toLogin();
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), FeedBackActivity.class, null);
                    break;
                case "关于我们":
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("title", getResources().getString(R.string.activity_about_us));
                    IntentUtils.getIntance().intent(getActivity(), WebActivity.class, bundle);
                    break;
                case "专属客服":
                    IntentUtils.getIntance().intent(getActivity(), ExclusiveServiceActivity.class, null);
                    break;
            }
        });

        tvMeLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
            }
        });

        // The popup hands back the chosen ServicePhoneResponse, and its getCustomerServicePhone
        // value is passed to callPhone. The host activity must be an AppCompatActivity for the
        // cast to succeed.
        phonePopoup.setItemListener((v, position, object) -> {
            ServicePhoneResponse servicePhoneResponse = (ServicePhoneResponse) object;
            if (servicePhoneResponse != null) {
                IntentUtils.getIntance().callPhone((AppCompatActivity) getActivity(), servicePhoneResponse.getCustomerServicePhone());
            }
        });

        clMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().intent(getActivity(), MessageActivity.class, null);
            }
        });

        // 1: 标题栏透明；2: 按滚动透明度渐变标题栏颜色
        elasticScrollView.setScrollViewScrollChanged((changeType, lessY) -> {
            // changeType 1 makes the title fully transparent. For changeType 2, lessY is used
            // directly as the alpha channel over the colour 0xC7,0x28,0x34; for example, lessY 128
            // gives that red at about half opacity.
            switch (changeType) {
                case 1:
                    clTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    break;
                case 2:
                    clTitle.setBackgroundColor(Color.argb((int) lessY, 0xC7, 0x28, 0x34));
                    break;
            }
        });
    }

    /**
     * Returns "" when no token is stored, so every logged-in check here is
     * TextUtils.isEmpty(userToken()).
     */
    private String userToken() {
        return (String) SharedPreUtils.get(getContext(), "token", "");
    }

    /**
     * Opens the same login screen, with the same "type" 1, as the header's login button, after a
     * toast.
     */
    private void toLogin() {
        ToastUtil.show(getContext(), "请先登录");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        IntentUtils.getIntance().intent(getActivity(), CodePhoneActivity.class, bundle);
    }

    /***
     * 设置用户头像
     * @param userHeader
     */
    private void setUserHeader(String userHeader) {
        // An empty URL leaves the current image unchanged, for example the default avatar set by
        // setNoLogin.
        if (!TextUtils.isEmpty(userHeader)) {
            GlideImgloaderHelper.getInstance().headPicture(getContext(), userHeader, ivHeader);
        }
    }

    /**
     * 设置用户名称
     *
     * @param userName
     */
    private void setUserName(String userName) {
        // An empty name leaves the previous text in place.
        if (!TextUtils.isEmpty(userName)) {
            tvMeUser.setText(userName);
        }
    }

    /**
     * 设置手机号码
     *
     * @param userPhone
     */
    private void setUserPhone(String userPhone) {
        // An empty phone counts as logged out. For example, with "" the login button is shown and
        // the name, phone and edit link are hidden; with a number, the reverse happens and the
        // number is shown masked.
        boolean noLogin = TextUtils.isEmpty(userPhone);
        tvMeLogin.setVisibility(noLogin ? View.VISIBLE : View.GONE);
        tvMeUser.setVisibility(noLogin ? View.GONE : View.VISIBLE);
        tvMePhone.setVisibility(noLogin ? View.GONE : View.VISIBLE);
        tvUpUserInfo.setVisibility(noLogin ? View.GONE : View.VISIBLE);
        if (!noLogin) {
            tvMePhone.setText(RegexUtil.maskMobile(userPhone));
        }
    }

    /***
     * 设置未登录状态
     */
    private void setNoLogin() {
        // Name and phone texts are only hidden, not cleared; the avatar is reset to the default
        // drawable so a previous user's picture is not kept.
        tvMeLogin.setVisibility(View.VISIBLE);
        tvMePhone.setVisibility(View.GONE);
        tvMeUser.setVisibility(View.GONE);
        tvUpUserInfo.setVisibility(View.GONE);
        ivHeader.setImageResource(R.drawable.ic_customer_default_header);
    }

    /***
     * 获取系统基础图片地址
     */
    private void requestPictureBaseUrl(){
        // The response body is cast to String, so this only works when the server returns the base
        // URL as a plain string value.
        ResquestManager.getInstance().iApiServer()
                .requestPictureBaseUrl(userToken())
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response, String msg) {
                            pictureBaseUrl = (String) response;
                    }

                    @Override
                    protected void onFailure(int errorCode, String error) {
                        LoggerUtils.e(TAG,"onFailure.code:" + errorCode + ".error:" + error);
                    }

                    @Override
                    protected void onException(Throwable error) {
                        LoggerUtils.e(TAG,"onPictureBaseUrlFailure.error:" + error.getMessage());
                    }
                });
    }

    /***
     * 获取会员信息
     */
    public void getUserInfoRequest() {
        ResquestManager.getInstance().iApiServer()
                .requestUserInfo(userToken())
                .enqueue(new RequestCallback<UserResponse>() {
                    @Override
                    protected void onSuccess(UserResponse response, String msg) {
                        // A null body leaves the header exactly as initData set it.
                        if (response != null) {
                            String userHeader = response.getAvatar();
                            String phone = response.getPhone();
                            String userName;
                            // Without a server name, "xdbj_" followed by
                            // RegexUtil.maskMobile(phone) is shown instead.
                            if (TextUtils.isEmpty(response.getName())) {
                                userName = "xdbj_" + RegexUtil.maskMobile(phone);
                            } else {
                                userName = response.getName();
                            }
                            setUserHeader(userHeader);
                            setUserName(userName);
                            setUserPhone(phone);
                            String finalUserName = userName;
                            // The provider answers only for this account's id "customer_" + phone,
                            // with the shown name, and the avatar, or RxQrBarTool.drawablUri()
                            // when the avatar is empty; other ids get null.
                            RongIM.setUserInfoProvider(s -> ("customer_" + phone).equals(s) ?
                                    new UserInfo("customer_" + phone,
                                    finalUserName,
                                    TextUtils.isEmpty(userHeader) ?
                                            RxQrBarTool.drawablUri() :
                                            Uri.parse(userHeader)
                            ) : null, true);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String error) {

                    }

                    @Override
                    protected void onException(Throwable error) {

                    }
                });
    }

}
