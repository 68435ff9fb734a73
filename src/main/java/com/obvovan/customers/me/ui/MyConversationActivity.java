/*
 * Hosts a RongIM ConversationFragment in R.id.container beneath the base title bar, which is
 * styled with a black title and back icon on white. The title comes from the "title" extra, and
 * the back button calls onBackPressed. destory disconnects RongIM.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;

import androidx.fragment.app.FragmentTransaction;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.util.StatusBarUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;

public class MyConversationActivity extends BaseActivity<Presenter> implements IBaseView{

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        // The extras are kept in bundle here and read later by init for the title.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Disconnects the shared RongIM client whenever this activity goes through destory.
        RongIM.getInstance().disconnect();
    }

    @Override
    public void init() {
        // Without a "title" extra, the base title is left unchanged.
        if (bundle != null&& bundle.containsKey("title")){
            setTvBaseTitle(bundle.getString("title"));
        }
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(false);
        //消息携带用户信息
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        ConversationFragment fragment = new ConversationFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so only this conversation is
        // shown there.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(()->{
            this.onBackPressed();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_conversation;
    }
}
