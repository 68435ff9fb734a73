/*
 * Finds the refresh layout, error layout, list and loading placeholder of the invoice record
 * screen by id under a root view and stores them in the activity, then nulls them on unbind. The
 * base class binding handles its own views first when binding and last when unbinding. A second
 * unbind throws.
 */
package com.obvovan.customers.me.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvoiceRecordActivity target;

  @UiThread
  public InvoiceRecordActivity_ViewBinding(InvoiceRecordActivity target) {
    // Uses the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceRecordActivity_ViewBinding(InvoiceRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if its id is absent or the view has another
    // class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_invoice_record, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_invoice_record, "field 'errorLayout'", ErrorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invoice_record, "field 'recyclerView'", RecyclerView.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
  }

  @Override
  public void unbind() {
    InvoiceRecordActivity target = this.target;
    // Clearing the target makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.errorLayout = null;
    target.recyclerView = null;
    target.stvLoading = null;

    // The base class views are released after the four fields above.
    super.unbind();
  }
}
