/*
 * Looks up the eight views of the invoice manager screen by id under a root view and stores them
 * in the activity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor uses the window's decor view as the root, and the base binding binds its own views
 * before these. A binding can be cleared only once, because unbind drops its target reference and
 * a second call finds it null and throws.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvoiceManagerActivity target;

  @UiThread
  public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target) {
    // The whole window is the search root, so the content view must already be set or every lookup
    // below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target, View source) {
    // The base class binds the shared views from the same root before this class fills in its own
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view is not of the given class, so the layout must hold all eight ids.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_invoice, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_invoice, "field 'errorLayout'", ErrorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invoice_manager, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_manager, "field 'checkBox'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_invoice_manager_total, "field 'tvTotal'", TextView.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_manager_title, "field 'tvTitle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_manager, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    InvoiceManagerActivity target = this.target;
    // Calling unbind a second time ends here with an exception instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the activity drop them after teardown, and any code that touches
    // these fields afterwards sees null.
    target.smartRefreshLayout = null;
    target.errorLayout = null;
    target.recyclerView = null;
    target.checkBox = null;
    target.tvTotal = null;
    target.stvLoading = null;
    target.tvTitle = null;
    target.btnSubmit = null;

    // The base class clears its views only after this class has cleared its own.
    super.unbind();
  }
}
