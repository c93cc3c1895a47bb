/*
 * Writes the like-and-collect screen's title, toolbar, list and refresh views into its fields from
 * a root view. unbind clears them once. Construction fails on the first id that is missing.
 */
package com.welvaria.app.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class LikeCollectListActivity_ViewBinding implements Unbinder {
  private LikeCollectListActivity target;

  @UiThread
  public LikeCollectListActivity_ViewBinding(LikeCollectListActivity target) {
    // Searches the window's decor view, so the layout with all four ids must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeCollectListActivity_ViewBinding(LikeCollectListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list is found under rv_list, not recycle_view as on the order screens, so the layout
    // must declare that id.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCollectListActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvList = null;
    target.refresh = null;
  }
}
