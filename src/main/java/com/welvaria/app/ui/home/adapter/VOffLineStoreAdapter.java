/*
 * Shows the home page's store section as one full-width row that holds a horizontally scrolling
 * list of stores. setData swaps in a new list and notifies, which rebinds the single row. Each
 * bind builds a fresh horizontal LinearLayoutManager and an inner StoreListAdapter over that list.
 * The inner adapter fills each card with an image, a name and a distance in km, and a tap opens
 * StoreHomeActivity with the store's id.
 */
package com.welvaria.app.ui.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.OffLineStore;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.store.StoreHomeActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class VOffLineStoreAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Supplies the Activity used for inflation, Glide and the margin conversion, and handles
     * navigation through toNext.
     */
    private HomeFragment context;
    private int mViewTypeItem;
    /**
     * Starts empty so the inner list can be built before setData is called; setData replaces this
     * reference rather than adding to it.
     */
    private List<OffLineStore.ListBean> data = new ArrayList<>();
    // 单位除数值
    private double unitDivisor=1000;

    public VOffLineStoreAdapter(HomeFragment context, int type) {
        this.context = context;
        this.mViewTypeItem = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper lays out one item with 7dp side margins and no vertical margin;
        // setItemCount(1) matches getItemCount, which always reports one row.
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        int margin= DensityUtil.dip2px(context.getActivity(), 7.0F);
        linearLayoutHelper1.setMargin(margin, 0, margin, 0);
        linearLayoutHelper1.setItemCount(1);
        return linearLayoutHelper1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_store_list, parent, false));
    }

    public void setData(List<OffLineStore.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecyclerView rv_store = holder.getView(R.id.rv_store);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_store.setLayoutManager(layoutManager);
        // A new inner adapter is created on every bind, so the cards always reflect the list most
        // recently passed to setData.
        StoreListAdapter storeListAdapter = new StoreListAdapter(data);
        rv_store.setAdapter(storeListAdapter);
    }

    @Override
    public int getItemCount() {
        // Always one row, even when data is empty; the inner list then simply has no cards.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    public class StoreListAdapter extends BaseQuickAdapter<OffLineStore.ListBean, BaseViewHolder> {

        /**
         * Each card inflates view_home_physical_store_item; the list may be null, as the
         * annotation allows.
         */
        public StoreListAdapter(@Nullable List<OffLineStore.ListBean> data) {
            super(R.layout.view_home_physical_store_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,final OffLineStore.ListBean item) {
            TextView tv_store_name = helper.getView(R.id.tv_store_name);
            TextView tv_store_distant = helper.getView(R.id.tv_store_distant);
            ImageView iv_store_img = helper.getView(R.id.iv_store_img);

            GlideApp.with(context.getActivity())
                    .load(item.getStoreImg())
                    .placeholder(R.drawable.ic_no_image)
                    .fitCenter()
                    .into(iv_store_img);

            tv_store_name.setText(item.getStoreName());
            // Divides getLngLat() by unitDivisor through NumberUtil.div, with 1 as the last
            // argument, and appends km; for example 2500 / 1000 gives 2.5, shown as 2.5km.
            // getLngLat() must not be null, since floatValue() is called on its result.
            tv_store_distant.setText(NumberUtil.div(item.getLngLat().floatValue(),unitDivisor,1)+"km");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The store id travels under the key storeId; item is final, so each listener
                    // captures its own card's store.
                    bundle.putInt("storeId", item.getId());
                    context.toNext(StoreHomeActivity.class, bundle);
                }
            });
        }
    }
}
