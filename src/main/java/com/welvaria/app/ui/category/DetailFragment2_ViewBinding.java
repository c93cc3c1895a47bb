/*
 * Binds and releases the six views a DetailFragment2 uses. The constructor looks up each id in the
 * source view and stores the result in the matching field of the target. unbind clears those
 * fields and drops the target, so it may run only once per binding.
 */
package com.welvaria.app.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class DetailFragment2_ViewBinding implements Unbinder {
  private DetailFragment2 target;

  @UiThread
  public DetailFragment2_ViewBinding(DetailFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field in its message, if an id is absent or
    // its view is not of the requested class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCartBtn = Utils.findRequiredViewAsType(source, R.id.cart_btn, "field 'mCartBtn'", ImageButton.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.add_cart_btn, "field 'mAddBtn'", Button.class);
    target.mBuyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'mBuyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws instead
    // of running again.
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mCartBtn = null;
    target.mAddBtn = null;
    target.mBuyBtn = null;
  }
}
