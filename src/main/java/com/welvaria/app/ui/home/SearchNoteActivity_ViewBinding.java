/*
 * Binds SearchNoteActivity's layout views to its fields and routes clicks on the search button to
 * search(). unbind releases them. Header views and the refresh layout's behavior are outside this
 * binding.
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

public class SearchNoteActivity_ViewBinding implements Unbinder {
  private SearchNoteActivity target;

  private View viewSearchBtn;

  @UiThread
  public SearchNoteActivity_ViewBinding(SearchNoteActivity target) {
    // Uses the window's decor view as the root, so the views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNoteActivity_ViewBinding(final SearchNoteActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of another type,
    // so a layout change without a matching field change breaks here at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycle_view, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The button has no field; it is kept only to attach and later detach its click listener.
    viewSearchBtn = Utils.findRequiredView(source, R.id.search_btn, "method 'search'");
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // double tap does not start two searches.
    viewSearchBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNoteActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearch = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchRecyclerView = null;
    target.rvList = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
