/*
 * Lists the products of an order, one row each in a one-column grid. Each row has a name, an
 * optional rent period, rent and deposit amounts and a product image loaded through Glide. setData
 * keeps the caller's list itself and triggers a full rebind. Both getItemCount and the bind read
 * that list, so later changes to it show only after another notify.
 */
package com.welvaria.app.ui.me.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderProduct;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.ArrayList;

public class VODOrderAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Activity context;

    private ArrayList<OrderProduct> data = new ArrayList<>();

    public VODOrderAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One column means each product spans the full width; the 0dp top margin puts no gap above
        // the list.
        GridLayoutHelper helper = new GridLayoutHelper(1);
        helper.setMargin(0, DensityUtil.dip2px(context, 0), 0, 0);
        return helper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_order_detail_store, parent, false));
    }

    public void setData(ArrayList<OrderProduct> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each getter below reads data.get(position) again, always the same element for this row.
        AutoHeightImageView img = holder.getView(R.id.iv_toy_img);
        holder.setText(R.id.tv_toy_name, data.get(position).getSkuName());
        // An empty rent period hides the line with GONE so it takes no space; the VISIBLE call
        // undoes that when a hidden row is recycled.
        if (StrUtil.isNotEmpty(data.get(position).getRentTime())) {
            holder.setText(R.id.tv_rent_time, "租期：" + data.get(position).getRentTime());
            holder.getView(R.id.tv_rent_time).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_rent_time).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_rent_money, "租金：" + data.get(position).getRentPrice() + "    押金：" + data.get(position).getDeposit());
        // The placeholder drawable shows while the image loads, and Glide ties the load to this
        // Activity's lifecycle.
        GlideApp.with(context).load(data.get(position).getSkuImgUrl()).placeholder(R.drawable.ic_no_image).into(img);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData gives zero rows instead of failing here.
        return data != null ? data.size() : 0;
    }
}
