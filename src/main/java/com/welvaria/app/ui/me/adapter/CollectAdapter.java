/*
 * Binds each collected Toy to a draggable product card with its title, size, daily rent price,
 * first SKU image and one action icon. With no stock the icon shows the favourite flag; otherwise
 * it shows whether the toy is in the cart. Taps on the icon and the buy view go to the child click
 * listener.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.List;

public class CollectAdapter extends BaseItemDraggableAdapter<Toy, BaseViewHolder> {

    public CollectAdapter(@Nullable List<Toy> data) {
        super(R.layout.view_home_week_hot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Toy item) {
        // A run of spaces is put before the product name, which indents the first line of the
        // title.
        helper.setText(R.id.tv_title, "                 " + item.getProductName());
        helper.setText(R.id.tv_size_name, item.getSizeName() + "");
        // The rent price is joined with the per-day unit text, so a price of 5 shows 5 followed by
        // that unit.
        helper.setText(R.id.tv_store_price, item.getRentPrice() + "元/天");
        ImageView iv = (ImageView) helper.getView(R.id.iv_add_cart);
        AutoHeightImageView img = (AutoHeightImageView) helper.getView(R.id.iv_toy_img);
        helper.addOnClickListener(R.id.iv_add_cart);
        helper.addOnClickListener(R.id.tv_buy);
        img.getLayoutParams();
        if (item.getSkuImgVos() != null && item.getSkuImgVos().size() > 0) {
            GlideApp.with(mContext).load(item.getSkuImgVos().get(0).getImgUrl()).placeholder(R.drawable.ic_no_image).centerInside().into(img);
        } else {
            GlideApp.with(mContext).load("").placeholder(R.drawable.ic_no_image).centerInside().into(img);
        }
        // A stock of exactly 0 selects the favourite icons, pressed when the favourite flag is 1.
        // Any other stock selects the cart icons, pressed unless the cart flag is 0.
        if (item.getStockNum() == 0) {
            if (item.getIsFav() == 1) {
                iv.setImageResource(R.drawable.ic_store_fav_press);
            } else {
                iv.setImageResource(R.drawable.ic_store_fav_default);
            }
        } else {
            if (item.getCart() == 0) {
                iv.setImageResource(R.drawable.ic_circle_add_cart);
            }
            else {
                iv.setImageResource(R.drawable.ic_add_cart_press);
            }
        }
    }
}
