/*
 * Renders one fixed row of order shortcuts as a single section of a DelegateAdapter-driven list.
 * Each order shortcut opens OrderManagerActivity with an int extra "pos" from 0 to 4, in the order
 * all, pay, deliver, receive, return. The comment entry opens CommentListActivity with no extras.
 * No data is bound, so the row looks the same on every bind.
 */
package com.welvaria.app.ui.me.adapter;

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
import com.welvaria.app.ui.me.CommentListActivity;
import com.welvaria.app.ui.me.OrderManagerActivity;

public class VOrderAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Used both to inflate the row and as the component context of each Intent built in the click
     * handlers.
     */
    private Context context;

    public VOrderAdapter(Context context){
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A SingleLayoutHelper lays out exactly one item, which matches the fixed count returned
        // by getItemCount.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.vlayout_me_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Listeners are set again on every bind and replace the previous ones, so rebinding a
        // recycled holder never stacks handlers on a view.
        holder.getView(R.id.tv_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderManagerActivity.class);
                // The value 0 marks the all-orders entry, and the four status layouts below pass 1
                // to 4. Reordering them changes what OrderManagerActivity receives for each tap.
                intent.putExtra("pos",0);
                ActivityUtils.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderManagerActivity.class);
                intent.putExtra("pos",1);
                ActivityUtils.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_deliver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderManagerActivity.class);
                intent.putExtra("pos",2);
                ActivityUtils.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderManagerActivity.class);
                intent.putExtra("pos",3);
                ActivityUtils.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderManagerActivity.class);
                intent.putExtra("pos",4);
                ActivityUtils.startActivity(intent);
            }
        });
        holder.getView(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the order entries, this Intent carries no "pos" extra.
                ActivityUtils.startActivity(new Intent(context, CommentListActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is always one row, because the section has no model to count.
        return 1;
    }
}
