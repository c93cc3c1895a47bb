/*
 * ButterKnife binding that sets DetFragment's recycleView from the given root view and clears it
 * on unbind. It throws if the view is missing, has the wrong type, or is unbound a second time.
 */
package com.welvaria.app.ui.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class DetFragment_ViewBinding implements Unbinder {
  private DetFragment target;

  @UiThread
  public DetFragment_ViewBinding(DetFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
