/*
 * Binds each points-shop product into a reused hot-item row layout, hiding its spec label and cart
 * icon and turning its buy button into a redeem button. convert shows the point price, adds a cash
 * part when the sale type is not 1, loads the first SKU image, and enables the button only while
 * stock is not zero. Taps on the button go to whatever item-child listener the host sets on this
 * adapter.
 */
package com.welvaria.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.PointProduct;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.List;

public class PointToyAdapter extends BaseQuickAdapter<PointProduct, BaseViewHolder> {
    public PointToyAdapter(@Nullable List<PointProduct> data) {
        super(R.layout.view_home_week_hot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointProduct item) {
        TextView mSpecTv = helper.getView(R.id.tv_size_name);
        mSpecTv.setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getProductName()+"");
        // sale type 1 is points only, otherwise points plus a cash price
        if(item.getPointSaleType() == 1){
            helper.setText(R.id.tv_store_price, "星球币：" + item.getPoint());
        }else {
            // The cash part is appended after the point count as "+￥" followed by the sale price
            // as NumberUtil.roundStrMoney formats it.
            helper.setText(R.id.tv_store_price, "星球币：" + item.getPoint()+"+￥"+ NumberUtil.roundStrMoney(item.getSalePrice()));
        }

        ImageView mCartIv = helper.getView(R.id.iv_add_cart);
        mCartIv.setVisibility(View.GONE);
        TextView mBuyTv= helper.getView(R.id.tv_buy);
        mBuyTv.setText("兑换");
        // Registering tv_buy sends its taps to the adapter's item-child click listener rather than
        // the row click listener.
        helper.addOnClickListener(R.id.tv_buy);
        mBuyTv.setVisibility(View.VISIBLE);

        AutoHeightImageView mToyImg = helper.getView(R.id.iv_toy_img);
        // Index 0 is read directly, so each product is expected to carry at least one SKU image.
        GlideApp.with(mContext)
                .load(item.getSkuImgVos().get(0).getImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .centerInside()
                .into(mToyImg);

        // Both branches set the enabled state and the background because rows are recycled: a
        // sold-out row's gray, disabled button would otherwise carry over to a product in stock.
        // Only a stock of exactly zero disables it.
        if(item.getStockNum() == 0) {
            mBuyTv.setBackgroundColor(ColorUtils.getColor(R.color.bg_gray3));
            mBuyTv.setEnabled(false);
        }else {
            mBuyTv.setEnabled(true);
            mBuyTv.setBackground(mContext.getResources().getDrawable(R.drawable.sel_red_button));
        }
    }
}
