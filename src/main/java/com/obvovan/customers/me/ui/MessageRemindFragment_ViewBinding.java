/*
 * Looks up the four views that MessageRemindFragment binds by id, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.obvovan.customers.me.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.widget.ErrorLayout;
import com.obvovan.customers.widget.shimmer.ShimmerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageRemindFragment_ViewBinding implements Unbinder {
  private MessageRemindFragment target;

  public MessageRemindFragment_ViewBinding(MessageRemindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_message, "field 'errorLayout'", ErrorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'recyclerView'", RecyclerView.class);
    target.stvLoading = Utils.findRequiredViewAsType(source, R.id.stv_loading, "field 'stvLoading'", ShimmerTextView.class);
  }

  @Override
  public void unbind() {
    MessageRemindFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.errorLayout = null;
    target.recyclerView = null;
    target.stvLoading = null;
  }
}
