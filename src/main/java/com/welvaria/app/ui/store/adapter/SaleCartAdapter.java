/*
 * Draws each cart sku from its bean into view_sale_cart_item: the name, the price with a ￥ prefix,
 * the count and an image loaded through Glide.
 */
package com.welvaria.app.ui.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.CartData;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

/**
 * The sale cart's toys, each with one more (tv_add), one less (tv_min) and remove (tv_del); the
 * three report to the item-child listener.
 */
public class SaleCartAdapter extends BaseQuickAdapter<CartData.StoreVoListBean.CartItemSkuVoListBean, BaseViewHolder> {

    public SaleCartAdapter(@Nullable List<CartData.StoreVoListBean.CartItemSkuVoListBean> data) {
        super(R.layout.view_sale_cart_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartData.StoreVoListBean.CartItemSkuVoListBean item) {
        helper.setText(R.id.title_tv, item.getSkuName());
        helper.setText(R.id.tv_price, "￥ " + item.getPrice());
        // The count is converted to a string so it shows as text instead of being read as a string
        // resource id.
        helper.setText(R.id.tv_num, String.valueOf(item.getNum()));
        // ic_no_image shows until the image loads, and the image is fitted inside photo_iv without
        // cropping.
        GlideApp.with(mContext)
                .load(item.getSkuImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.photo_iv));
        // These are registered on every bind because rows are recycled. The listener receives the
        // row's position.
        helper.addOnClickListener(R.id.tv_add, R.id.tv_min, R.id.tv_del);
    }
}
