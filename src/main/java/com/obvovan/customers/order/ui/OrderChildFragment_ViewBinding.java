/*
 * Finds the fragment's four views by id in the given root and stores them in its fields, failing
 * if a view is missing or has another type. unbind clears those fields and can run only once.
 */
package com.obvovan.customers.order.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderChildFragment_ViewBinding implements Unbinder {
  private OrderChildFragment target;

  public OrderChildFragment_ViewBinding(OrderChildFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_order, "field 'errorLayout'", ErrorLayout.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
  }

  @Override
  public void unbind() {
    OrderChildFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvOrder = null;
    target.errorLayout = null;
    target.stvLoading = null;
  }
}
