/*
 * ButterKnife view binding for PayActivity. The constructor finds the toolbar, title, price and
 * order-code texts, both payment radio buttons and the pay button, and assigns them to the
 * activity's fields. unbind clears them again. Binding must run after the layout is set, and
 * unbind may run only once.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Binds against the window's decor view, so lookups cover the whole content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view is not of the given
        // class, naming the quoted field in the error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
        target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTV'", TextView.class);
        target.mOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'mOrderCodeTv'", TextView.class);
        target.mAliPayBtn = Utils.findRequiredViewAsType(source, R.id.alipay_rbtn, "field 'mAliPayBtn'", RadioButton.class);
        target.mWechatPayBtn = Utils.findRequiredViewAsType(source, R.id.wechat_rbtn, "field 'mWechatPayBtn'", RadioButton.class);
        target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // Nulling target before the fields makes a second unbind throw instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views it no longer owns.
        target.mToolbar = null;
        target.mTitle = null;
        target.mPriceTV = null;
        target.mOrderCodeTv = null;
        target.mAliPayBtn = null;
        target.mWechatPayBtn = null;
        target.mPayBtn = null;
    }
}
