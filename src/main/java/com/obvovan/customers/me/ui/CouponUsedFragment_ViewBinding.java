/*
 * Finds the fragment's list, error layout and loading text in its inflated view by id and writes
 * them into its fields. unbind clears those fields and can succeed only once.
 */
package com.obvovan.customers.me.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;

public class CouponUsedFragment_ViewBinding implements Unbinder {
  private CouponUsedFragment target;

  @UiThread
  public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, so the layout must contain all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon_used, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_coupon, "field 'errorLayout'", ErrorLayout.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsedFragment target = this.target;
    // The target was nulled on the first unbind, so any later call fails this check instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorLayout = null;
    target.stvLoading = null;
  }
}
