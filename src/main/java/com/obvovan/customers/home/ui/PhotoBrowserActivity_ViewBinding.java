/*
 * Binds the three fields of PhotoBrowserActivity on top of whatever BaseActivity_ViewBinding
 * binds, and releases them in reverse order. The base constructor runs first, and unbind clears
 * this class's fields before handing over to the base unbind.
 */
package com.obvovan.customers.home.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.picture.HackyViewPager;
import com.obvovan.customers.widget.picture.IndicatorContainer;

public class PhotoBrowserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoBrowserActivity target;

  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target) {
    // With no root given, the window's decor view is searched, so every id must be present in the
    // activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target, View source) {
    // The parent constructor must run first, so the base class's fields are bound before this
    // class adds its own.
    super(target, source);

    this.target = target;

    // The background is fetched as a plain View with no class check; the other two lookups also
    // check the view's class.
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'viewIndicator'", IndicatorContainer.class);
  }

  @Override
  public void unbind() {
    PhotoBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackground = null;
    target.viewPager = null;
    target.viewIndicator = null;

    // The base fields are released last, after this class's target reference and its own fields
    // have been cleared.
    super.unbind();
  }
}
