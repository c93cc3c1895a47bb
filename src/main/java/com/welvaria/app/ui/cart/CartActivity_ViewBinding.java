/*
 * Ties CartActivity's nine view fields to their ids under a root view: toolbar, title, list, three
 * amount labels, refresh layout, pay area and pay button. unbind sets all nine back to null.
 * CartActivity's null checks on mSmartRefreshLayout and mPriceTv cover that cleared state. Any
 * missing or mistyped id throws at construction, so the layout must contain every one of these
 * views.
 */
package com.welvaria.app.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // The decor view is the search root, so the toolbar and the list are found anywhere in the
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCashTv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'mCashTv'", TextView.class);
    target.mRentTv = Utils.findRequiredViewAsType(source, R.id.rent_tv, "field 'mRentTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // payView is looked up as a plain View with no type check, since CartActivity only changes its
    // visibility.
    target.payView = Utils.findRequiredView(source, R.id.pay_layout, "field 'payView'");
    target.mPay = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mPriceTv = null;
    target.mCashTv = null;
    target.mRentTv = null;
    target.mSmartRefreshLayout = null;
    target.payView = null;
    target.mPay = null;
  }
}
