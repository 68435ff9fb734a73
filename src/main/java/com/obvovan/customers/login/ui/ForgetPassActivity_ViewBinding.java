/*
 * Binds ForgetPassActivity's seven view fields to layout views by id and clears them again on
 * unbind. Utils.findRequiredViewAsType throws an exception naming the field when an id is missing
 * or has another view type, so layout and field types must agree.
 */
package com.obvovan.customers.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class ForgetPassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPassActivity target;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_login_phone, "field 'acetPhone'", AppCompatEditText.class);
    target.acetCode = Utils.findRequiredViewAsType(source, R.id.acet_forget_code, "field 'acetCode'", AppCompatEditText.class);
    target.clPassAgin = Utils.findRequiredViewAsType(source, R.id.cl_forget_pass_agin, "field 'clPassAgin'", ConstraintLayout.class);
    target.acetPassAgin = Utils.findRequiredViewAsType(source, R.id.acet_forget_pass_agin, "field 'acetPassAgin'", AppCompatEditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_code, "field 'tvCode'", TextView.class);
    target.acetPass = Utils.findRequiredViewAsType(source, R.id.acet_forget_pass, "field 'acetPass'", AppCompatEditText.class);
    target.btnPass = Utils.findRequiredViewAsType(source, R.id.btn_forget_pass, "field 'btnPass'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second unbind is rejected rather than ignored; target is nulled first so that the check
    // catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetPhone = null;
    target.acetCode = null;
    target.clPassAgin = null;
    target.acetPassAgin = null;
    target.tvCode = null;
    target.acetPass = null;
    target.btnPass = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
