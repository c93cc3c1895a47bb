/*
 * Binds a list of orders into rows whose layout is picked by item view type 1 to 6, each type tied
 * to its own layout in the constructors. For each row, convert first adjusts the parts that differ
 * by type, such as the rent-period line and the button click hooks. It then fills the shared
 * header (order code, time, amount, status) and builds a nested, non-scrolling list of the order's
 * cart lines through InnerAdapter. The user read at construction decides whether rent periods
 * appear. A tap on any nested line is raised again on the outer listener, with the order's index
 * found by getCurPosition.
 */
package com.welvaria.app.ui.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<Order, BaseViewHolder> {
    /**
     * Row click callback supplied by the three-argument constructor; with the one-argument
     * constructor it stays null and nested taps are not forwarded.
     */
    private OnItemClickListener listener;
    /**
     * Read once in the three-argument constructor; it is null with the other constructor or when
     * nothing is stored, and a null user makes every membership-dependent rent-period line
     * visible.
     */
    private User user;

    /**
     * Registers the six view types without a listener or user, so rent periods show wherever the
     * status check passes.
     */
    public OrderAdapter(@Nullable List<Order> data) {
        super(data);
        addItemType(1, R.layout.view_order_list_item_default);
        addItemType(2, R.layout.view_order_list_item_nopay);
        addItemType(3, R.layout.view_order_list_item_payed);
        addItemType(4, R.layout.view_order_list_item_renting);
        addItemType(5, R.layout.view_order_list_item_finish);
        addItemType(6, R.layout.view_order_list_item_cancel);
    }

    /**
     * Uses the same type-to-layout mapping plus the listener and the stored user; the context is
     * used only here to read that user and is not kept.
     */
    public OrderAdapter(Context context, @Nullable List<Order> data, OnItemClickListener listener) {
        super(data);
        addItemType(1, R.layout.view_order_list_item_default);
        addItemType(2, R.layout.view_order_list_item_nopay);
        addItemType(3, R.layout.view_order_list_item_payed);
        addItemType(4, R.layout.view_order_list_item_renting);
        addItemType(5, R.layout.view_order_list_item_finish);
        addItemType(6, R.layout.view_order_list_item_cancel);
        this.listener = listener;
        user = (User) FileUtil.readObject(context, User.class.getSimpleName()); // 获取用户登录信息
    }

    /**
     * Called by the base adapter on every bind, including rebinds of recycled holders, so each
     * view it touches must be set again; the holder's view type picks the branch below.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final Order item) {
        item.getOrderType();
        final int status = item.getOrderStatus();
        String statusStr = item.getOrderStatusStr();
        switch (helper.getItemViewType()) {
            case 1:
                break;
            // Type 2 shows the rent period only for status 101 with no user or a member level of
            // 0, e.g. status 101, no user, rent time 7 gives "租期: 7天". Both buttons are registered
            // as child clicks for the adapter's child-click listener.
            case 2:
                TextView rentDayTv = helper.getView(R.id.rent_day_tv);
                if (status == 101) {
                    if (user != null && user.getMemberLevel() != 0) {
                        rentDayTv.setVisibility(View.GONE);
                    } else {
                        rentDayTv.setVisibility(View.VISIBLE);
                        rentDayTv.setText("租期: " + item.getRentTime() + "天");
                    }
                } else {
                    rentDayTv.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.button1).addOnClickListener(R.id.button2);
                break;
            // Type 3 applies the same rule for status 102 or 103, and only button2 is hooked.
            case 3:
                TextView rentDayTv1 = helper.getView(R.id.rent_day_tv);
                if (status == 102 || status == 103) {
                    if (user != null && user.getMemberLevel() != 0) {
                        rentDayTv1.setVisibility(View.GONE);
                    } else {
                        rentDayTv1.setVisibility(View.VISIBLE);
                        rentDayTv1.setText("租期: " + item.getRentTime() + "天");
                    }
                } else {
                    rentDayTv1.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.button2);
                break;
            // Type 4 has no status check, so visibility depends only on the user's member level.
            case 4:
                TextView rentDayTv2 = helper.getView(R.id.rent_day_tv);
                if (user != null && user.getMemberLevel() != 0) {
                    rentDayTv2.setVisibility(View.GONE);
                } else {
                    rentDayTv2.setText("租期: " + item.getRentTime() + "天");
                    rentDayTv2.setVisibility(View.VISIBLE);
                }
                break;
            // Type 5 shows the rent period only for status 105; types 1 and 6 leave their layouts
            // as inflated.
            case 5:
                TextView rentDayTv3 = helper.getView(R.id.rent_day_tv);
                if (status == 105) {
                    if (user != null && user.getMemberLevel() != 0) {
                        rentDayTv3.setVisibility(View.GONE);
                    } else {
                        rentDayTv3.setVisibility(View.VISIBLE);
                        rentDayTv3.setText("租期: " + item.getRentTime() + "天");
                    }
                } else {
                    rentDayTv3.setVisibility(View.GONE);
                }
                break;
            case 6:
                break;
        }

        TextView orderCodeTv = helper.getView(R.id.order_code_tv);
        TextView orderTimeTv = helper.getView(R.id.order_time_tv);
        TextView orderPriceTv = helper.getView(R.id.order_price_tv);
        TextView orderStatusTv = helper.getView(R.id.order_status_tv);

        orderCodeTv.setText("订单号：" + item.getOrderCode());
        // A null or empty time, and below a null amount, clear the view so a recycled row does not
        // show the previous order's values.
        if (StrUtil.isNotEmpty(item.getOrderTime())) {
            orderTimeTv.setText(item.getOrderTime());
        } else {
            orderTimeTv.setText("");
        }
        if (item.getTotalAmount() != null) {
            orderPriceTv.setText("订单金额：￥ " + NumberUtil.roundStrMoney(item.getTotalAmount()));
        } else {
            orderPriceTv.setText("");
        }
        // An empty status string leaves whatever text the view already holds.
        if (StrUtil.isNotEmpty(statusStr)) {
            orderStatusTv.setText(statusStr);
        }

        // Each bind replaces the nested list's layout manager and adapter, so a recycled row never
        // keeps the previous order's lines.
        RecyclerView recyclerView = helper.getView(R.id.child_recycle_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); // 禁止RecycleView滑动
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() { // 禁止RecycleView滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        InnerAdapter adapter = new InnerAdapter(item, item.getItems());
        recyclerView.setAdapter(adapter);
        // Decorations pile up on a view, and this RecyclerView is reused with its holder, so the
        // divider is added only on the first bind; without the check every rebind would stack
        // another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.background).size(2).build());
        }
        // A tap on any nested cart line is reported as a tap on the whole order row: the outer
        // adapter, the row's itemView and the order's current index, with the nested position
        // dropped.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onItemClick(OrderAdapter.this, helper.itemView, getCurPosition(item));
                }
            }
        });
    }

    /**
     * Binds one order's cart lines into the shared child layout and keeps the parent order so
     * getOrder can return it.
     */
    private class InnerAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {
        private final Order order;

        public InnerAdapter(Order parentOrder, List<Cart> data) {
            super(R.layout.view_order_list_child_item, data);
            this.order = parentOrder;
        }

        @Override
        protected void convert(BaseViewHolder helper, Cart item) {
            ImageView photo = helper.itemView.findViewById(R.id.photo_iv);
            TextView title = helper.itemView.findViewById(R.id.title_tv);
            TextView subTitle = helper.itemView.findViewById(R.id.subtitle_tv);
            TextView num = helper.itemView.findViewById(R.id.num_tv);
            TextView price = helper.itemView.findViewById(R.id.cash_tv); // 押金
            TextView pay = helper.itemView.findViewById(R.id.rent_tv); // 租金
            // The image is the toy's first SKU image if it has any, otherwise the no-image
            // drawable; a null deposit or rent price clears its view so reused rows hold no old
            // amounts.
            if (item.getToy() != null) {
                if (item.getToy().getSkuImgVos() != null && item.getToy().getSkuImgVos().size() > 0) {
                    GlideApp.with(mContext)
                            .load(((Toy.SkuImgVosBean) item.getToy().getSkuImgVos().get(0)).getImgUrl())
                            .placeholder(R.drawable.ic_no_image)
                            .centerCrop()
                            .into(photo);
                } else {
                    GlideApp.with(mContext)
                            .load(ContextCompat.getDrawable(mContext, R.drawable.ic_no_image))
                            .centerCrop()
                            .into(photo);
                }
                title.setText(item.getToy().getProductName());
                subTitle.setText(item.getToy().getProductDesc());
                if (item.getToy().getDeposit() != null) {
                    price.setText("押金：￥ " + NumberUtil.roundStrMoney(item.getToy().getDeposit()));
                } else {
                    price.setText("");
                }
                if (item.getToy().getRentPrice() != null) {
                    pay.setText("￥ " + NumberUtil.roundStrMoney(item.getToy().getRentPrice()) + "/天");
                } else {
                    pay.setText("");
                }
            } else {
                // Without a toy only the image and the two amount views are reset.
                GlideApp.with(mContext)
                        .load(R.drawable.ic_no_image)
                        .centerCrop()
                        .into(photo);
                price.setText("");
                pay.setText("");
            }
            // The quantity gets the unit suffix, e.g. 3 gives "3件".
            num.setText(item.getNum() + "件");
        }

        public Order getOrder() {
            return order;
        }
    }

    /**
     * Matches by indexOf, so equals decides the match and the first equal order wins; returns -1
     * for a null order, a null or empty list, or no match.
     */
    private int getCurPosition(Order curObj) {
        int curPosition = -1;
        if (curObj != null && mData != null && !mData.isEmpty()) {
            curPosition = mData.indexOf(curObj);
        }
        return curPosition;
    }
}
