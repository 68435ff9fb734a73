/*
 * Looks up twenty views of OrderAirDetailsActivity by id, stores them in its fields, and sets the
 * same twenty fields to null in unbind. The lookup root is the window's decor view unless a view
 * is passed. The base binding runs first, so its own views are bound before these.
 */
package com.obvovan.customers.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAirDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderAirDetailsActivity target;

  public OrderAirDetailsActivity_ViewBinding(OrderAirDetailsActivity target) {
    // Uses the window's decor view, so the activity's layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAirDetailsActivity_ViewBinding(OrderAirDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each call throws if the id is missing or the view cannot be cast to the given class, and the
    // message names the field. Several field names differ from their ids; for example, tvTypeName
    // reads tv_master_worker_move_name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order_air, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_master_worker_move_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeDate = Utils.findRequiredViewAsType(source, R.id.tv_master_worker_move_date, "field 'tvTypeDate'", TextView.class);
    target.clDriver = Utils.findRequiredViewAsType(source, R.id.cl_master_worker, "field 'clDriver'", ConstraintLayout.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_master_worker_info_header, "field 'roundedImageView'", RoundedImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_master_worker_info_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_master_worker_info_phone, "field 'tvDriverPhone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_master_worker_info_call, "field 'ivPhone'", ImageView.class);
    // Two RecyclerViews are bound here, rvInstall to rv_air_address and rvCost to
    // rv_air_cost_detailed, and no adapters are set on them.
    target.rvInstall = Utils.findRequiredViewAsType(source, R.id.rv_air_address, "field 'rvInstall'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_air_address_date, "field 'tvDate'", TextView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_air_cost_detailed, "field 'rvCost'", RecyclerView.class);
    // The two fee rows, llOtherFee and llOtherPrice, are bound as LinearLayouts with separate ids.
    target.llOtherFee = Utils.findRequiredViewAsType(source, R.id.ll_air_other_fee, "field 'llOtherFee'", LinearLayout.class);
    target.llOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_other_price, "field 'llOtherPrice'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_air_cost_detailed_total, "field 'tvTotalPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_air_order_order_number, "field 'tvOrderNo'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_air_remark, "field 'tvRemark'", TextView.class);
    // The last four fields come from the total-pay ids and from the submit id tv_air_submit_pay.
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_date, "field 'tvPayDate'", TextView.class);
    target.ivTotalPay = Utils.findRequiredViewAsType(source, R.id.iv_total_pay, "field 'ivTotalPay'", ImageView.class);
    target.tvTotaPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotaPay'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_air_submit_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAirDetailsActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here in the same order, so adding a binding
    // means adding a line to both lists.
    target.smartRefreshLayout = null;
    target.tvTypeName = null;
    target.tvTypeDate = null;
    target.clDriver = null;
    target.roundedImageView = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.ivPhone = null;
    target.rvInstall = null;
    target.tvDate = null;
    target.rvCost = null;
    target.llOtherFee = null;
    target.llOtherPrice = null;
    target.tvTotalPrice = null;
    target.tvOrderNo = null;
    target.tvRemark = null;
    target.tvPayDate = null;
    target.ivTotalPay = null;
    target.tvTotaPay = null;
    target.tvPay = null;

    // The parent binding is released only after this class's own fields.
    super.unbind();
  }
}
