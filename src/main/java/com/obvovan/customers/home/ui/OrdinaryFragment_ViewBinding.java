/*
 * Fills OrdinaryFragment's tab strip and pager fields from its layout, and nulls both fields again
 * on unbind.
 */
package com.obvovan.customers.home.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrdinaryFragment_ViewBinding implements Unbinder {
  private OrdinaryFragment target;

  public OrdinaryFragment_ViewBinding(OrdinaryFragment target, View source) {
    this.target = target;

    // Either lookup throws IllegalStateException if its id is missing or the view has another
    // class.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.cvp_ordinary, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrdinaryFragment target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
