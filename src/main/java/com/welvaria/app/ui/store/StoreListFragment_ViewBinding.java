/*
 * Binds the fragment's view fields to views found by id in the given source view, and routes
 * clicks on the search field to edit() and on the search button to search(). Each lookup fails
 * with an exception if the view is missing or has the wrong type, and the quoted description names
 * the field or method in that message. unbind() reverses all of this; the two click views are kept
 * in fields only so their listeners can be removed there.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class StoreListFragment_ViewBinding implements Unbinder {
  private StoreListFragment target;

  private View etSearchClickView;

  private View searchBtnView;

  @UiThread
  public StoreListFragment_ViewBinding(final StoreListFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The search field is looked up once and used both for the etSearch field and for the click
    // listener that calls edit().
    view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'etSearch' and method 'edit'");
    target.etSearch = Utils.castView(view, R.id.toolbar_search, "field 'etSearch'", EditText.class);
    etSearchClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls edit() or
    // search() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    // The search button has no field in the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search'");
    searchBtnView = view;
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
    StoreListFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.toolbar = null;
    target.ivArrowLeft = null;

    // Removing the listeners drops the anonymous classes that still refer to the fragment.
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
