/*
 * Finds the five edit fields of the invoice details form by id under a root view and assigns them
 * to the activity, then nulls them on unbind after the base class binding has handled its own
 * views. Unbinding twice throws.
 */
package com.obvovan.customers.me.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class InvoiceMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvoiceMoreActivity target;

  @UiThread
  public InvoiceMoreActivity_ViewBinding(InvoiceMoreActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceMoreActivity_ViewBinding(InvoiceMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view that is not an AppCompatEditText makes this throw with the quoted
    // field name.
    target.acetCompany = Utils.findRequiredViewAsType(source, R.id.acet_company_more, "field 'acetCompany'", AppCompatEditText.class);
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_company_phone, "field 'acetPhone'", AppCompatEditText.class);
    target.acetBank = Utils.findRequiredViewAsType(source, R.id.acet_company_bank, "field 'acetBank'", AppCompatEditText.class);
    target.acetNumber = Utils.findRequiredViewAsType(source, R.id.acet_company_bank_number, "field 'acetNumber'", AppCompatEditText.class);
    target.acetRemarks = Utils.findRequiredViewAsType(source, R.id.acet_company_remarks, "field 'acetRemarks'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    InvoiceMoreActivity target = this.target;
    // The target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetCompany = null;
    target.acetPhone = null;
    target.acetBank = null;
    target.acetNumber = null;
    target.acetRemarks = null;

    // The base class views are released only after this class's own fields.
    super.unbind();
  }
}
