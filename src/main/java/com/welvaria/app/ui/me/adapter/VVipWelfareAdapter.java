/*
 * Shows or hides a fixed welfare banner as one section of a DelegateAdapter list, controlled only
 * by a boolean flag. setData stores the flag and notifies the adapter, so getItemCount switches
 * between 0 and 1 items. The banner has no bound content, which is why onBindViewHolder does
 * nothing.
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

public class VVipWelfareAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Starts false, so the banner is absent until setData(true) is called.
     */
    private boolean isShow = false;

    public VVipWelfareAdapter(Context context){
        this.context = context;
    }

    public void setData(boolean isShow){
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.vlayout_me_vip_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // One item when the flag is set and none otherwise; zero items removes the section from
        // the list.
        return isShow?1:0;
    }
}
