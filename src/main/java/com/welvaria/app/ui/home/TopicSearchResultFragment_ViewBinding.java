/*
 * Binds a TopicSearchResultFragment's list and refresh-layout fields to views found by id under a
 * source view. unbind nulls both fields so the fragment stops holding those views, and it can run
 * only once per binding.
 */
package com.welvaria.app.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class TopicSearchResultFragment_ViewBinding implements Unbinder {
  private TopicSearchResultFragment target;

  @UiThread
  public TopicSearchResultFragment_ViewBinding(TopicSearchResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view is of
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchResultFragment target = this.target;
    // A second unbind finds target already null and throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
