/*
 * Binds MainActivity's bottom bar and floating button from a view hierarchy and routes button
 * clicks to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * that hierarchy; unbind clears both fields and the click listener and can succeed only once.
 */
package com.welvaria.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.welvaria.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View fabClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mBottomNavigationViewEx = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomNavigationViewEx'", BottomNavigationViewEx.class);
    // The fab view is looked up once and kept in fabClickView so unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabClickView = view;
    // The debouncing listener drops taps that arrive too close together, so a quick burst of taps
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationViewEx = null;
    target.fab = null;

    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
