/*
 * Binds the complaint screen's text field and list to the activity's fields after the base binding
 * has run, and clears them again on unbind. The one-argument constructor binds against the
 * window's decor view. unbind may run only once, because a second call finds target already null
 * and throws.
 */
package com.obvovan.customers.me.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;

public class ComplaintActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComplaintActivity target;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails when the layout lacks the id or the view has another type, so the layout
    // must hold both views.
    target.acetComplaint = Utils.findRequiredViewAsType(source, R.id.acet_complaint, "field 'acetComplaint'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_complaint, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetComplaint = null;
    target.recyclerView = null;

    super.unbind();
  }
}
