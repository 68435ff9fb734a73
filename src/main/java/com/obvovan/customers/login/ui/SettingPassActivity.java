/*
 * Shows a password-change screen that only sets up the title bar, with the title "修改密码", a black
 * back arrow and a white header, using the generic Presenter. It holds no fields, loads no data
 * and has nothing to release.
 */
package com.obvovan.customers.login.ui;

import android.graphics.Color;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.util.StatusBarUtils;

/**
 * 自定义修改密码
 */
public class SettingPassActivity extends BaseActivity<Presenter> implements IBaseView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting_pass;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(SettingPassActivity.this, false);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        //页面标题
        setTvBaseTitle("修改密码");
        //标题字体色
        setTitleTextColor(Color.BLACK);
        //显示返回键
        setBaseBackIconShow(true);
        //设置头部返回键样式
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        //设置头部背景色
        setBaseLayoutBgColor(Color.WHITE);
        //设置基本View
        setBaseLayoutVisib(true, false);
        //设置分割线样式
        setBaseLineHide(false);
    }

    @Override
    public void initListener() {
        // Back-arrow taps go through onBackPressed, the same path as the system back key.
        setOnBaseBackListener(() -> onBackPressed());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void destory() {

    }

}
