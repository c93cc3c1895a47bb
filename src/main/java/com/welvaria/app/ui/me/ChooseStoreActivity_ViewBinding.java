/*
 * Binds the toolbar, title, list and right-hand text of a ChooseStoreActivity, and sends clicks on
 * that text to onViewClicked. The clickable view is kept in a field so that unbind can detach its
 * listener as well as clearing the activity's fields. Lookups search the decor view unless a root
 * is passed, and they throw when a view is missing or has the wrong type.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
  private ChooseStoreActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View view29b8;

  @UiThread
  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStoreActivity_ViewBinding(final ChooseStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view29b8 = view;
    // The debouncing listener ignores further clicks until the previous one has been handled and
    // re-enabled on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.recycle_view = null;
    target.tvRight = null;

    // Detaching the listener stops later clicks from calling into an activity whose bindings are
    // gone.
    view29b8.setOnClickListener(null);
    view29b8 = null;
  }
}
