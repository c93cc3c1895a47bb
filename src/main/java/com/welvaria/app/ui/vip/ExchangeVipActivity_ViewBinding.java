/*
 * Looks up the activity's toolbar, title, code field and exchange button by id and assigns them to
 * its fields. unbind clears those fields again.
 */
package com.welvaria.app.ui.vip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class ExchangeVipActivity_ViewBinding implements Unbinder {
  private ExchangeVipActivity target;

  @UiThread
  public ExchangeVipActivity_ViewBinding(ExchangeVipActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeVipActivity_ViewBinding(ExchangeVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, so a layout change
    // fails here rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mExchangeBtn = Utils.findRequiredViewAsType(source, R.id.exchange_btn, "field 'mExchangeBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeVipActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mCodeEt = null;
    target.mExchangeBtn = null;
  }
}
