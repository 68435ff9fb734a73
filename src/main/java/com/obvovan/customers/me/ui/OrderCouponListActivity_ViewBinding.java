/*
 * Binds the coupon list screen's RecyclerView to its field after the base binding and clears it on
 * unbind; the one-argument constructor binds against the window's decor view, and a second unbind
 * throws because target is already null.
 */
package com.obvovan.customers.me.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class OrderCouponListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCouponListActivity target;

  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCouponListActivity_ViewBinding(OrderCouponListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if rv_order_conpon is missing or not a RecyclerView, so the layout must contain it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_conpon, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
