/*
 * Shows one row per store, and each row holds a horizontal list of that store's member cards,
 * served by a new VipCardAdapter on every bind. Tapping a card opens a web page for its card id in
 * WebActivity. Tapping its buy button checks the stored login flag. A logged-in user's tap reports
 * the card id to the PDClickListener, and a logged-out user's tap asks MainActivity to start
 * login. The listener is set through pdClickListener(...) and is read only when a buy click
 * happens, so it must be set before then.
 */
package com.welvaria.app.ui.vip.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.CardNew;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;

import java.util.List;

public class VipCardChildAdapter extends RecyclerView.Adapter {
    /**
     * These are the outer rows; each CardNew supplies a store name and a card list. A null list
     * counts as zero rows in getItemCount.
     */
    private List<CardNew> pdDataArrayList;
    /**
     * Used for layout managers, dividers, preferences and starting activities. Buy clicks by
     * logged-out users cast it to MainActivity, so on that path it must be that activity.
     */
    private Context context;
    /**
     * Holds only the adapter of the most recently bound row; each bind replaces it.
     */
    private VipCardAdapter vipCardAdapter;
    private PDClickListener pdClickListener;

    public VipCardChildAdapter(Context context, List<CardNew> sheets) {
        this.context = context;
        this.pdDataArrayList = sheets;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_card_child_item, parent, false);
        SheetViewHolder mViewHolder = new SheetViewHolder(itemView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SheetViewHolder sheetViewHolder = (SheetViewHolder) holder;
        sheetViewHolder.tv_store_name_new.setText(pdDataArrayList.get(position).getStoreVo().getStoreName());
        // A fresh inner adapter and layout manager replace whatever the recycled holder showed, so
        // the inner list reflects this position's cards.
        vipCardAdapter = new VipCardAdapter(pdDataArrayList.get(position).getMemberCardVoList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sheetViewHolder.recycle_view_new.setLayoutManager(layoutManager);
        sheetViewHolder.recycle_view_new.setAdapter(vipCardAdapter);
        // A recycled holder already carries the divider
        if (sheetViewHolder.recycle_view_new.getItemDecorationCount() == 0) {
            // The divider is transparent and 8 dp converted to pixels, so it acts as plain spacing
            // between cards.
            sheetViewHolder.recycle_view_new.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .colorResId(android.R.color.transparent)
                    .size(DensityUtil.dip2px(context, 8))
                    .build());
        }
        vipCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The inner position indexes the bound row's card list, not the outer row list. A
                // card with an empty card id does nothing when tapped.
                CardNew.MemberCardVoListBean es = (CardNew.MemberCardVoListBean) adapter.getItem(position);
                if (StrUtil.isNotEmpty(es.getCardId())) {
                    Bundle bundle = new Bundle();
                    // The page address is a fixed prefix plus the card id, passed under the "url"
                    // key.
                    bundle.putString("url","https://m.shop.example/cardDetail/"+es.getCardId());
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        vipCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CardNew.MemberCardVoListBean es = (CardNew.MemberCardVoListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.buy_btn:
                        // The flag is read from Prefs under "Login". Only a logged-in user whose
                        // card has a non-empty id reaches the listener.
                        boolean isLogin = Prefs.with(context).readBoolean("Login");
                        if (isLogin) {
                            if (StrUtil.isNotEmpty(es.getCardId())) {
                                pdClickListener.onPClick(es.getCardId());
                            }
                        } else {
                            ((MainActivity) context).startToLogin();
                        }
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return pdDataArrayList == null ? 0 : pdDataArrayList.size();
    }

    /**
     * Holds the store name text and the inner card list, found once for each inflated row.
     */
    public class SheetViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle_view_new;
        TextView tv_store_name_new;

        public SheetViewHolder(View view) {
            super(view);
            recycle_view_new = view.findViewById(R.id.recycle_view_new);
            tv_store_name_new = view.findViewById(R.id.tv_store_name_new);
        }
    }

    /**
     * Registers the buy-click receiver, replacing any earlier one.
     */
    public void pdClickListener(PDClickListener pdListener) {
        this.pdClickListener = pdListener;
    }

    /**
     * Receives the card id of a buy click made by a logged-in user.
     */
    public interface PDClickListener {
        void onPClick(String sheetId);
    }
}
