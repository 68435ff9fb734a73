/*
 * Connects CodePhoneActivity's five view fields, the phone and IP inputs, the login button, the
 * password-login text and the agreement checkbox, to views by resource ID, and releases them
 * again. The one-argument constructor searches the activity's window decor view. The other runs
 * the base binding first, then looks up and casts each required view.
 */
package com.obvovan.customers.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class CodePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CodePhoneActivity target;

    public CodePhoneActivity_ViewBinding(CodePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CodePhoneActivity_ViewBinding(CodePhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        // ButterKnife's required lookup throws if an ID is missing from the source or is of a
        // different type, and its message names the field.
        target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_login_phone, "field 'acetPhone'", AppCompatEditText.class);
        target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnCode'", Button.class);
        target.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_pass, "field 'tvAccountLogin'", TextView.class);
        target.acetIp = Utils.findRequiredViewAsType(source, R.id.acet_input_ip, "field 'acetIp'", AppCompatEditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CodePhoneActivity target = this.target;
        // A second unbind throws because target is already null. The fields are cleared before the
        // base class releases its own bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acetPhone = null;
        target.btnCode = null;
        target.tvAccountLogin = null;
        target.acetIp = null;
        target.checkBox = null;

        super.unbind();
    }

}
