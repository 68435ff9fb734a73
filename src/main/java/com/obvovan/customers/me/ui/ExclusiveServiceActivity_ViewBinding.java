/*
 * Binds ExclusiveServiceActivity's five views after the base activity binding has bound its own,
 * and on unbind clears them before handing over to the base. The one-argument constructor binds
 * against the window's decor view, so the activity's content view must already be set.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class ExclusiveServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExclusiveServiceActivity target;

  @UiThread
  public ExclusiveServiceActivity_ViewBinding(ExclusiveServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveServiceActivity_ViewBinding(ExclusiveServiceActivity target, View source) {
    // The base binding runs first on the same source, so its views are in place before this class
    // looks up its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_exclusive_bg, "field 'imageView'", ImageView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_exclusive_header, "field 'roundedImageView'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_service_position, "field 'tvPosition'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_call, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    // The subclass fields are cleared and its target nulled before super.unbind, so a second call
    // throws here without reaching the base class.
    ExclusiveServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.roundedImageView = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvCall = null;

    super.unbind();
  }
}
