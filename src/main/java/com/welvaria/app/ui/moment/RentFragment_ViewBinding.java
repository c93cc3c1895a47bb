/*
 * Binds a RentFragment to its view. The constructor resolves rv_list and refresh_layout under
 * source into the fragment's fields, and it throws if either is missing or has another type.
 * unbind nulls those fields and the stored fragment, so calling it twice throws.
 */
package com.welvaria.app.ui.moment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class RentFragment_ViewBinding implements Unbinder {
  private RentFragment target;

  @UiThread
  public RentFragment_ViewBinding(RentFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
