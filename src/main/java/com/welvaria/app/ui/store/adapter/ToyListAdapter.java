/*
 * Binds a store's product entries into view_home_week_hot_item cells showing name, size, daily
 * rent price and image. It sets the corner button's icon from the stock, favourite and cart flags.
 * Taps on that button reach the adapter's child-click listener and are not acted on here.
 */
package com.welvaria.app.ui.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.AutoHeightImageView;

import java.util.List;

public class ToyListAdapter extends BaseQuickAdapter<StoreDetails.ListBean, BaseViewHolder> {
    private List<StoreDetails.ListBean> data;
    public ToyListAdapter(@Nullable List<StoreDetails.ListBean> data) {
        super(R.layout.view_home_week_hot_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreDetails.ListBean item) {

        // The leading spaces push the product name to the right inside tv_title.
        helper.setText(R.id.tv_title,"                 "+item.getProductName());
        helper.setText(R.id.tv_size_name,""+item.getSizeName());
        helper.setText(R.id.tv_store_price,item.getRentPrice() +"元/天" );

        ImageView iv_add_cart = helper.getView(R.id.iv_add_cart);
        AutoHeightImageView iv_toy_img = helper.getView(R.id.iv_toy_img);
        // One click id serves both button states chosen below.
        helper.addOnClickListener(R.id.iv_add_cart);

        iv_toy_img.getLayoutParams();




        GlideApp.with(mContext)
                .load(item.getSkuMainImgUrl())
                .placeholder(R.drawable.ic_no_image)
                .centerInside()
                .into(iv_toy_img);


        // When stock is 0, the button becomes a favourite toggle, and isFav 1 means pressed. When
        // stock is nonzero it shows the cart icon, pressed whenever cart is not 0.
        if(item.getStockNum() == 0 ){
            if(item.getIsFav()==1){
                iv_add_cart.setImageResource(R.drawable.ic_store_fav_press);
            }else{
                iv_add_cart.setImageResource(R.drawable.ic_store_fav_default);
            }

        }else{
            if(item.getCart() == 0 ){
                iv_add_cart.setImageResource(R.drawable.ic_circle_add_cart);
            }else{
                iv_add_cart.setImageResource(R.drawable.ic_add_cart_press);
            }

        }

    }
}
