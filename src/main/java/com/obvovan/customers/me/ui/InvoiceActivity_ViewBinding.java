/*
 * Wires InvoiceActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each field by id and checks its type, and unbind nulls the same fields
 * before handing off to the base binding for the inherited ones.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.InvoiceChildLayout;

public class InvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvoiceActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message, so a layout change fails here rather than later.
    target.ivPrivate = Utils.findRequiredViewAsType(source, R.id.iv_invoice_private, "field 'ivPrivate'", ImageView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_invoice_company, "field 'ivCompany'", ImageView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_invoice_company, "field 'llCompany'", LinearLayout.class);
    target.llPrivate = Utils.findRequiredViewAsType(source, R.id.ll_invoice_private, "field 'llPrivate'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_invoice_more, "field 'tvMore'", TextView.class);
    target.tvMoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_invoice_more_desc, "field 'tvMoreDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvPrice'", TextView.class);
    target.iclCompany = Utils.findRequiredViewAsType(source, R.id.icl_company, "field 'iclCompany'", InvoiceChildLayout.class);
    target.iclNumber = Utils.findRequiredViewAsType(source, R.id.icl_number, "field 'iclNumber'", InvoiceChildLayout.class);
    target.iclPhone = Utils.findRequiredViewAsType(source, R.id.icl_phone, "field 'iclPhone'", InvoiceChildLayout.class);
    target.iclEmail = Utils.findRequiredViewAsType(source, R.id.icl_email, "field 'iclEmail'", InvoiceChildLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrivate = null;
    target.ivCompany = null;
    target.llCompany = null;
    target.llPrivate = null;
    target.tvMore = null;
    target.tvMoreDesc = null;
    target.tvPrice = null;
    target.iclCompany = null;
    target.iclNumber = null;
    target.iclPhone = null;
    target.iclEmail = null;

    // The base class releases its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
