/*
 * Binds the toy-list fragment's views and filter clicks. The constructor looks up six required
 * views into the fragment's fields, failing if one is missing or of the wrong type, and routes
 * clicks on the two filter tabs to filter through debounced listeners. unbind nulls those fields
 * and removes both listeners; a second call throws.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class RentToyListFragment_ViewBinding implements Unbinder {
  private RentToyListFragment target;

  private View layoutFilterAllView;

  private View layoutFilterNewView;

  @UiThread
  public RentToyListFragment_ViewBinding(final RentToyListFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivArrowNew = Utils.findRequiredViewAsType(source, R.id.iv_arrow_new, "field 'ivArrowNew'", ImageView.class);
    target.ivArrowAll = Utils.findRequiredViewAsType(source, R.id.iv_arrow_all, "field 'ivArrowAll'", ImageView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    // layout_filter_all is both a field and a click target, so the view is found once and then
    // cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.layout_filter_all, "field 'layoutFilterAll' and method 'filter'");
    target.layoutFilterAll = Utils.castView(view, R.id.layout_filter_all, "field 'layoutFilterAll'", FrameLayout.class);
    layoutFilterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    // layout_filter_new has no field in the fragment; only its reference here is kept so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.layout_filter_new, "method 'filter'");
    layoutFilterNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentToyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its state callbacks check
    // refreshLayout before using it.
    target.rvList = null;
    target.refreshLayout = null;
    target.ivArrowNew = null;
    target.ivArrowAll = null;
    target.layoutFilter = null;
    target.layoutFilterAll = null;

    layoutFilterAllView.setOnClickListener(null);
    layoutFilterAllView = null;
    layoutFilterNewView.setOnClickListener(null);
    layoutFilterNewView = null;
  }
}
