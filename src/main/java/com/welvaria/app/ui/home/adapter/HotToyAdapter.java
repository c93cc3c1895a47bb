/*
 * Renders weekly hot products as cards showing a title, size text, daily rent price and an image
 * sized to its natural height. The corner icon reflects stock: sold-out items show a favourite
 * state, items in stock show an in-cart state. Click listeners go on the card and on the icon; the
 * icon's listener returns early unless the stored "Login" flag is true.
 */
package com.welvaria.app.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.HotWeek;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.Prefs;

import java.util.List;

public class HotToyAdapter extends BaseQuickAdapter<HotWeek, BaseViewHolder> {
    private List<HotWeek> data;

    public HotToyAdapter(@Nullable List<HotWeek> data) {
        super(R.layout.view_home_week_hot_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotWeek item) {
        //处理数据
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        TextView tvStorePrice = helper.getView(R.id.tv_store_price);
        final ImageView ivImg = helper.getView(R.id.iv_toy_img);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);
        // Zero stock turns the cart icon into a favourite icon, shown pressed when isFav is 1.
        // With stock, the cart icon is shown pressed when getCart is non-zero.
        if (item.getStockNum() == 0) {
            if (item.getIsFav() == 1) {
                ivAddCart.setImageResource(R.drawable.ic_store_fav_press);
            } else {
                ivAddCart.setImageResource(R.drawable.ic_store_fav_default);
            }
        } else {
            if (item.getCart() == 0) {
                ivAddCart.setImageResource(R.drawable.ic_circle_add_cart);
            } else {
                ivAddCart.setImageResource(R.drawable.ic_add_cart_press);
            }
        }
        //标题，加空格是为了给标签留位置
        tvTitle.setText("                " + item.getProductName());
        tvStoreName.setText(item.getSizeIdStr());
        // The price is joined as-is with 元/天 (yuan per day), so 25 shows as "25元/天".
        tvStorePrice.setText(item.getRentPrice() + "元/天");

        // This is the view's own LayoutParams object; it is changed in place once the image
        // arrives.
        final ViewGroup.LayoutParams imgLp = helper.getView(R.id.iv_toy_img).getLayoutParams();
        // override(SIZE_ORIGINAL) loads the image at its own pixel size rather than the view's, so
        // the intrinsic height used below is the image's real height.
        GlideApp.with(mContext).load(item.getImgUrl()).placeholder(R.drawable.ic_no_image).centerInside().override(Target.SIZE_ORIGINAL).into(new DrawableImageViewTarget(ivImg) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The view takes the drawable's intrinsic height; an image 480 pixels high makes
                // the view 480 pixels tall. The drawable is then set directly.
                imgLp.height = resource.getIntrinsicHeight();
                helper.getView(R.id.iv_toy_img).setLayoutParams(imgLp);
                ivImg.setImageDrawable(resource);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("skuId", "" + item.getSkuId());
                bundle.putInt("storeId", item.getStoreId());
            }
        });
        helper.itemView.findViewById(R.id.iv_add_cart).setOnClickListener(new View.OnClickListener() {//判断是否登录
            @Override
            public void onClick(View view) {
                // Prefs reads the boolean stored under "Login"; when it is false, the tap does
                // nothing.
                if (!Prefs.with(mContext).readBoolean("Login")) {
                    return;
                }
                item.getStockNum();

            }
        });

    }
}
