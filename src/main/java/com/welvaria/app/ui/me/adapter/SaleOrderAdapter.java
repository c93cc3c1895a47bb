/*
 * Lists sale orders, choosing one of five layouts by the order's item type and nesting a
 * non-scrolling list of the order's consignment lines inside each row. convert first adjusts the
 * type-specific parts, then fills the shared header fields, then builds an InnerAdapter for the
 * nested lines. A tap on a nested line is passed to the constructor's listener as a tap on the
 * whole order, at the order's index in the outer data. A tap on a line's logistics button opens a
 * web page that tracks the order's shipment.
 */
package com.welvaria.app.ui.me.adapter;

import android.content.Intent;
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
import com.welvaria.app.model.SaleOrder;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;

public class SaleOrderAdapter extends BaseMultiItemQuickAdapter<SaleOrder, BaseViewHolder> {

    /**
     * Item types 1 to 5 map to the default, unpaid, paid, finished and cancelled layouts; each row
     * inflates the layout registered for its type.
     */
    public SaleOrderAdapter(@Nullable List<SaleOrder> data) {
        super(data);
        addItemType(1, R.layout.view_order_list_item_default);
        addItemType(2, R.layout.view_order_list_item_nopay);
        addItemType(3, R.layout.view_order_list_item_payed);
        addItemType(4, R.layout.view_order_list_item_finish);
        addItemType(5, R.layout.view_order_list_item_cancel);
    }

    /**
     * Registers the same layouts as the one-argument constructor and also keeps a listener that
     * receives taps on nested lines; when it is null those taps are ignored.
     */
    public SaleOrderAdapter(@Nullable List<SaleOrder> data, OnItemClickListener listener) {
        super(data);
        addItemType(1, R.layout.view_order_list_item_default);
        addItemType(2, R.layout.view_order_list_item_nopay);
        addItemType(3, R.layout.view_order_list_item_payed);
        addItemType(4, R.layout.view_order_list_item_finish);
        addItemType(5, R.layout.view_order_list_item_cancel);
        this.listener = listener;
    }

    private OnItemClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, SaleOrder item) {
        int itemType = helper.getItemViewType();
        // Set to true only for types 3 and 4, which makes the nested lines show their logistics
        // button.
        boolean isPayed = false;
        switch (itemType) {
            // Type 2 exposes both button1 and button2 to the item-child listener, type 3 only
            // button2, and type 4 none; types 1 and 5 keep their layout as inflated.
            case 2:
                TextView rendDayNoPay = helper.getView(R.id.rent_day_tv);
                rendDayNoPay.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.button1);
                helper.addOnClickListener(R.id.button2);
                break;
            case 3:
                isPayed = true;
                TextView rendDayHasPay = helper.getView(R.id.rent_day_tv);
                rendDayHasPay.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.button2);
                break;
            case 4:
                isPayed = true;
                //租期
                TextView rendDay = helper.getView(R.id.rent_day_tv);
                rendDay.setVisibility(View.GONE);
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

        // The price line is filled only when the receivable amount is non-null, and the freight
        // amount is formatted alongside it; otherwise the line is cleared so a recycled row shows
        // no stale price.
        if (item.getReceivableAmount() != null) {
            orderPriceTv.setText("共1件商品   运费：￥" + NumberUtil.roundStrMoney(item.getFreightAmount()) + "    实付款：￥ " + NumberUtil.roundStrMoney(item.getReceivableAmount()));
        } else {
            orderPriceTv.setText("");
        }
        //订单状态
        orderStatusTv.setText(item.getOrderStatusStr());

        // A fixed size, no nested scrolling and a layout manager that refuses vertical scrolling
        // make the nested list lay out every line at full height, leaving all scrolling to the
        // outer list.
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

        // A fresh inner adapter is built on each bind and carries isPayed, so the logistics button
        // matches this row's type.
        final InnerAdapter adapter2 = new InnerAdapter(item.getOrderConsignDetailVos(), isPayed);
        recyclerView2.setAdapter(adapter2);
        // The RecyclerView is recycled along with its row, so the divider is added only on the
        // first bind; adding it on every bind would stack dividers.
        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.background)
                    .size(2)
                    .build());
        }
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The reported position is the order's index in the outer data, not the nested
                    // line's position, so the listener cannot tell which line was tapped; -1 means
                    // the order was not found.
                    listener.onItemClick(SaleOrderAdapter.this, helper.itemView, getCurPosition(item));
                }
            }
        });
        adapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in the nested list lands here, and only btn_noun is registered,
                // on paid rows. The page address is built from the order's express company and
                // express number and passed to WebActivity under the "url" extra.
                String url = String.format("http://m.shop.example/html/logisticsInformation.html?expCode1=%s&expNo1=%s", item.getExpressCom(), item.getExpressNumber());
                Intent intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("url", url);
                mContext.startActivity(intent1);
            }
        });
    }

    /**
     * Returns -1 for a null order or empty data; otherwise indexOf gives the first index whose
     * element equals the order, or -1 if there is none.
     */
    private int getCurPosition(SaleOrder saleOrder) {
        return (saleOrder == null || mData == null || mData.isEmpty()) ? -1 : mData.indexOf(saleOrder);
    }

    /**
     * Binds one consignment line of an order; isPayed is fixed when the adapter is built and
     * decides whether the logistics button is shown.
     */
    private class InnerAdapter extends BaseQuickAdapter<SaleOrder.OrderConsignDetailVosBean, BaseViewHolder> {
        private boolean isPayed;

        public InnerAdapter(List<SaleOrder.OrderConsignDetailVosBean> data, boolean isPayed) {
            super(R.layout.view_order_list_child_item, data);
            this.isPayed = isPayed;
        }

        @Override
        protected void convert(BaseViewHolder holder, SaleOrder.OrderConsignDetailVosBean item) {
            ImageView photoIv = holder.itemView.findViewById(R.id.photo_iv);
            TextView titleTv = holder.itemView.findViewById(R.id.title_tv);
            TextView subTitleTv = holder.itemView.findViewById(R.id.subtitle_tv);
            TextView numTv = holder.itemView.findViewById(R.id.num_tv);
            TextView cashTv = holder.itemView.findViewById(R.id.cash_tv);
            TextView rentTv = holder.itemView.findViewById(R.id.rent_tv);

            // Visibility is set in both branches so recycled nested rows never keep the button
            // from a previous order.
            if (isPayed) {
                holder.getView(R.id.btn_noun).setVisibility(View.VISIBLE);
                holder.addOnClickListener(R.id.btn_noun);
            } else {
                holder.getView(R.id.btn_noun).setVisibility(View.GONE);
            }

            // A null line falls back to the placeholder image and clears the price and rent texts.
            if (item != null) {
                GlideApp.with(mContext).load(item.getSkuImgUrl())
                        .placeholder(R.drawable.ic_no_image)
                        .centerCrop()
                        .into(photoIv);
                titleTv.setText(item.getSkuName());
                cashTv.setText("￥ " + NumberUtil.roundStrMoney(item.getSalePrice()));
                rentTv.setText("");
            } else {
                GlideApp.with(mContext).load(R.drawable.ic_no_image).centerCrop().into(photoIv);
                cashTv.setText("");
                rentTv.setText("");
            }
        }
    }
}
