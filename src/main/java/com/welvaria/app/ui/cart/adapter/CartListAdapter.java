/*
 * Binds a sectioned rental cart list: header entries show a store name and its select box, and
 * item entries show one sku with its box, price per day, count and image.
 */
package com.welvaria.app.ui.cart.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.CartData;
import com.welvaria.app.model.SectionCart;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

/**
 * The rental cart: a header row per store with its select-all box (cb_main), then that store's
 * toys, each with its own box (cb_son). Both boxes report to the item-child listener.
 */
public class CartListAdapter extends BaseSectionQuickAdapter<SectionCart, BaseViewHolder> {

    public CartListAdapter(@Nullable List<SectionCart> data) {
        // Item layout first, then header layout; the base adapter picks between them by whether an
        // entry is a header.
        super(R.layout.view_cart_list_item, R.layout.view_cart_list_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionCart item) {
        helper.setText(R.id.title_tv, item.header);
        ((CheckBox) helper.getView(R.id.cb_main)).setChecked(item.isChecked());
        helper.addOnClickListener(R.id.cb_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionCart item) {
        // Non-header entries carry their sku in t; the box is set from the model on every bind, so
        // a tick must be written back to the model to survive scrolling.
        CartData.StoreVoListBean.CartItemSkuVoListBean sku = item.t;
        ((CheckBox) helper.getView(R.id.cb_son)).setChecked(sku.isCheck());
        helper.setText(R.id.title_tv, sku.getSkuName());
        helper.setText(R.id.tv_price, "￥ " + sku.getPrice() + "/天");
        // The count is shown with the 件 suffix, e.g. 2 becomes "2件".
        helper.setText(R.id.num_tv, sku.getNum() + "件");
        GlideApp.with(mContext)
                .load(sku.getSkuImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.photo_iv));
        helper.addOnClickListener(R.id.cb_son);
    }
}
