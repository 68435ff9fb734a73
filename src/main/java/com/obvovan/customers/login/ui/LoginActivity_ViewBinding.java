/*
 * Binds LoginActivity's four view fields by id and clears them on unbind; a missing id or a wrong
 * view type makes findRequiredViewAsType throw an exception naming the field.
 */
package com.obvovan.customers.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_login_phone, "field 'acetPhone'", AppCompatEditText.class);
    target.acetPass = Utils.findRequiredViewAsType(source, R.id.acet_login_pass, "field 'acetPass'", AppCompatEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Target is nulled before the fields are, so a second unbind throws instead of running twice;
    // the base class unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetPhone = null;
    target.acetPass = null;
    target.btnLogin = null;
    target.cbLogin = null;

    super.unbind();
  }
}
