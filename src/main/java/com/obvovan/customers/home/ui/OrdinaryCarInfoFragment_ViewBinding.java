/*
 * Connects an OrdinaryCarInfoFragment to the twenty-two views of its layout and later releases
 * them. The constructor resolves each view by resource id inside the given root, checks its class
 * and assigns it to the fragment field of matching name. unbind marks the binding as finished and
 * then nulls every one of those fields. Construction must come first, and unbind can only run
 * once.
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
import com.obvovan.customers.widget.CarDescLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Non-null from construction until unbind; unbind uses the null state to reject a second call.
 */
public class OrdinaryCarInfoFragment_ViewBinding implements Unbinder {
  private OrdinaryCarInfoFragment target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field if its id is missing from
   * source or the view has a different class. The order of the assignments below does not matter,
   * because each one touches its own field only.
   */
  public OrdinaryCarInfoFragment_ViewBinding(OrdinaryCarInfoFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_car, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_child, "field 'appBarLayout'", AppBarLayout.class);
    // The picture, weight and volume views and the custom CarDescLayout are the fields this layout
    // has in addition to those bound for the artificial variant.
    target.ivCarPicture = Utils.findRequiredViewAsType(source, R.id.iv_car_picture, "field 'ivCarPicture'", ImageView.class);
    target.tvCarHeft = Utils.findRequiredViewAsType(source, R.id.tv_car_heft, "field 'tvCarHeft'", TextView.class);
    target.tvCarVolume = Utils.findRequiredViewAsType(source, R.id.tv_car_volume, "field 'tvCarVolume'", TextView.class);
    target.carDescLayout = Utils.findRequiredViewAsType(source, R.id.cdl_car_details, "field 'carDescLayout'", CarDescLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_price, "field 'tvPrice'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_begin_address, "field 'tvAddress'", TextView.class);
    target.tvStoery = Utils.findRequiredViewAsType(source, R.id.tv_begin_stoery, "field 'tvStoery'", TextView.class);
    target.llStoery = Utils.findRequiredViewAsType(source, R.id.ll_begin_stoery, "field 'llStoery'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_date, "field 'tvDate'", TextView.class);
    // This fragment's clDate comes from cl_ordinary_date_select, while the artificial variant
    // fills a field of the same name from a different id.
    target.clDate = Utils.findRequiredViewAsType(source, R.id.cl_ordinary_date_select, "field 'clDate'", ConstraintLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_additional_desc, "field 'tvDesc'", TextView.class);
    target.tvServiceDetails = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_details, "field 'tvServiceDetails'", TextView.class);
    target.clAdditional = Utils.findRequiredViewAsType(source, R.id.cl_additional, "field 'clAdditional'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvOrdinary = Utils.findRequiredViewAsType(source, R.id.rv_ordinary, "field 'rvOrdinary'", RecyclerView.class);
    // A second RecyclerView, separate from rvOrdinary, is looked up from its own id, so the layout
    // needs both lists.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_move_address, "field 'rvAddress'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_ordinary_next, "field 'btnNext'", Button.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.banner_client_home, "field 'mzBannerView'", MZBannerView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_to_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the field can be cleared before the views are
    // nulled.
    OrdinaryCarInfoFragment target = this.target;
    // A repeated call ends here with an exception rather than nulling fields on a fragment that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any bound view, so code that runs later
    // has to check for null before touching them.
    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.ivCarPicture = null;
    target.tvCarHeft = null;
    target.tvCarVolume = null;
    target.carDescLayout = null;
    target.tvPrice = null;
    target.tvPriceDesc = null;
    target.tvAddress = null;
    target.tvStoery = null;
    target.llStoery = null;
    target.tvDate = null;
    target.clDate = null;
    target.tvDesc = null;
    target.tvServiceDetails = null;
    target.clAdditional = null;
    target.tabLayout = null;
    target.rvOrdinary = null;
    target.rvAddress = null;
    target.btnNext = null;
    target.mzBannerView = null;
    target.tvDetails = null;
  }
}
