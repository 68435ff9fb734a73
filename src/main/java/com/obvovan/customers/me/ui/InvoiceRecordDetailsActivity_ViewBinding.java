/*
 * Looks up each view the activity declares with BindView from a root view and stores it in the
 * activity's field; unbind clears those fields again. The base class binds its own views first,
 * through the super constructor. The binding keeps a reference to the activity until unbind, which
 * can run only once.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.InvoiceRecordDetailsChildLayout;

public class InvoiceRecordDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvoiceRecordDetailsActivity target;

  public InvoiceRecordDetailsActivity_ViewBinding(InvoiceRecordDetailsActivity target) {
    // With no root view given, the window's decor view is searched, so it covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceRecordDetailsActivity_ViewBinding(InvoiceRecordDetailsActivity target, View source) {
    // The base class binds the views it declares before this class fills the activity's own
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type, so the layout must contain all fifteen ids.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_incoice_details_header, "field 'clTitle'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_incoice_details_status_name, "field 'tvName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_incoice_details_reason, "field 'tvReason'", TextView.class);
    target.idclHeader = Utils.findRequiredViewAsType(source, R.id.idcl_header, "field 'idclHeader'", InvoiceRecordDetailsChildLayout.class);
    target.idclTaxesIdentity = Utils.findRequiredViewAsType(source, R.id.idcl_taxes_identity, "field 'idclTaxesIdentity'", InvoiceRecordDetailsChildLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.idclCompanyAddress = Utils.findRequiredViewAsType(source, R.id.idcl_company_address, "field 'idclCompanyAddress'", InvoiceRecordDetailsChildLayout.class);
    target.idclCompanyPhone = Utils.findRequiredViewAsType(source, R.id.idcl_company_phone, "field 'idclCompanyPhone'", InvoiceRecordDetailsChildLayout.class);
    target.idclCompanyAccounts = Utils.findRequiredViewAsType(source, R.id.idcl_company_accounts, "field 'idclCompanyAccounts'", InvoiceRecordDetailsChildLayout.class);
    target.idclCompanyAccountBank = Utils.findRequiredViewAsType(source, R.id.idcl_company_accounts_bank, "field 'idclCompanyAccountBank'", InvoiceRecordDetailsChildLayout.class);
    target.idclTotalPrice = Utils.findRequiredViewAsType(source, R.id.idcl_total_price, "field 'idclTotalPrice'", InvoiceRecordDetailsChildLayout.class);
    target.idclDate = Utils.findRequiredViewAsType(source, R.id.idcl_date, "field 'idclDate'", InvoiceRecordDetailsChildLayout.class);
    target.idclRemark = Utils.findRequiredViewAsType(source, R.id.idcl_remark, "field 'idclRemark'", InvoiceRecordDetailsChildLayout.class);
    target.idclPhone = Utils.findRequiredViewAsType(source, R.id.idcl_phone, "field 'idclPhone'", InvoiceRecordDetailsChildLayout.class);
    target.idclEmail = Utils.findRequiredViewAsType(source, R.id.idcl_email, "field 'idclEmail'", InvoiceRecordDetailsChildLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceRecordDetailsActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity be collected even though this binding object
    // may still be held.
    this.target = null;

    target.clTitle = null;
    target.tvName = null;
    target.tvReason = null;
    target.idclHeader = null;
    target.idclTaxesIdentity = null;
    target.llCompany = null;
    target.idclCompanyAddress = null;
    target.idclCompanyPhone = null;
    target.idclCompanyAccounts = null;
    target.idclCompanyAccountBank = null;
    target.idclTotalPrice = null;
    target.idclDate = null;
    target.idclRemark = null;
    target.idclPhone = null;
    target.idclEmail = null;

    // The base class clears its own fields after this class has cleared the activity's view
    // fields.
    super.unbind();
  }
}
