/*
 * ButterKnife view binding for OrderRentVerifyActivity. The constructor looks up the toolbar,
 * title, list, three total-amount text views and the pay button by id and assigns them to the
 * activity's fields. unbind nulls the same fields and forgets the activity. The layout must be in
 * place before binding, and unbind may run only once per binding.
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

public class OrderRentVerifyActivity_ViewBinding implements Unbinder {
    private OrderRentVerifyActivity target;

    @UiThread
    public OrderRentVerifyActivity_ViewBinding(OrderRentVerifyActivity target) {
        // Searches from the window's decor view, which holds the activity's whole content tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRentVerifyActivity_ViewBinding(OrderRentVerifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not of the
        // requested class. The quoted field name is used in that message.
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
        OrderRentVerifyActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws here rather than
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the activity's references to the views after unbinding.
        target.mToolbar = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mTotalPriceTv = null;
        target.mTotalCashTv = null;
        target.mTotalRentTv = null;
        target.mPayBtn = null;
    }
}
