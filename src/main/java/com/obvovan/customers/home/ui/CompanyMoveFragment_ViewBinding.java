/*
 * Binds CompanyMoveFragment's view fields to views found under a given root. These cover the
 * refresh layout, app bar, address and floor labels, date row, contact inputs, tabs, two lists and
 * the next button. Unlike the activity bindings, this class implements Unbinder directly with no
 * base class. It has only the two-argument constructor, so the caller must pass the fragment's
 * inflated view as the source. Each lookup throws if the id is missing or the view has another
 * type, and unbind clears every field once.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyMoveFragment_ViewBinding implements Unbinder {
  private CompanyMoveFragment target;

  /**
   * There is no one-argument overload here, so the caller always supplies source, and every id
   * must sit somewhere under it.
   */
  public CompanyMoveFragment_ViewBinding(CompanyMoveFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_car, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_company, "field 'appBarLayout'", AppBarLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_begin_address, "field 'tvAddress'", TextView.class);
    target.tvStoery = Utils.findRequiredViewAsType(source, R.id.tv_begin_stoery, "field 'tvStoery'", TextView.class);
    target.llStoery = Utils.findRequiredViewAsType(source, R.id.ll_begin_stoery, "field 'llStoery'", LinearLayout.class);
    target.clDate = Utils.findRequiredViewAsType(source, R.id.cl_ordinary_date, "field 'clDate'", ConstraintLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_date, "field 'tvDate'", TextView.class);
    target.acetUser = Utils.findRequiredViewAsType(source, R.id.acet_company_user, "field 'acetUser'", AppCompatEditText.class);
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_company_phone, "field 'acetPhone'", AppCompatEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_company, "field 'tabLayout'", TabLayout.class);
    target.rvOrdinary = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvOrdinary'", RecyclerView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_move_address, "field 'rvAddress'", RecyclerView.class);
    // btnNext is looked up as a TextView, so any TextView subclass under this id, including a
    // Button, satisfies the check.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_company_submit, "field 'btnNext'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyMoveFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.tvAddress = null;
    target.tvStoery = null;
    target.llStoery = null;
    target.clDate = null;
    target.tvDate = null;
    target.acetUser = null;
    target.acetPhone = null;
    target.tabLayout = null;
    target.rvOrdinary = null;
    target.rvAddress = null;
    // No super.unbind call follows, since this binding has no parent binding to clear.
    target.btnNext = null;
  }
}
