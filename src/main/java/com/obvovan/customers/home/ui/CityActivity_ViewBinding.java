/*
 * Binds CityActivity's location label, city grid and shimmer loading text to their layout views by
 * id, and sets them to null on unbind, which may run only once. The base binding handles the
 * inherited fields, binding them first and clearing them last.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;

public class CityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityActivity target;

  public CityActivity_ViewBinding(CityActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(CityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_city_location, "field 'tvLocation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'recyclerView'", RecyclerView.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.recyclerView = null;
    target.stvLoading = null;

    super.unbind();
  }
}
