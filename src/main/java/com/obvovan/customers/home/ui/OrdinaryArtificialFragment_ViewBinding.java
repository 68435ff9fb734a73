/*
 * Connects an OrdinaryArtificialFragment to the views of its inflated layout and later lets them
 * go. The constructor looks up twenty-one views by resource id inside the given root and stores
 * each one in a field of the fragment. unbind reverses this by nulling the same fields. Those
 * fields are only usable between the two calls, and unbind succeeds once per binding.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the fragment until unbind runs; a null value marks the binding as released, which is how a
 * repeated unbind is detected.
 */
public class OrdinaryArtificialFragment_ViewBinding implements Unbinder {
  private OrdinaryArtificialFragment target;

  /**
   * source must be a root that contains every id listed below. findRequiredViewAsType throws
   * IllegalStateException, with the quoted field text in its message, when an id is absent or the
   * view is not of the requested class, so a layout that lacks any one of these views fails here
   * at once instead of leaving a null field.
   */
  public OrdinaryArtificialFragment_ViewBinding(OrdinaryArtificialFragment target, View source) {
    this.target = target;

    // The refresh and app bar ids are the same ones the car-info binding uses, so both fragment
    // layouts have to define them.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_car, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_child, "field 'appBarLayout'", AppBarLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvUnitDesc = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_unit_desc, "field 'tvUnitDesc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_begin_address, "field 'tvAddress'", TextView.class);
    target.llStoery = Utils.findRequiredViewAsType(source, R.id.ll_begin_stoery, "field 'llStoery'", LinearLayout.class);
    // The date container is looked up under cl_artificial_date, not under the date-select id that
    // the car-info binding uses for its field of the same name.
    target.clDate = Utils.findRequiredViewAsType(source, R.id.cl_artificial_date, "field 'clDate'", ConstraintLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_date, "field 'tvDate'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_ordinary_date_arrow, "field 'ivDate'", ImageView.class);
    target.ivPersonnelReduce = Utils.findRequiredViewAsType(source, R.id.iv_personnel_reduce, "field 'ivPersonnelReduce'", ImageView.class);
    target.ivPersonnelPlus = Utils.findRequiredViewAsType(source, R.id.iv_personnel_plus, "field 'ivPersonnelPlus'", ImageView.class);
    target.ivTimeReduce = Utils.findRequiredViewAsType(source, R.id.iv_time_reduce, "field 'ivTimeReduce'", ImageView.class);
    target.ivTimePlus = Utils.findRequiredViewAsType(source, R.id.iv_time_plus, "field 'ivTimePlus'", ImageView.class);
    target.tvPersonnelNums = Utils.findRequiredViewAsType(source, R.id.tv_personnel_nums, "field 'tvPersonnelNums'", TextView.class);
    target.tvWorksNums = Utils.findRequiredViewAsType(source, R.id.tv_time_nums, "field 'tvWorksNums'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvOrdinary = Utils.findRequiredViewAsType(source, R.id.rv_ordinary, "field 'rvOrdinary'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_ordinary_next, "field 'btnNext'", Button.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.banner_client_home, "field 'mzBannerView'", MZBannerView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_to_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the views below can still be
    // released after the binding is marked as done.
    OrdinaryArtificialFragment target = this.target;
    // A second call finds target null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view tree be collected while the fragment object
    // itself may live on, so fragment code that runs after this point must not assume these fields
    // are set.
    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.tvPrice = null;
    target.tvPriceDesc = null;
    target.tvUnitDesc = null;
    target.tvAddress = null;
    target.llStoery = null;
    target.clDate = null;
    target.tvDate = null;
    target.ivDate = null;
    target.ivPersonnelReduce = null;
    target.ivPersonnelPlus = null;
    target.ivTimeReduce = null;
    target.ivTimePlus = null;
    target.tvPersonnelNums = null;
    target.tvWorksNums = null;
    target.tabLayout = null;
    target.rvOrdinary = null;
    target.btnNext = null;
    target.mzBannerView = null;
    target.tvDetails = null;
  }
}
