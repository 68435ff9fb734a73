/*
 * Binds the six views of the home layout to fields of a HomeFragment, using Butter Knife's
 * required lookups, and nulls them again on unbind. Each id must exist in the source view tree. A
 * missing view or a wrong type makes construction throw. unbind() can succeed only once, because
 * the cleared target is what marks the bindings as gone.
 */
package com.obvovan.customers.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that was bound. It is null after unbind(), and that null is what the guard
   * there checks.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tvCity'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mindicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.cvp_home, "field 'mViewPager'", ViewPager.class);
    target.clHomeBar = Utils.findRequiredViewAsType(source, R.id.cl_home_bar, "field 'clHomeBar'", ConstraintLayout.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
    target.fabHome = Utils.findRequiredViewAsType(source, R.id.fab_home, "field 'fabHome'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind() throws here, instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so the fragment keeps no views once its
    // layout is gone.
    target.tvCity = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.clHomeBar = null;
    target.stvLoading = null;
    target.fabHome = null;
  }
}
