/*
 * ButterKnife binding for CartsActivity. The constructor finds each needed view by id under the
 * source view, casts it to its field's type, assigns it to the activity and wires the right
 * toolbar view's clicks to edit(). unbind() nulls those fields and removes that listener, and it
 * can run only once per binding.
 */
package com.welvaria.app.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class CartsActivity_ViewBinding implements Unbinder {
  private CartsActivity target;

  private View tvRightView;

  @UiThread
  public CartsActivity_ViewBinding(CartsActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartsActivity_ViewBinding(final CartsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCashTv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'mCashTv'", TextView.class);
    target.mRentTv = Utils.findRequiredViewAsType(source, R.id.rent_tv, "field 'mRentTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.payView = Utils.findRequiredView(source, R.id.pay_layout, "field 'payView'");
    target.mPay = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPay'", Button.class);
    // The tv_right view is both a field and a click target. It is kept in tvRightView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'edit'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a click that arrives too soon after the last one handled. This
    // matters here because each edit call flips delete mode or starts a delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartsActivity target = this.target;
    // target is nulled just below, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mPriceTv = null;
    target.mCashTv = null;
    target.mRentTv = null;
    target.mSmartRefreshLayout = null;
    target.payView = null;
    target.mPay = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
