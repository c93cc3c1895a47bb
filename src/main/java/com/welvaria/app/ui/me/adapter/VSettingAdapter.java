/*
 * Builds a single settings row for a DelegateAdapter list and wires its entries to screens:
 * settings, addresses, points, a web page, VIP exchange, sale orders and VIP purchases. Most
 * entries start their target activity with no extras, through the held Activity. The web entry
 * instead passes a Bundle carrying a page address and a flag. The row has no model and is
 * identical on each bind.
 */
package com.welvaria.app.ui.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.me.AddressActivity;
import com.welvaria.app.ui.me.PointManagerActivity;
import com.welvaria.app.ui.me.SaleOrderListActivity;
import com.welvaria.app.ui.me.SaleVipListActivity;
import com.welvaria.app.ui.me.SettingsActivity;
import com.welvaria.app.ui.vip.ExchangeVipActivity;

public class VSettingAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Typed as Activity because context.startActivity is called on it directly, and starting an
     * activity from an Activity context needs no new-task flag.
     */
    private Activity context;

    public VSettingAdapter(Activity context){
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One item per SingleLayoutHelper, matching the fixed count in getItemCount.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.vlayout_me_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Handlers are reassigned on each bind, so a rebound holder keeps only one listener per
        // view.
        holder.getView(R.id.layout_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SettingsActivity.class));
            }
        });
        holder.getView(R.id.layout_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AddressActivity.class));
            }
        });
        holder.getView(R.id.layout_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.getView(R.id.layout_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout_coupon entry opens PointManagerActivity, so the view id and the
                // screen it opens differ.
                Intent intent = new Intent(context, PointManagerActivity.class);
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_defect_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity receives its page under the "url" key and isHidden set to true. Both
                // keys must match what the receiving screen reads.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://m.shop-host.example/defectList?isClient");
                bundle.putBoolean("isHidden",true);
                Intent intent = new Intent(context,WebActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ExchangeVipActivity.class));
            }
        });
        holder.getView(R.id.layout_sell_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sale orders and VIP purchases, handled next, open two separate list screens.
                Intent intent = new Intent(context, SaleOrderListActivity.class);
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_buy_his).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SaleVipListActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at one row because the section shows only static entries.
        return 1;
    }
}
