/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout under the given root view and
 * assigns them to rv and refresh. unbind sets both back to null and drops the target. There is no
 * decor-view constructor, so callers must pass the fragment's view.
 */
package com.welvaria.app.ui.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class CommUserListFragment_ViewBinding implements Unbinder {
  private CommUserListFragment target;

  @UiThread
  public CommUserListFragment_ViewBinding(CommUserListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommUserListFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
