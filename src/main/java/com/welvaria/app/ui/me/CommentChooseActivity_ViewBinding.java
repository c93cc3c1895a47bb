/*
 * Binds CommentChooseActivity's toolbar, title and list fields to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any root given. Each lookup is required and
 * type-checked, so a layout that lacks one of the ids fails at bind time rather than leaving a
 * null field.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class CommentChooseActivity_ViewBinding implements Unbinder {
  private CommentChooseActivity target;

  @UiThread
  public CommentChooseActivity_ViewBinding(CommentChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentChooseActivity_ViewBinding(CommentChooseActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentChooseActivity target = this.target;
    // target doubles as the "still bound" flag: the first unbind nulls it, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
