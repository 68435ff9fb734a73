/*
 * Connects DriverCarInfoActivity's eleven view fields to their layout ids when constructed and
 * sets them back to null in unbind, so the activity's views can only be used between those two
 * calls.
 */
package com.obvovan.customers.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class DriverCarInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DriverCarInfoActivity target;

  public DriverCarInfoActivity_ViewBinding(DriverCarInfoActivity target) {
    // With only the activity given, views are searched for in its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DriverCarInfoActivity_ViewBinding(DriverCarInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another class, naming the
    // field in the message.
    target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_car_info_back, "field 'clBack'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_car_info_back, "field 'ivBack'", ImageView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.iv_driver_header, "field 'rivHeader'", RoundedImageView.class);
    target.tvLev = Utils.findRequiredViewAsType(source, R.id.tv_driver_lev, "field 'tvLev'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_number, "field 'tvDriverCarNumber'", TextView.class);
    target.tvServiceNums = Utils.findRequiredViewAsType(source, R.id.tv_service_nums, "field 'tvServiceNums'", TextView.class);
    target.tvCarAuth = Utils.findRequiredViewAsType(source, R.id.tv_car_info_auth_title, "field 'tvCarAuth'", TextView.class);
    target.roundedImageView1 = Utils.findRequiredViewAsType(source, R.id.riv_picture1, "field 'roundedImageView1'", RoundedImageView.class);
    target.roundedImageView2 = Utils.findRequiredViewAsType(source, R.id.riv_picture2, "field 'roundedImageView2'", RoundedImageView.class);
    target.roundedImageView3 = Utils.findRequiredViewAsType(source, R.id.riv_picture3, "field 'roundedImageView3'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    DriverCarInfoActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity object from holding on to its views after
    // unbind.
    target.clBack = null;
    target.ivBack = null;
    target.rivHeader = null;
    target.tvLev = null;
    target.tvDriverName = null;
    target.tvDriverCarNumber = null;
    target.tvServiceNums = null;
    target.tvCarAuth = null;
    target.roundedImageView1 = null;
    target.roundedImageView2 = null;
    target.roundedImageView3 = null;

    // The parent binding is released last, after this class's fields.
    super.unbind();
  }
}
