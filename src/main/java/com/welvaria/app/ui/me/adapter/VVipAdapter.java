/*
 * Shows a single VIP card with a store name and an expiry text, and hides the card entirely while
 * no data is set. setData replaces both strings and calls notifyDataSetChanged, which makes the
 * list re-run getItemCount and onBindViewHolder.
 */
package com.welvaria.app.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.util.StrUtil;

public class VVipAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Both strings start empty, so getItemCount returns 0 until setData runs.
     */
    private String storeName = "";
    private String vipDate = "";

    public VVipAdapter(Context context){
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.vlayout_me_vip, parent, false));
    }

    public void setData(String storeName, String vipDate){
        this.storeName = storeName;
        this.vipDate = vipDate;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only a string longer than 10 characters is cut. A 19-character value shows its first 10
        // characters followed by 到期. A value of 10 characters or fewer leaves tv_vip_date as it
        // was.
        if(vipDate.length()>10) {
            holder.setText(R.id.tv_vip_date, vipDate.substring(0, 10) + "到期");
        }
        holder.setText(R.id.tv_vip_store,storeName);

    }

    @Override
    public int getItemCount() {
        // The card is dropped only when both strings are empty; either one being non-empty keeps
        // it.
        if(StrUtil.isEmpty(storeName) && StrUtil.isEmpty(vipDate)){
            return 0;
        }
        return 1;
    }
}
