/*
 * Connects FindFriendActivity's view fields and its top-layout click to views found under a root
 * view, and disconnects them. The one-argument constructor uses the window's decor view as that
 * root. unbind clears every field and the click listener, and works once only.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class FindFriendActivity_ViewBinding implements Unbinder {
  private FindFriendActivity target;

  /**
   * The top layout has no field in the activity; it is kept here so unbind can remove its
   * listener.
   */
  private View layoutTopView;

  @UiThread
  public FindFriendActivity_ViewBinding(FindFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFriendActivity_ViewBinding(final FindFriendActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field or method in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_friend_num, "field 'tvFriendNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
    layoutTopView = Utils.findRequiredView(source, R.id.layout_top, "method 'toContact'");
    // The debouncing listener filters rapid repeated taps before calling toContact.
    layoutTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvFriendNum = null;
    target.rvList = null;
    target.refresh = null;

    layoutTopView.setOnClickListener(null);
    layoutTopView = null;
  }
}
