/*
 * Binds point orders into five row types that reuse the rental order layouts. Each bind hides the
 * rent-period line for types 2 to 4 and hooks the buttons for its type as child clicks. It then
 * fills the shared header with code, time, point price and status, and shows the order's detail
 * lines in a nested, non-scrolling list through InnerAdapter.
 */
package com.welvaria.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.PointOrder;
import com.welvaria.app.model.SaleOrder;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;

public class PointOrderAdapter extends BaseMultiItemQuickAdapter<PointOrder, BaseViewHolder> {
    private OnItemClickListener listener;

    /**
     * Unlike the rental order adapter there is no renting layout, so type 4 here maps to the
     * finish layout and type 5 to the cancel layout.
     */
    public PointOrderAdapter(@Nullable List<PointOrder> data) {
        super(data);
        addItemType(1, R.layout.view_order_list_item_default);
        addItemType(2, R.layout.view_order_list_item_nopay); // 待付金
        addItemType(3, R.layout.view_order_list_item_payed); // 已支付
        addItemType(4, R.layout.view_order_list_item_finish); // 已完结
        addItemType(5, R.layout.view_order_list_item_cancel); // 已取消
    }

    /**
     * Same mapping, with the listener stored as well.
     */
    public PointOrderAdapter(@Nullable List<PointOrder> data, OnItemClickListener listener) {
        super(data);
        addItemType(1, R.layout.view_order_list_item_default);
        addItemType(2, R.layout.view_order_list_item_nopay); // 待付金
        addItemType(3, R.layout.view_order_list_item_payed); // 已支付
        addItemType(4, R.layout.view_order_list_item_finish); // 已完结
        addItemType(5, R.layout.view_order_list_item_cancel); // 已取消
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PointOrder item) {
        switch (helper.getItemViewType()) {
            case 1:
                break;
            // Type 2 hides the rent line and button1, so button2 is its only child click.
            case 2:
                //待付金
                TextView rentDayTv4 = helper.getView(R.id.rent_day_tv);
                rentDayTv4.setVisibility(View.GONE);
                helper.getView(R.id.button1).setVisibility(View.GONE);
                helper.addOnClickListener(R.id.button2);
                break;
            // Type 3 hides the rent line and registers button2; type 4 below only hides the rent
            // line.
            case 3:
                //已支付
                TextView rentDayTv1 = helper.getView(R.id.rent_day_tv);
                rentDayTv1.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.button2);
                break;
            case 4:
                //已完结
                TextView rentDayTv3 = helper.getView(R.id.rent_day_tv);
                rentDayTv3.setVisibility(View.GONE);
                break;
            case 5:
                // 已取消
                break;
        }

        TextView orderCodeTv = helper.getView(R.id.order_code_tv);
        TextView orderTimeTv = helper.getView(R.id.order_time_tv);
        TextView orderPriceTv = helper.getView(R.id.order_price_tv);
        TextView orderStatusTv = helper.getView(R.id.order_status_tv);

        orderCodeTv.setText("订单号：" + item.getOrderCode());
        // A null or empty time clears the view so a reused row drops the previous order's time.
        if (StrUtil.isNotEmpty(item.getOrderTime())) {
            orderTimeTv.setText(item.getOrderTime());
        } else {
            orderTimeTv.setText("");
        }
        // The price line depends on pointSaleType: 1 shows points only and 2 adds a cash part,
        // e.g. 300 points with type 1 gives "共1件商品       星球币：300"; any other value leaves the
        // view's earlier text.
        if (item.getPointSaleType() == 1) {
            orderPriceTv.setText("共1件商品       星球币：" + item.getIntegral());
        } else if (item.getPointSaleType() == 2) {
            orderPriceTv.setText("共1件商品       星球币：" + item.getIntegral() + "+￥" + NumberUtil.roundStrMoney(item.getReceivableAmount()));
        }
        // The status text is set on every bind, even when it is empty.
        orderStatusTv.setText(item.getOrderStatusStr());

        // Layout manager and adapter are replaced on each bind so a reused row shows only this
        // order's details; the manager also refuses vertical scrolling, so the outer list does all
        // scrolling.
        RecyclerView recyclerView = helper.getView(R.id.child_recycle_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); // 禁止RecycleView滑动
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        InnerAdapter adapter;
        adapter = new InnerAdapter(item.getOrderDetailsVos());
        recyclerView.setAdapter(adapter);
        // The divider is added only once per RecyclerView, since decorations would stack across
        // rebinds of a reused holder.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.background).size(2).build());
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Binds each detail entry's SKU image and name into the shared child layout; a null entry
     * falls back to the no-image resource and clears both amount views.
     */
    private class InnerAdapter extends BaseQuickAdapter<PointOrder.OrderDetailsVosBean, BaseViewHolder> {

        public InnerAdapter(List<PointOrder.OrderDetailsVosBean> data) {
            super(R.layout.view_order_list_child_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PointOrder.OrderDetailsVosBean item) {
            ImageView photo = helper.itemView.findViewById(R.id.photo_iv);
            TextView title = helper.itemView.findViewById(R.id.title_tv);
            TextView subTitle = helper.itemView.findViewById(R.id.subtitle_tv);
            TextView num = helper.itemView.findViewById(R.id.num_tv);
            TextView price = helper.itemView.findViewById(R.id.cash_tv); // 押金
            TextView pay = helper.itemView.findViewById(R.id.rent_tv); // 租金
            // A present entry writes the image, the name and an empty rent text; quantity and
            // subtitle keep whatever the layout holds.
            if (item != null) {
                GlideApp.with(mContext)
                        .load(item.getSkuImgUrl())
                        .placeholder(R.drawable.ic_no_image)
                        .centerCrop()
                        .into(photo);
                title.setText(item.getSkuName());
                pay.setText("");
            } else {
                GlideApp.with(mContext)
                        .load(R.drawable.ic_no_image)
                        .centerCrop()
                        .into(photo);
                price.setText("");
                pay.setText("");
            }
        }
    }

    /**
     * Returns -1 for a null argument or a null or empty list, otherwise the index of the first
     * element indexOf finds equal to it.
     */
    private int getCurPosition(SaleOrder curObj) {
        int curPosition = -1;
        if (curObj != null && mData != null && !mData.isEmpty()) {
            curPosition = mData.indexOf(curObj);
        }
        return curPosition;
    }
}
