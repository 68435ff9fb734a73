/*
 * Binds FeedBackActivity's list, text box and submit button on top of the base activity binding,
 * and clears them on unbind. The one-argument constructor uses the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so the
    // layout must contain all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feed_back, "field 'recyclerView'", RecyclerView.class);
    target.acetFeedBack = Utils.findRequiredViewAsType(source, R.id.acet_feed_back, "field 'acetFeedBack'", AppCompatEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_invoice_more_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before super.unbind runs, so a repeat call throws here before reaching
    // the base class.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.acetFeedBack = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
