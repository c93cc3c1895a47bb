/*
 * Binds SaleShoppingCarActivity's toolbar, list, pay bar and price fields to its layout, and sends
 * taps on tv_right to delAll() and on pay_btn to checkOut(). Both clickable views are kept here so
 * that unbind() can remove their listeners after nulling the activity's six fields. Lookups throw,
 * with the quoted field or method name, if a view is missing. unbind() may run only once.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class SaleShoppingCarActivity_ViewBinding implements Unbinder {
  private SaleShoppingCarActivity target;

  private View viewRight;

  /**
   * pay_btn has no field on the activity. This is its only reference, and unbind() uses it.
   */
  private View viewPay;

  @UiThread
  public SaleShoppingCarActivity_ViewBinding(SaleShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleShoppingCarActivity_ViewBinding(final SaleShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'delAll'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    // tv_right is found once and serves as both the tvRight field and the clear-all button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAll();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // payLayout is declared as a plain View, so it is found without a type check or cast.
    target.payLayout = Utils.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'checkOut'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleShoppingCarActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvRight = null;
    target.recycleView = null;
    target.payLayout = null;
    target.priceTv = null;

    viewRight.setOnClickListener(null);
    viewRight = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
