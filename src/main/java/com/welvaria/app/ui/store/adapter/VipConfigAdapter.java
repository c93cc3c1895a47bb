/*
 * Shows each IconConfig as a popup_vip_config_item row with its name and an icon fetched from
 * iconUrl through Glide.
 */
package com.welvaria.app.ui.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.IconConfig;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

public class VipConfigAdapter extends BaseQuickAdapter<IconConfig, BaseViewHolder> {

    public VipConfigAdapter(@Nullable List<IconConfig> data) {
        super(R.layout.popup_vip_config_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconConfig item) {

        helper.setText(R.id.tv_text,item.getName());

        // DiskCacheStrategy.ALL keeps both the source and the resized icon on disk, so reopening
        // the popup can skip the network. The placeholder stays until the load finishes.
        GlideApp.with(mContext)
                .load(item.getIconUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.iv_icon));
    }



}
