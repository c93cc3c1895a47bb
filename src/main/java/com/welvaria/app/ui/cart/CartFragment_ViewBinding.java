/*
 * Binds each view field of the fragment to its view in the inflated layout, and unbind clears
 * those fields again. A binding is single-use: after unbind, the target is null and a second
 * unbind throws.
 */
package com.welvaria.app.ui.cart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type raises an exception that
    // names the field in the quoted description.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCashTv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'mCashTv'", TextView.class);
    target.mRentTv = Utils.findRequiredViewAsType(source, R.id.rent_tv, "field 'mRentTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // payView is declared as a plain View, so this lookup does no type check.
    target.payView = Utils.findRequiredView(source, R.id.pay_layout, "field 'payView'");
    target.mPay = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // Guards against a double unbind. The first call clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references. This is why CartFragment
    // null-checks mPriceTv and mSmartRefreshLayout before using them.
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
