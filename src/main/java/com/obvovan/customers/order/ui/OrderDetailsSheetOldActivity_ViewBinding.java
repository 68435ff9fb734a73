/*
 * Binds the activity's four view fields to views found under a root view, after the base binding
 * has bound its own fields. unbind clears those four fields and then lets the base binding clear
 * the rest.
 */
package com.obvovan.customers.order.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class OrderDetailsSheetOldActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailsSheetOldActivity target;

  @UiThread
  public OrderDetailsSheetOldActivity_ViewBinding(OrderDetailsSheetOldActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsSheetOldActivity_ViewBinding(OrderDetailsSheetOldActivity target,
      View source) {
    super(target,source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_order_details, "field 'mMapView'", MapView.class);
    target.rvInstall = Utils.findRequiredViewAsType(source, R.id.rv_sheet_install, "field 'rvInstall'", RecyclerView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_sheet_cost, "field 'rvCost'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_details_sheet_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    OrderDetailsSheetOldActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.rvInstall = null;
    target.rvCost = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
