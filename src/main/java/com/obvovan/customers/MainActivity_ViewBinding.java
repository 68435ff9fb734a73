package com.obvovan.customers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.NoSlidingViewPager;

/**
 * Binds the tab pager and the bottom bar of MainActivity; unbind clears them again.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.noSlidingViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_list_top, "field 'noSlidingViewPager'", NoSlidingViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_index_bottom_bar_home_image, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_index_bottom_bar_home, "field 'tvHome'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_index_bottom_bar_order_image, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_index_bottom_bar_order, "field 'tvOrder'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_index_bottom_bar_me_image, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_index_bottom_bar_me, "field 'tvMe'", TextView.class);
    target.clMian = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMian'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noSlidingViewPager = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.ivMe = null;
    target.tvMe = null;
    target.clMian = null;

    super.unbind();
  }
}
