/*
 * Binds ordered products into the same child row layout the order list uses, showing image, SKU
 * name, optional SKU number and daily rent. It also tells a flexible divider decoration to leave
 * out the divider at position 0.
 */
package com.welvaria.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderProduct;
import com.welvaria.common.thirdlib.divider.FlexibleDividerDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> implements FlexibleDividerDecoration.VisibilityProvider {

    public OrderDetailAdapter(@Nullable List<OrderProduct> data) {
        super(R.layout.view_order_list_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProduct item) {
        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        ImageView photo = helper.itemView.findViewById(R.id.photo_iv);
        TextView title = helper.itemView.findViewById(R.id.title_tv);
        TextView subTitle = helper.itemView.findViewById(R.id.subtitle_tv);
        TextView num = helper.itemView.findViewById(R.id.num_tv);
        TextView price = helper.itemView.findViewById(R.id.cash_tv); // 押金
        TextView pay = helper.itemView.findViewById(R.id.rent_tv); // 租金
        // The SKU image URL loads with the no-image placeholder shown until it arrives.
        GlideApp.with(mContext)
                .load(item.getSkuImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .centerCrop()
                .into(photo);
        title.setText(item.getSkuName());
        // The subtitle row collapses when StrUtil reports the SKU number empty, instead of leaving
        // a blank line.
        if (StrUtil.isNotEmpty(item.getSkuNo())) {
            subTitle.setText(item.getSkuNo());
            subTitle.setVisibility(View.VISIBLE);
        } else {
            subTitle.setVisibility(View.GONE);
        }
        // The deposit view of the shared layout is always blanked here; only the rent amount is
        // filled, and a null rent price clears that too.
        price.setText("");
        if (item.getRentPrice() != null) {
            pay.setText("￥ " + NumberUtil.roundStrMoney(item.getRentPrice()) + "/天");
        } else {
            pay.setText("");
        }
        // The SKU count gets the unit suffix, e.g. 2 gives "2件".
        num.setText(item.getSkuNum() + "件");
    }

    /**
     * The divider decoration asks this for each position; only position 0 is hidden, so with three
     * products positions 1 and 2 get dividers.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        if (position == 0) {
            return true;
        } else {
            return false;
        }
    }
}
