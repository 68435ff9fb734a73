/*
 * Connects CodeActivity's three view fields to views in its layout and releases them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * first runs the base binding, then looks up each view by ID and casts it to the field's type.
 */
package com.obvovan.customers.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.NumberCaptchaInputView;

public class CodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CodeActivity target;

    public CodeActivity_ViewBinding(CodeActivity target) {
        // Uses the whole window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_code_numbers, "field 'tvNumbers'", TextView.class);
        target.nicvCode = Utils.findRequiredViewAsType(source, R.id.nciv_code, "field 'nicvCode'", NumberCaptchaInputView.class);
        target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    }

    @Override
    public void unbind() {
        CodeActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice. The fields are released before the base bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumbers = null;
        target.nicvCode = null;
        target.btnCode = null;

        super.unbind();
    }
}
