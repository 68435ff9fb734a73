/*
 * Binds the search screen's views to fields of a SearchActivity and clears them again. The base
 * binding runs first, and then each view is looked up by id in the given root. Unbind nulls the
 * same fields before delegating to the base class, so an activity is bound once and unbound once.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.pinyin.SideBar;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id below must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The base class binds its own fields from the same root before the fields below.
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the named class;
    // the quoted string names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_search, "field 'mMapView'", MapView.class);
    target.acetSearch = Utils.findRequiredViewAsType(source, R.id.acet_search, "field 'acetSearch'", AppCompatEditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_search_city, "field 'llCity'", LinearLayout.class);
    target.acetCity = Utils.findRequiredViewAsType(source, R.id.acet_search_city, "field 'acetCity'", AppCompatEditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_search_city, "field 'tvCity'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_search_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvInstall = Utils.findRequiredViewAsType(source, R.id.tv_search_install, "field 'tvInstall'", TextView.class);
    target.acetDesc = Utils.findRequiredViewAsType(source, R.id.acet_search_desc, "field 'acetDesc'", AppCompatEditText.class);
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_search_phone, "field 'acetPhone'", AppCompatEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvAddress'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_searc_cancle, "field 'tvCancle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_search_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity holds no views after unbinding.
    target.mMapView = null;
    target.acetSearch = null;
    target.rvSearch = null;
    target.rvCity = null;
    target.sideBar = null;
    target.llCity = null;
    target.acetCity = null;
    target.tvCity = null;
    target.clBottom = null;
    target.tvInstall = null;
    target.acetDesc = null;
    target.acetPhone = null;
    target.tvAddress = null;
    target.tvCancle = null;
    target.btnSubmit = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
