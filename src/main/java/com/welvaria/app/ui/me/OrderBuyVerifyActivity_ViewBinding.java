/*
 * Connects OrderBuyVerifyActivity's seven @BindView fields to views found by id under a root view,
 * and sets them back to null on unbind.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class OrderBuyVerifyActivity_ViewBinding implements Unbinder {
  private OrderBuyVerifyActivity target;

  @UiThread
  public OrderBuyVerifyActivity_ViewBinding(OrderBuyVerifyActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBuyVerifyActivity_ViewBinding(OrderBuyVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, and uses
    // the field description in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mTotalCashTv = Utils.findRequiredViewAsType(source, R.id.total_cash_tv, "field 'mTotalCashTv'", TextView.class);
    target.mTotalRentTv = Utils.findRequiredViewAsType(source, R.id.total_rent_tv, "field 'mTotalRentTv'", TextView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBuyVerifyActivity target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws. Only the bound
    // fields are nulled; views the activity looks up itself are untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mTotalPriceTv = null;
    target.mTotalCashTv = null;
    target.mTotalRentTv = null;
    target.mPayBtn = null;
  }
}
