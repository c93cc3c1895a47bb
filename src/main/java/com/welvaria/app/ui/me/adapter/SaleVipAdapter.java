/*
 * Lists membership orders, choosing an unpaid, finished or cancelled layout by item type. convert
 * sets a status label from the type and fills the order code, time and paid amount. It then shows
 * the order itself as the only line of a nested, non-scrolling list, so the order card reuses the
 * shared order-line layout. Only unpaid rows register a button with the item-child listener.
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
import com.welvaria.app.model.MemberOrder;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleVipAdapter extends BaseMultiItemQuickAdapter<MemberOrder, BaseViewHolder> {
    public SaleVipAdapter(@Nullable List<MemberOrder> data) {
        super(data);
        addItemType(1, R.layout.view_order_list_item_nopay);
        addItemType(2, R.layout.view_order_list_item_finish);
        addItemType(3, R.layout.view_order_list_item_cancel);
    }



    @Override
    protected void convert(BaseViewHolder helper, MemberOrder item) {
        int itemType = helper.getItemViewType();
        // Starts empty, so any type other than 1 to 3 shows a blank status.
        String orderStatusStr = "";
        switch (itemType) {
            // Unpaid member orders hide button1 and send button2 (pay) to the item-child listener.
            case 1:
                TextView rendDayNoPay = helper.getView(R.id.rent_day_tv);
                rendDayNoPay.setVisibility(View.GONE);
                helper.getView(R.id.button1).setVisibility(View.GONE);
                helper.addOnClickListener(R.id.button2);
                orderStatusStr = "未付款";
                break;
            case 2:
                orderStatusStr = "已完成";
                break;
            case 3:
                orderStatusStr = "已取消";
                break;
            default:
                break;
        }

        TextView orderCodeTv = helper.getView(R.id.order_code_tv);
        TextView orderTimeTv = helper.getView(R.id.order_time_tv);
        TextView orderPriceTv = helper.getView(R.id.order_price_tv);
        TextView orderStatusTv = helper.getView(R.id.order_status_tv);
        //订单编号
        orderCodeTv.setText("订单号：" + item.getOrderCode());
        //订单时间
        if (StrUtil.isNotEmpty(item.getOrderTime())) {
            orderTimeTv.setText(item.getOrderTime());
        } else {
            orderTimeTv.setText("");
        }
        // The item count is fixed text; only the pay amount changes, formatted by
        // NumberUtil.roundStrMoney.
        orderPriceTv.setText("共1件商品   实付款：￥ " + NumberUtil.roundStrMoney(item.getPayAmount()));
        //订单状态
        orderStatusTv.setText(orderStatusStr);

        // The nested list does not scroll or take part in nested scrolling, so all of its lines
        // lay out inside the card and the outer list handles scrolling.
        RecyclerView recyclerView2 = helper.getView(R.id.child_recycle_view);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setFocusableInTouchMode(false);
        recyclerView2.requestFocus();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView2.setLayoutManager(layoutManager);
        // The nested list always holds exactly one entry, the order being bound, which
        // InnerAdapter draws with the card image, store name and order amount.
        List<MemberOrder> orderList = new ArrayList<>();
        orderList.add(item);
        final InnerAdapter adapter2 = new InnerAdapter(orderList);
        recyclerView2.setAdapter(adapter2);
        // A recycled row keeps its RecyclerView, so only the first bind adds the divider and later
        // binds reuse it.
        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.background)
                    .size(2)
                    .build());
        }
    }

    /**
     * Draws a member order into the shared order-line layout; the rent text is hidden for every
     * line.
     */
    private class InnerAdapter extends BaseQuickAdapter<MemberOrder, BaseViewHolder> {
        public InnerAdapter(List<MemberOrder> data) {
            super(R.layout.view_order_list_child_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MemberOrder item) {
            ImageView photoIv = holder.itemView.findViewById(R.id.photo_iv);
            TextView titleTv = holder.itemView.findViewById(R.id.title_tv);
            TextView cashTv = holder.itemView.findViewById(R.id.cash_tv);
            TextView rentTv = holder.itemView.findViewById(R.id.rent_tv);

            rentTv.setVisibility(View.GONE);
            // For a null item the placeholder is loaded with centerCrop and the texts are cleared;
            // a real item's image loads without cropping.
            if (item != null) {
                GlideApp.with(mContext).load(item.getCardImageUrl())
                        .placeholder(R.drawable.ic_no_image)
                        .into(photoIv);
                titleTv.setText(item.getStoreName());
                cashTv.setText("￥ " + NumberUtil.roundStrMoney(item.getOrderAmount()));
                rentTv.setText("");
            } else {
                GlideApp.with(mContext).load(R.drawable.ic_no_image).centerCrop().into(photoIv);
                cashTv.setText("");
                rentTv.setText("");
            }
        }
    }
}
