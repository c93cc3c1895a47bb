/*
 * Binds the fragment's view fields to views in its inflated layout and routes clicks on the two
 * filter buttons to filter(View). unbind undoes this, clearing the fields and listeners so the
 * fragment no longer holds the views.
 */
package com.welvaria.app.ui.store;

import android.view.View;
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

public class SaleToyListFragment_ViewBinding implements Unbinder {
  private SaleToyListFragment target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View view7f090238;

  private View view7f090237;

  @UiThread
  public SaleToyListFragment_ViewBinding(final SaleToyListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the view is absent or of
    // another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivArrowNew = Utils.findRequiredViewAsType(source, R.id.iv_arrow_new, "field 'ivArrowNew'", ImageView.class);
    target.ivArrowAll = Utils.findRequiredViewAsType(source, R.id.iv_arrow_all, "field 'ivArrowAll'", ImageView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_filter_new, "method 'filter'");
    view7f090238 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filter_all, "method 'filter'");
    view7f090237 = view;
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
    SaleToyListFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null; stateComplete and stateError check refresh
    // for null for this reason.
    target.rv = null;
    target.refresh = null;
    target.ivArrowNew = null;
    target.ivArrowAll = null;
    target.layoutFilter = null;

    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
