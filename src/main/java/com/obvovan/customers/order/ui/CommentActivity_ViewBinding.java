/*
 * Connects CommentActivity's view fields to the views in its layout and later releases them, on
 * top of the base activity's binding. The constructor looks up each id under the given root view
 * and casts it to the field's type, and unbind() clears the same fields before letting the base
 * class clear its own. A binding can be released only once.
 */
package com.obvovan.customers.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.StarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field description is
    // what a failed lookup reports.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_driver_header, "field 'roundedImageView'", RoundedImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvLev = Utils.findRequiredViewAsType(source, R.id.tv_driver_lev, "field 'tvLev'", TextView.class);
    target.ivOrderCall = Utils.findRequiredViewAsType(source, R.id.iv_order_call, "field 'ivOrderCall'", ImageView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.sl_comment, "field 'starLayout'", StarLayout.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_comment_picture, "field 'rvPicture'", RecyclerView.class);
    target.rvDesc = Utils.findRequiredViewAsType(source, R.id.rv_comment_desc, "field 'rvDesc'", RecyclerView.class);
    target.acetComment = Utils.findRequiredViewAsType(source, R.id.acet_comment, "field 'acetComment'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedImageView = null;
    target.tvDriverName = null;
    target.tvCarNumber = null;
    target.tvLev = null;
    target.ivOrderCall = null;
    target.starLayout = null;
    target.rvPicture = null;
    target.rvDesc = null;
    target.acetComment = null;

    // The base class is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
