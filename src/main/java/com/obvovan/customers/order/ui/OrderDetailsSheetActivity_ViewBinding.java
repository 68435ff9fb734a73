/*
 * Looks up the order detail screen's views by id in the given root view and stores each in a field
 * of OrderDetailsSheetActivity, after the parent binding has done its part. Each lookup fails if
 * the id is missing or the view has another type, so the layout must contain every id listed here.
 * unbind clears these fields first and then lets the parent clear its own. The one-argument
 * constructor searches from the window's decor view, so it works only after the content view is
 * set.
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
import com.obvovan.customers.widget.SheetTotalChildLayout;
import com.obvovan.customers.widget.WorkerInfoChildLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsSheetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind knows which activity to clear; it becomes null after unbind.
   */
  private OrderDetailsSheetActivity target;

  public OrderDetailsSheetActivity_ViewBinding(OrderDetailsSheetActivity target) {
    // The decor view is the top of the window, so the search covers the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsSheetActivity_ViewBinding(OrderDetailsSheetActivity target, View source) {
    // The parent binds its own fields first, from the same root.
    super(target, source);

    this.target = target;

    // Each call checks both that the id is present and that the view casts to the stated class;
    // the quoted field name appears in the error if either check fails.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_sheet, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvInstall = Utils.findRequiredViewAsType(source, R.id.rv_sheet_install, "field 'rvInstall'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_sheet_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_sheet_date, "field 'tvDate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_sheet_phone, "field 'tvPhone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_order_call, "field 'ivPhone'", ImageView.class);
    target.tvOrderMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tvOrderMessage'", TextView.class);
    target.tvOrderMsgNums = Utils.findRequiredViewAsType(source, R.id.tv_message_nums, "field 'tvOrderMsgNums'", TextView.class);
    // stcl and the wicl fields use the app's own widget classes, so the layout must declare those
    // classes at these ids or the cast check fails.
    target.stcl = Utils.findRequiredViewAsType(source, R.id.stcl_total_child, "field 'stcl'", SheetTotalChildLayout.class);
    target.clDriver = Utils.findRequiredViewAsType(source, R.id.cl_order_details_driver, "field 'clDriver'", ConstraintLayout.class);
    // This view must be a RoundedImageView from that library; a plain ImageView at this id fails
    // the type check.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_driver_header, "field 'roundedImageView'", RoundedImageView.class);
    target.tvLev = Utils.findRequiredViewAsType(source, R.id.tv_driver_lev, "field 'tvLev'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_number, "field 'tvDriverCarNumber'", TextView.class);
    target.tvServiceNums = Utils.findRequiredViewAsType(source, R.id.tv_service_nums, "field 'tvServiceNums'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_driver_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeDate = Utils.findRequiredViewAsType(source, R.id.tv_driver_type_date, "field 'tvTypeDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_total_pay, "field 'tvPayType'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_order_total_pay, "field 'ivPayType'", ImageView.class);
    target.clCurrency = Utils.findRequiredViewAsType(source, R.id.cl_order_details_currency, "field 'clCurrency'", ConstraintLayout.class);
    target.clWorkerInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_details_worker_info, "field 'clWorkerInfo'", ConstraintLayout.class);
    target.wiclDate = Utils.findRequiredViewAsType(source, R.id.wicl_date, "field 'wiclDate'", WorkerInfoChildLayout.class);
    target.wiclAddress = Utils.findRequiredViewAsType(source, R.id.wicl_address, "field 'wiclAddress'", WorkerInfoChildLayout.class);
    target.wiclHours = Utils.findRequiredViewAsType(source, R.id.wicl_hours, "field 'wiclHours'", WorkerInfoChildLayout.class);
    target.wiclPeoples = Utils.findRequiredViewAsType(source, R.id.wicl_peoples, "field 'wiclPeoples'", WorkerInfoChildLayout.class);
    // rvCost is a second RecyclerView besides rvInstall; each is bound to its own id, so the two
    // lists are distinct views.
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_sheet_cost, "field 'rvCost'", RecyclerView.class);
    target.llWorker = Utils.findRequiredViewAsType(source, R.id.ll_order_worker, "field 'llWorker'", LinearLayout.class);
    target.wiclPrice = Utils.findRequiredViewAsType(source, R.id.wicl_worker_price, "field 'wiclPrice'", WorkerInfoChildLayout.class);
    target.wiclTotal = Utils.findRequiredViewAsType(source, R.id.wicl_worker_total, "field 'wiclTotal'", WorkerInfoChildLayout.class);
    target.clCarInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_sheet_carinfo, "field 'clCarInfo'", ConstraintLayout.class);
    target.ivCarPicture = Utils.findRequiredViewAsType(source, R.id.iv_sheet_car_picture, "field 'ivCarPicture'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_sheet_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarDesc = Utils.findRequiredViewAsType(source, R.id.tv_sheet_car_desc, "field 'tvCarDesc'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_sheet_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_sheet_order_number, "field 'tvOrderNo'", TextView.class);
    // The last two fields are both plain TextViews, so a layout swapping them for another view
    // type breaks binding here.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_submit_cancle, "field 'tvCancle'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_submit_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and nulls the target before clearing, so a repeated call throws instead of clearing
    // twice.
    OrderDetailsSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; the activity's other fields are left as
    // they are.
    target.smartRefreshLayout = null;
    target.rvInstall = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.tvOrderMessage = null;
    target.tvOrderMsgNums = null;
    target.stcl = null;
    target.clDriver = null;
    target.roundedImageView = null;
    target.tvLev = null;
    target.tvDriverName = null;
    target.tvDriverCarNumber = null;
    target.tvServiceNums = null;
    target.tvTypeName = null;
    target.tvTypeDate = null;
    target.tvPayType = null;
    target.ivPayType = null;
    target.clCurrency = null;
    target.clWorkerInfo = null;
    target.wiclDate = null;
    target.wiclAddress = null;
    target.wiclHours = null;
    target.wiclPeoples = null;
    target.rvCost = null;
    target.llWorker = null;
    target.wiclPrice = null;
    target.wiclTotal = null;
    target.clCarInfo = null;
    target.ivCarPicture = null;
    target.tvCarName = null;
    target.tvCarDesc = null;
    target.tvRemark = null;
    target.tvOrderNo = null;
    target.tvCancle = null;
    target.tvPay = null;

    // The parent clears its own fields last, after this class has released the activity's fields.
    super.unbind();
  }
}
