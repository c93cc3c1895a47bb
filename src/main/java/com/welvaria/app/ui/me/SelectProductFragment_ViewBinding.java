/*
 * Binds SelectProductFragment's text view, close image and recycler view to its fields through
 * ButterKnife, looking each up under the given root, and routes close clicks to onViewClicked;
 * unbind reverses this.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class SelectProductFragment_ViewBinding implements Unbinder {
  private SelectProductFragment target;

  /**
   * Kept so unbind can detach the click listener from the close image.
   */
  private View view7f0901ba;

  @UiThread
  public SelectProductFragment_ViewBinding(final SelectProductFragment target, View source) {
    this.target = target;

    View view;
    target.tvJianhuo = Utils.findRequiredViewAsType(source, R.id.tv_jianhuo, "field 'tvJianhuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f0901ba = view;
    // The debouncing listener drops a second click that arrives before the main loop has handled
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJianhuo = null;
    target.imgClose = null;
    target.recyclerView = null;

    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
  }
}
