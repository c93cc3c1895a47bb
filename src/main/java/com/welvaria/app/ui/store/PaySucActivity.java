/*
 * Shows the payment-success screen and decides where its order button leads. The type extra read
 * in initEventAndData picks the destination when the order button is clicked, while the finish
 * button just closes the screen.
 */
package com.welvaria.app.ui.store;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.welvaria.app.R;
import com.welvaria.app.ui.me.OrderManagerActivity;
import com.welvaria.app.ui.me.SaleOrderListActivity;
import com.welvaria.app.ui.me.SaleVipListActivity;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.event.PointOrderEvent;

import org.greenrobot.eventbus.EventBus;

public class PaySucActivity extends BaseActivity {

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons so they show against the white colour returned by
        // setStatusBarColor.
        BarUtils.setStatusBarLightMode(this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras type stays 0, which matches no case below, so the order button then
            // does nothing.
            type = bundle.getInt("type");
        }
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @OnClick({R.id.btn_order, R.id.btn_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_order:
                // Types 1 to 3 each open an order list and close this screen; type 5 instead
                // notifies listeners through the default EventBus with a PointOrderEvent carrying
                // 2, then closes.
                switch (type) {
                    case 1:
                        toNextThenKill(OrderManagerActivity.class, null);
                        break;
                    case 2:
                        toNextThenKill(SaleOrderListActivity.class, null);
                        break;
                    case 3:
                        toNextThenKill(SaleVipListActivity.class, null);
                        break;
                    case 4:
                        break;
                    case 5:
                        EventBus.getDefault().post(new PointOrderEvent(2));
                        finish();
                        break;
                }
                break;
        }
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_suc;
    }
}
