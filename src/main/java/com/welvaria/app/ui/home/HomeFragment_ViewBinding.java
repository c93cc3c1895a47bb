/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores five of them in the fragment's fields and attaches debounced click listeners that call
 * scrollTop or onViewClicked. unbind reverses this by setting those fields to null and detaching
 * the three listeners. The held target also works as a one-time flag, since a second unbind finds
 * it null and throws.
 */
package com.welvaria.app.ui.home;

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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewStatusView;

  private View toolbarSearchView;

  private View ivMessageView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so the layout must
    // contain every id named here.
    view = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus' and method 'scrollTop'");
    target.viewStatus = view;
    viewStatusView = view;
    // The debounced listener ignores a second tap that arrives straight after the first, so a
    // double tap scrolls only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollTop();
      }
    });
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvLoc'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The search and message views are kept only in this binding, not in fragment fields, so that
    // unbind can still detach their listeners.
    view = Utils.findRequiredView(source, R.id.toolbar_search, "method 'onViewClicked'");
    toolbarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.viewStatus = null;
    target.tvLoc = null;
    target.toolbar = null;
    target.recycleView = null;
    target.refresh = null;

    viewStatusView.setOnClickListener(null);
    viewStatusView = null;
    toolbarSearchView.setOnClickListener(null);
    toolbarSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
