/*
 * Looks up the six profile views in the activity's layout and stores them in UserInfoActivity's
 * fields after the base class binds its own views. unbind clears these fields and then the base
 * bindings, and can run only once.
 */
package com.obvovan.customers.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInfoActivity target;

  @UiThread public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivHeader'", RoundedImageView.class);
    target.acetName = Utils.findRequiredViewAsType(source, R.id.acet_user_name, "field 'acetName'", AppCompatEditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tvGender'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvPhone'", TextView.class);
    target.acetEmail = Utils.findRequiredViewAsType(source, R.id.acet_user_email, "field 'acetEmail'", AppCompatEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_user_info_submit, "field 'btnSubmit'", Button.class);
  }

  @Override public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.acetName = null;
    target.tvGender = null;
    target.tvPhone = null;
    target.acetEmail = null;
    target.btnSubmit = null;

    // The base views are released after this class's own fields.
    super.unbind();
  }
}
