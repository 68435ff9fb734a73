/*
 * Binds five views of the splash layout into fields of a SplashActivity and releases them again,
 * on top of the bindings the base class makes. The one-argument constructor binds against the
 * activity window's decor view, and the two-argument one looks each id up under the given root.
 * unbind may run only once after binding, because a second call finds the target already cleared
 * and throws.
 */
package com.obvovan.customers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.zhouwei.mzbanner.MZBannerView;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under the source or the view has another type, and
    // the quoted text names the field in that error.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.bannner_splash, "field 'mzBannerView'", MZBannerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_splash_submit, "field 'tvSubmit'", TextView.class);
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
    target.clPermission = Utils.findRequiredViewAsType(source, R.id.cl_permission, "field 'clPermission'", ConstraintLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_splash_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind fails at the null check
    // above.
    this.target = null;

    target.mzBannerView = null;
    target.tvSubmit = null;
    target.clBanner = null;
    target.clPermission = null;
    target.tvTips = null;

    super.unbind();
  }
}
