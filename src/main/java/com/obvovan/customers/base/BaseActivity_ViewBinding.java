/*
 * Fills a BaseActivity's title-bar fields by looking up each view id under a source view, by
 * default the window's decor view. It also clears those fields again in unbind. The constructor
 * must run after the base layout is set, because every lookup is required.
 */
package com.obvovan.customers.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;

public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks bindings that have already been released.
     */
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, so binding fails at once rather than leaving a null field.
        target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvBaseBack = Utils.findRequiredViewAsType(source, R.id.tv_base_back, "field 'tvBaseBack'", TextView.class);
        target.ivBaseRight = Utils.findRequiredViewAsType(source, R.id.iv_base_right, "field 'ivBaseRight'", ImageView.class);
        // The divider is bound as a plain View, so no type check is made for it.
        target.vBaseLine = Utils.findRequiredView(source, R.id.view_base_Line, "field 'vBaseLine'");
        target.rlBase =  Utils.findRequiredViewAsType(source, R.id.rl_base_layout, "field 'rlBase'", RelativeLayout.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_base_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBaseBack = null;
        target.tvBaseTitle = null;
        target.tvBaseBack = null;
        target.ivBaseRight = null;
        target.vBaseLine = null;
        target.rlBase = null;
        target.tvEdit = null;
    }
}
