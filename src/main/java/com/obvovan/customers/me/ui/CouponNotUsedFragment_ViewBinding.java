/*
 * Looks up five views in a CouponNotUsedFragment's inflated layout by resource id and stores them
 * in the fragment's package-visible fields, then clears those fields again on unbind. The
 * constructor needs the layout to exist already. unbind can succeed only once, because it empties
 * the target and a second call throws.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;

public class CouponNotUsedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks this binding as
   * spent.
   */
  private CouponNotUsedFragment target;

  @UiThread
  public CouponNotUsedFragment_ViewBinding(CouponNotUsedFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class,
    // so a layout missing any of these five fails at bind time rather than later.
    target.acetSearch = Utils.findRequiredViewAsType(source, R.id.acet_coupon_not_used_search, "field 'acetSearch'", AppCompatEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_coupon_not_used_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon_not_used, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_coupon, "field 'errorLayout'", ErrorLayout.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // repeat call hits the check below and throws instead of silently doing nothing.
    CouponNotUsedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.stvLoading = null;
  }
}
