/*
 * Binds AdditionalServiceActivity's view fields to the views in its layout and releases them
 * again. The one-argument constructor passes the activity's window decor view as the root to
 * search. The two-argument constructor first lets BaseActivity_ViewBinding bind the base fields,
 * then looks up each view by id with Butter Knife's Utils, which throws if a required view is
 * absent or of the wrong type. unbind may be called at most once; afterwards the activity's fields
 * are null.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class AdditionalServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private AdditionalServiceActivity target;

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target) {
    // The decor view contains the activity's whole content layout, so every id below can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted description only appears in the exception message when this lookup fails.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_additional_type, "field 'rvType'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_additional_content, "field 'rvContent'", RecyclerView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_additional_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_additional_box, "field 'ivBox'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_additional_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'tvPrice'", TextView.class);
    target.llBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dialog, "field 'llBottomDialog'", LinearLayout.class);
    target.vBottomDialog = Utils.findRequiredViewAsType(source, R.id.v_bottom_dialog, "field 'vBottomDialog'", TextView.class);
    target.rvInventory = Utils.findRequiredViewAsType(source, R.id.rv_pop_inventory, "field 'rvInventory'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_pop_delete, "field 'tvDelete'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_additional_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AdditionalServiceActivity target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvContent = null;
    target.clBottom = null;
    target.ivBox = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.llBottomDialog = null;
    target.vBottomDialog = null;
    target.rvInventory = null;
    target.tvDelete = null;
    target.btnSubmit = null;

    // The base class clears its own fields last, after this subclass has cleared its fields.
    super.unbind();
  }
}
