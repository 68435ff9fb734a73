/*
 * Connects the activity's bound view fields to their views in the layout and clears them again.
 * The constructor looks up each id under a root view and stores it in the matching activity field,
 * after the base class has bound its own views. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls the same fields and then lets the base class release its
 * own bindings.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.popoup.ConfirmArtificialChildLayout;

public class ConfirmArtificialActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as released.
   */
  private ConfirmArtificialActivity target;

  @UiThread
  public ConfirmArtificialActivity_ViewBinding(ConfirmArtificialActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmArtificialActivity_ViewBinding(ConfirmArtificialActivity target, View source) {
    // The base bindings come first, before this class sets its own fields.
    super(target, source);

    this.target = target;

    // ButterKnife throws if the id is missing or the view has another type; the quoted field name
    // appears in that error message.
    target.caclDate = Utils.findRequiredViewAsType(source, R.id.cacl_date, "field 'caclDate'", ConfirmArtificialChildLayout.class);
    target.caclAddress = Utils.findRequiredViewAsType(source, R.id.cacl_address, "field 'caclAddress'", ConfirmArtificialChildLayout.class);
    target.caclWorksTime = Utils.findRequiredViewAsType(source, R.id.cacl_works_time, "field 'caclWorksTime'", ConfirmArtificialChildLayout.class);
    target.caclPersonnels = Utils.findRequiredViewAsType(source, R.id.cacl_personnels, "field 'caclPersonnels'", ConfirmArtificialChildLayout.class);
    target.caclWorks = Utils.findRequiredViewAsType(source, R.id.cacl_works, "field 'caclWorks'", ConfirmArtificialChildLayout.class);
    target.caclTotal = Utils.findRequiredViewAsType(source, R.id.cacl_total, "field 'caclTotal'", ConfirmArtificialChildLayout.class);
    target.caclPayDate = Utils.findRequiredViewAsType(source, R.id.cacl_pay_date, "field 'caclPayDate'", ConfirmArtificialChildLayout.class);
    target.caclPayType = Utils.findRequiredViewAsType(source, R.id.cacl_pay_type, "field 'caclPayType'", ConfirmArtificialChildLayout.class);
    target.caclOrder = Utils.findRequiredViewAsType(source, R.id.cacl_order, "field 'caclOrder'", ConfirmArtificialChildLayout.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_deposit, "field 'tvDeposit'", TextView.class);
    target.acetRemarks = Utils.findRequiredViewAsType(source, R.id.acet_confirm_remarks, "field 'acetRemarks'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ConfirmArtificialActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caclDate = null;
    target.caclAddress = null;
    target.caclWorksTime = null;
    target.caclPersonnels = null;
    target.caclWorks = null;
    target.caclTotal = null;
    target.caclPayDate = null;
    target.caclPayType = null;
    target.caclOrder = null;
    target.tvDeposit = null;
    target.acetRemarks = null;

    // Called last so the base class releases its own bindings after this class's fields are
    // cleared.
    super.unbind();
  }
}
