/*
 * Wires the payment-success activity's two buttons to its click method. Both listeners are
 * debounced and call the same method, which tells the buttons apart by view id; unbind detaches
 * them and throws if run a second time.
 */
package com.welvaria.app.ui.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class PaySucActivity_ViewBinding implements Unbinder {
  private PaySucActivity target;

  private View btnOrder;

  private View btnFinish;

  @UiThread
  public PaySucActivity_ViewBinding(PaySucActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucActivity_ViewBinding(final PaySucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'click'");
    btnOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'click'");
    btnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed because each one holds the activity, so the views stop reaching it
    // after unbinding.
    btnOrder.setOnClickListener(null);
    btnOrder = null;
    btnFinish.setOnClickListener(null);
    btnFinish = null;
  }
}
