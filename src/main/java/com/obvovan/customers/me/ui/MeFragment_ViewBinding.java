/*
 * Binds MeFragment's view fields to the views with matching ids under a root view, and clears them
 * again. The constructor throws, naming the field, when an id is missing or the view has another
 * type. unbind may be called only once; a second call throws IllegalStateException.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.widget.ElasticScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvUpUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_me_up_user_info, "field 'tvUpUserInfo'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_me_user, "field 'llUser'", LinearLayout.class);
    target.tvMeLogin = Utils.findRequiredViewAsType(source, R.id.tv_me_login, "field 'tvMeLogin'", TextView.class);
    target.tvMeUser = Utils.findRequiredViewAsType(source, R.id.tv_me_user, "field 'tvMeUser'", TextView.class);
    target.tvMePhone = Utils.findRequiredViewAsType(source, R.id.tv_me_phone, "field 'tvMePhone'", TextView.class);
    target.elasticScrollView = Utils.findRequiredViewAsType(source, R.id.esv_me, "field 'elasticScrollView'", ElasticScrollView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_me_title, "field 'clTitle'", ConstraintLayout.class);
    target.clMessage = Utils.findRequiredViewAsType(source, R.id.cl_me_message, "field 'clMessage'", ConstraintLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_me_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing the fields twice.
    this.target = null;

    target.ivHeader = null;
    target.tvUpUserInfo = null;
    target.llUser = null;
    target.tvMeLogin = null;
    target.tvMeUser = null;
    target.tvMePhone = null;
    target.elasticScrollView = null;
    target.clTitle = null;
    target.clMessage = null;
    target.rvMenu = null;
  }
}
