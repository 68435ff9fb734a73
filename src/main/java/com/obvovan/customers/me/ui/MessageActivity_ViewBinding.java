/*
 * Binds MessageActivity's tab strip and pager fields by id, after the base binding has run on the
 * same root view. The one-argument constructor uses the window's decor view as that root. unbind
 * clears this class's fields and then calls super.unbind; calling it a second time throws
 * IllegalStateException.
 */
package com.obvovan.customers.me.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.CustomersViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view contains the whole content view, so both ids can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_message, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'mViewPager'", CustomersViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind fails at the check above before super.unbind
    // runs again.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
