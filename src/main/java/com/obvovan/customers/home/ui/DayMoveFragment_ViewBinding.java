/*
 * Binds the views of the day-move layout to fields of a DayMoveFragment, and clears them again on
 * unbind. The constructor looks up each view by id in the given root view and assigns it straight
 * into the fragment's package-visible fields. After that, the fragment can use them without
 * calling findViewById. unbind() sets all those fields to null and drops the target, so the
 * binding can be cleared only once.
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
import com.obvovan.customers.widget.FlowLayout;
import com.obvovan.customers.widget.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DayMoveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in. It is set to null by unbind(), and that null
   * is what marks the bindings as already cleared.
   */
  private DayMoveFragment target;

  /**
   * Every id below must exist in the view tree under source. In Butter Knife, a required lookup
   * that finds no view, or finds one of the wrong type, throws IllegalStateException using the
   * quoted field description.
   */
  public DayMoveFragment_ViewBinding(DayMoveFragment target, View source) {
    this.target = target;

    // The SmartRefreshLayout comes from the srl_car id, not from an id named after this screen.
    // The layout must therefore define that id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_car, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_day_move, "field 'appBarLayout'", AppBarLayout.class);
    target.slAll = Utils.findRequiredViewAsType(source, R.id.sl_move_all, "field 'slAll'", ShadowLayout.class);
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_move_all, "field 'clAll'", ConstraintLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_move_all_title, "field 'tvAll'", TextView.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_move_all, "field 'flAll'", FlowLayout.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_move_all_select, "field 'ivAllSelect'", ImageView.class);
    // Uses the untyped lookup, so the field receives a plain View with no cast. The same holds for
    // vHalf.
    target.vAll = Utils.findRequiredView(source, R.id.v_move_all_bg, "field 'vAll'");
    // The half group mirrors the all group just above: shadow, container, title, flow layout,
    // select icon and background view. The two groups use parallel ids.
    target.slHalf = Utils.findRequiredViewAsType(source, R.id.sl_move_half, "field 'slHalf'", ShadowLayout.class);
    target.clHalf = Utils.findRequiredViewAsType(source, R.id.cl_move_half, "field 'clHalf'", ConstraintLayout.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tv_move_half_title, "field 'tvHalf'", TextView.class);
    target.flHalf = Utils.findRequiredViewAsType(source, R.id.fl_move_half, "field 'flHalf'", FlowLayout.class);
    target.ivHalfSelect = Utils.findRequiredViewAsType(source, R.id.iv_move_half_select, "field 'ivHalfSelect'", ImageView.class);
    target.vHalf = Utils.findRequiredView(source, R.id.v_move_half_bg, "field 'vHalf'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_begin_address, "field 'tvAddress'", TextView.class);
    target.tvStoery = Utils.findRequiredViewAsType(source, R.id.tv_begin_stoery, "field 'tvStoery'", TextView.class);
    target.llStoery = Utils.findRequiredViewAsType(source, R.id.ll_begin_stoery, "field 'llStoery'", LinearLayout.class);

    // These three fields keep the snake_case names of their ids. The quoted descriptions must
    // match them for the lookup error messages to name the right field.
    target.tv_overstep_price = Utils.findRequiredViewAsType(source, R.id.tv_overstep_price, "field 'tv_overstep_price'", TextView.class);
    target.tv_move_all_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_move_all_price_unit, "field 'tv_move_all_price_unit'", TextView.class);
    target.tv_move_half_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_move_half_price_unit, "field 'tv_move_half_price_unit'", TextView.class);

    // The field names differ from their ids here: tvDayPrice is bound to tv_move_all_price, and
    // tvHalfPrice to tv_move_half_price.
    target.tvDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_move_all_price, "field 'tvDayPrice'", TextView.class);
    target.tvHalfPrice = Utils.findRequiredViewAsType(source, R.id.tv_move_half_price, "field 'tvHalfPrice'", TextView.class);

    // The remaining ids mix the day_move, ordinary and move prefixes. Each field depends on the
    // layout defining its own id.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_day_move_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_date, "field 'tvDate'", TextView.class);
    target.clDate = Utils.findRequiredViewAsType(source, R.id.cl_ordinary_date_select, "field 'clDate'", ConstraintLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_additional_desc, "field 'tvDesc'", TextView.class);
    target.tvServiceDetails = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_details, "field 'tvServiceDetails'", TextView.class);
    target.clAdditional = Utils.findRequiredViewAsType(source, R.id.cl_additional, "field 'clAdditional'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_day_move, "field 'tabLayout'", TabLayout.class);
    target.rvOrdinary = Utils.findRequiredViewAsType(source, R.id.rv_day_move, "field 'rvOrdinary'", RecyclerView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_move_address, "field 'rvAddress'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_day_move_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so that clearing this.target does not stop the fields
    // below from being nulled.
    DayMoveFragment target = this.target;
    // A second unbind() call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, in the same order, so the fragment keeps no
    // references to views of a destroyed layout.
    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.slAll = null;
    target.clAll = null;
    target.tvAll = null;
    target.flAll = null;
    target.ivAllSelect = null;
    target.vAll = null;
    target.slHalf = null;
    target.clHalf = null;
    target.tvHalf = null;
    target.flHalf = null;
    target.ivHalfSelect = null;
    target.vHalf = null;
    target.tvAddress = null;
    target.tvStoery = null;
    target.llStoery = null;

    target.tv_overstep_price = null;
    target.tv_move_all_price_unit = null;
    target.tv_move_half_price_unit = null;

    target.tvDayPrice = null;
    target.tvHalfPrice = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.clDate = null;
    target.tvDesc = null;
    target.tvServiceDetails = null;
    target.clAdditional = null;
    target.tabLayout = null;
    target.rvOrdinary = null;
    target.rvAddress = null;
    target.btnNext = null;
  }
}
