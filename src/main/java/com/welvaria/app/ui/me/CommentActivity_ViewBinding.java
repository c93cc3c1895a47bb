/*
 * Binds CommentActivity's toolbar, rating bars, text fields, image grids and courier section to
 * its fields, and sends clicks on the submit text view to ok(). The one-argument constructor
 * searches the window's decor view. unbind nulls the fields, removes the click listener and
 * forgets the stored view, and it must be called at most once.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewTvRight;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    View view;
    // Found untyped first because the same view serves both the tvRight field and the click
    // handler; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'ok'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap reaches ok() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RatingBar.class);
    target.etService = Utils.findRequiredViewAsType(source, R.id.et_service, "field 'etService'", EditText.class);
    target.rbCourier = Utils.findRequiredViewAsType(source, R.id.rb_courier, "field 'rbCourier'", RatingBar.class);
    target.etCourier = Utils.findRequiredViewAsType(source, R.id.et_courier, "field 'etCourier'", EditText.class);
    target.rvCourier = Utils.findRequiredViewAsType(source, R.id.rv_courier, "field 'rvCourier'", RecyclerView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.viewDeliver = Utils.findRequiredViewAsType(source, R.id.view_deliver, "field 'viewDeliver'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind lands here and throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.tvRight = null;
    target.rbService = null;
    target.etService = null;
    target.rbCourier = null;
    target.etCourier = null;
    target.rvCourier = null;
    target.rvService = null;
    target.viewDeliver = null;

    // Removing the listener keeps the view from holding on to the handler, which refers to the
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
