/*
 * Binds the comment list activity's four views by id, searching the window's decor view unless
 * another root is passed, and clears those fields again in unbind.
 */
package com.obvovan.customers.order.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentListActivity target;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_comments, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_comments, "field 'errorLayout'", ErrorLayout.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.stvLoading = null;

    // The base class's bindings are released after this class's own fields.
    super.unbind();
  }
}
