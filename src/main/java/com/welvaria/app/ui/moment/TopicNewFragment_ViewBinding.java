/*
 * Binds TopicNewFragment's list and refresh layout from the given root view, and throws if either
 * id is missing or has the wrong type. unbind nulls both fields and throws if it is called again
 * after the bindings are cleared.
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

public class TopicNewFragment_ViewBinding implements Unbinder {
  private TopicNewFragment target;

  @UiThread
  public TopicNewFragment_ViewBinding(TopicNewFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
