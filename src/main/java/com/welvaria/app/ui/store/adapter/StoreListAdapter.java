/*
 * Binds each store entry into a view_store_list row with name, a delivery-or-pickup label,
 * address, an optional distance, an optional manager line and a store image loaded with Glide. The
 * join-VIP and call buttons are registered as child clicks, so taps on them go to the adapter's
 * child-click listener and are not handled here.
 */
package com.welvaria.app.ui.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.StoreListData;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.NumberUtil;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreListData.ListBean, BaseViewHolder> {

    /**
     * Scales the raw lngLat value before the "km" suffix is added, so 2350 becomes 2.35 before
     * NumberUtil.div applies its scale argument of 1.
     */
    private double divisor = 1000;

    public StoreListAdapter(@Nullable List<StoreListData.ListBean> data) {
        super(R.layout.view_store_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListData.ListBean item) {
        helper.addOnClickListener(R.id.tv_join_vip);
        helper.addOnClickListener(R.id.tv_call);

        ImageView iv_store_img = helper.getView(R.id.iv_store_img);
        helper.setText(R.id.tv_store_name,item.getStoreName());
        // Type 1 selects the first label, and every other value, including 0, shows the second.
        helper.setText(R.id.tv_store_type,item.getStoreType()==1?"配送":"自提");
        helper.setText(R.id.tv_store_address,item.getStoreAddress());

        // Distance text is only shown when lngLat is present; otherwise it is cleared.
        if (item.getLngLat() != null){
            helper.setText(R.id.tv_distance, NumberUtil.div(item.getLngLat().floatValue(),divisor,1) + "km");
        }else{
            helper.setText(R.id.tv_distance,"");
        }


        if(item.getBackendUserVo()!=null){

            // A manager with no name clears the text rather than showing the prefix on its own.
            helper.setText(R.id.tv_store_manage, item.getBackendUserVo().getCnName() != null ? "店长  " + item.getBackendUserVo().getCnName() : "");
        }else{
            helper.setText(R.id.tv_store_manage,"");
        }



        GlideApp.with(mContext)
                .load(item.getStoreImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_no_image)
                .dontAnimate()
                .fitCenter()
                .into(iv_store_img);


    }
}
