/*
 * Butter Knife binder for SearchActivity: one constructor takes views from the activity's decor
 * view, the other from any given root. It assigns six view fields on the target and routes
 * debounced clicks on the search button to target.search(). unbind nulls those fields, detaches
 * the click listener and may run only once per binder.
 */
package com.welvaria.app.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the search button only so unbind can remove its listener.
   */
  private View view7f0903b0;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // ButterKnife.bind(activity) ends up in this form, so the activity's content view must already
    // be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of another type, and the quoted text
    // names the field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycle_view, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchRecyclerView = null;
    target.rvList = null;

    // Removing the listener stops a late click from calling search on an activity whose views were
    // just nulled.
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
  }
}
