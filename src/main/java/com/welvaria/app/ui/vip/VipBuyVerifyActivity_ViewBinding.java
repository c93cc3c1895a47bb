/*
 * Connects VipBuyVerifyActivity's view fields and click handlers to its layout. The constructor
 * finds each view by id in the source view, casts it to the field's type and stores it on the
 * activity. tv_call and pay_btn also get click listeners that call call() and pay(). unbind
 * reverses this: it nulls every field, detaches the two listeners and refuses to run a second
 * time.
 */
package com.welvaria.app.ui.vip;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;
import com.welvaria.common.widget.AutoHeightImageView;

public class VipBuyVerifyActivity_ViewBinding implements Unbinder {
  private VipBuyVerifyActivity target;

  private View tvCallView;

  private View payBtnView;

  @UiThread
  public VipBuyVerifyActivity_ViewBinding(VipBuyVerifyActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBuyVerifyActivity_ViewBinding(final VipBuyVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is only used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", AutoHeightImageView.class);
    target.tvStoreManage = Utils.findRequiredViewAsType(source, R.id.tv_store_manage, "field 'tvStoreManage'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.totalDepositTv = Utils.findRequiredViewAsType(source, R.id.total_deposit_tv, "field 'totalDepositTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that takes both a field and a click handler is fetched once and cast separately. It
    // is kept in tvCallView or payBtnView so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'call'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // The debouncing listener drops repeated taps that arrive before the main thread re-enables
    // clicks after the first, so a rapid double tap on pay_btn runs pay() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'pay'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.tvSubDeposit = Utils.findRequiredViewAsType(source, R.id.tv_sub_deposit, "field 'tvSubDeposit'", TextView.class);
    target.layoutSubDeposit = Utils.findRequiredViewAsType(source, R.id.layout_sub_deposit, "field 'layoutSubDeposit'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.cbUserBalance = Utils.findRequiredViewAsType(source, R.id.cb_user_balance, "field 'cbUserBalance'", CheckBox.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBuyVerifyActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvCardType = null;
    target.ivCard = null;
    target.tvStoreManage = null;
    target.tvStoreAddress = null;
    target.tvStoreName = null;
    target.tvCardDesc = null;
    target.ivStoreImg = null;
    target.tvPrice = null;
    target.tvCouponPrice = null;
    target.tvDeposit = null;
    target.totalPriceTv = null;
    target.totalDepositTv = null;
    target.toolbar = null;
    target.tvCall = null;
    target.payBtn = null;
    target.tvSubDeposit = null;
    target.layoutSubDeposit = null;
    target.tvBalance = null;
    target.cbUserBalance = null;
    target.layoutBalance = null;

    // The listeners capture target, so detaching them stops the views from holding on to the
    // activity after unbinding.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
