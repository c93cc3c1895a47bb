/*
 * Binds SignActivity's toolbar, title, month label, calendar grid and sign button into its fields
 * from a root view. unbind nulls all five once. Construction stops at the first id it cannot find.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // The decor view is the search root, so this works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTv'", TextView.class);
    // The grid must be a GridLayout, because signMonth adds day cells to it with GridLayout
    // parameters.
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.grid_calendar, "field 'mCalendar'", GridLayout.class);
    target.mSignBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'mSignBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mMonthTv = null;
    target.mCalendar = null;
    target.mSignBtn = null;
  }
}
