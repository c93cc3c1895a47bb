/*
 * Shows one card of usage and savings figures for a single Economy object inside a vlayout
 * DelegateAdapter, with a tappable area that opens ShareActivity. The caller hands the Economy
 * over through setData. That call only stores it, so the text appears on the next bind of the row.
 * Until then the bind returns early and leaves the inflated layout as it is.
 */
package com.welvaria.app.ui.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Economy;
import com.welvaria.app.ui.me.ShareActivity;

public class VNoteAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;

    /**
     * Null until setData runs; onBindViewHolder checks it before reading any getter.
     */
    private Economy economy;

    public VNoteAdapter(Context context) {
        this.context = context;
    }

    public void setData(Economy economy) {
        this.economy = economy;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out a single item, matching the fixed count of 1 from
        // getItemCount.
        SingleLayoutHelper helper = new SingleLayoutHelper();
        return helper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_me_note, parent, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        if (economy == null) {
            return;
        }

        // Each line fills a format string from getters; %d takes the integer getters and %.2f
        // prints money with two decimals, so 12.5 shows as 12.50.
        holder.setText(R.id.tv_1, String.format("·玩具星球陪伴%s已经%d个月了", economy.getNickName(), economy.getMonth()));
        holder.setText(R.id.tv_2, String.format("·体验了%d个玩具，节省了%.2f元", economy.getToyNum(), economy.getMoney()));
        // getCo2() returns an object, and intValue() gives the int that %d needs.
        holder.setText(R.id.tv_3, String.format("·等于减少%d KG二氧化碳排放", economy.getCo2().intValue()));
        holder.setText(R.id.tv_4, String.format("·等于种%d棵大鼻子树", economy.getTree()));
        holder.setText(R.id.tv_5, "·成为共享玩具代言人，地球环保大使");
        holder.setText(R.id.tv_6, String.format("·点击分享朋友圈，好友下单各得%d积分", economy.getIntegral()));

        // The listener is set again on each bind, replacing the one from the previous bind, and
        // starts ShareActivity from this adapter's Context.
        holder.getView(R.id.frame_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(context, ShareActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row whether or not setData has been called; the bind handles the empty case.
        return 1;
    }
}
