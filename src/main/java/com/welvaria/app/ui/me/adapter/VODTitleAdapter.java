/*
 * Shows one fixed header row with a constant title, reusing the price-row layout and setting only
 * its title text.
 */
package com.welvaria.app.ui.me.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.util.DensityUtil;

public class VODTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Activity context;

    public VODTitleAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        // Leaves a 10dp gap above the header, converted to pixels for the screen density.
        helper.setMargin(0, DensityUtil.dip2px(context, 10), 0, 0);
        return helper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout as the VODPriceAdapter rows; only tv_title is set here, so tv_price keeps
        // whatever the layout defines.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_order_detail_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_title, "全部商品");
    }

    @Override
    public int getItemCount() {
        // One row, with no data needed.
        return 1;
    }
}
