/*
 * Lists the products of an order as rows on a comment screen. Each row shows the SKU image, name,
 * optional SKU number, per-day rent price and quantity. Every text view is written on every bind
 * so that recycled rows carry no stale values.
 */
package com.welvaria.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderProduct;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;

public class CommentChooseAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> {

    public CommentChooseAdapter(List<OrderProduct> skuList) {
        super(R.layout.view_comment_choose_list_item, skuList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProduct item) {
        // Views are looked up with findViewById on the row's itemView each time, not through the
        // holder's getView.
        ImageView photoIv = helper.itemView.findViewById(R.id.photo_iv);
        TextView titleTv = helper.itemView.findViewById(R.id.title_tv);
        TextView subtitleTv = helper.itemView.findViewById(R.id.subtitle_tv);
        TextView numTv = helper.itemView.findViewById(R.id.num_tv);
        TextView cashTv = helper.itemView.findViewById(R.id.cash_tv);
        TextView rentTv = helper.itemView.findViewById(R.id.rent_tv);

        GlideApp
                .with(mContext)
                .load(item.getSkuImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .centerCrop()
                .into(photoIv);

        titleTv.setText(item.getSkuName());

        // When the SKU number is empty, GONE collapses the subtitle line and its space.
        if (StrUtil.isNotEmpty(item.getSkuNo())) {
            subtitleTv.setText(item.getSkuNo());
            subtitleTv.setVisibility(View.VISIBLE);
        } else {
            subtitleTv.setVisibility(View.GONE);
        }


        // The cash text is cleared on every bind and never filled.
        cashTv.setText("");

        // A non-null rent passes through NumberUtil.roundStrMoney and shows as "￥ <amount>/天", a
        // per-day price. A null rent clears the text so an old amount does not linger.
        if (item.getRentPrice() != null) {
            rentTv.setText("￥ " + NumberUtil.roundStrMoney(item.getRentPrice()) + "/天");
        } else {
            rentTv.setText("");
        }

        // The quantity gets the "件" unit suffix, so 2 shows as "2件".
        numTv.setText(item.getSkuNum() + "件");

    }

}
