/*
 * Binds ConfirmOrderActivity's eleven view fields to their layout views by id and sets them back
 * to null on unbind. The one-argument constructor looks the views up in the window's decor view.
 * Each lookup throws, naming the quoted field, when the view is missing or has another type.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.MyWebView;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    // The base class binds the inherited views before this class binds its own.
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_confirm_car_picture, "field 'imageView'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarDesc = Utils.findRequiredViewAsType(source, R.id.tv_confirm_car_desc, "field 'tvCarDesc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_confirm_date, "field 'tvDate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_phone, "field 'tvPhone'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_deposit, "field 'tvDeposit'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwv_confirm_explain_content, "field 'mWebView'", MyWebView.class);
    target.acetRemarks = Utils.findRequiredViewAsType(source, R.id.acet_confirm_remarks, "field 'acetRemarks'", AppCompatEditText.class);
    target.rvInstall = Utils.findRequiredViewAsType(source, R.id.rv_confirm_install, "field 'rvInstall'", RecyclerView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_confirm_cost, "field 'rvCost'", RecyclerView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_discount_desc, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvCarName = null;
    target.tvCarDesc = null;
    target.tvDate = null;
    target.tvPhone = null;
    target.tvDeposit = null;
    target.mWebView = null;
    target.acetRemarks = null;
    target.rvInstall = null;
    target.rvCost = null;
    target.tvDiscount = null;

    // Base-class bindings are released after this class's fields.
    super.unbind();
  }
}
