/*
 * Adapter over a list of strings that uses the order-detail price row layout; convert writes
 * nothing into the row, so each row shows the layout as inflated.
 */
package com.welvaria.app.ui.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;

import java.util.List;

public class SaleBatteryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SaleBatteryAdapter(@Nullable List<String> data) {
        super(R.layout.vlayout_order_detail_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
