/*
 * Shows each StoreHomeConfig as an image in the home advert item layout.
 */
package com.welvaria.app.ui.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.StoreHomeConfig;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

public class ConfigAdapter extends BaseQuickAdapter<StoreHomeConfig, BaseViewHolder> {
    public ConfigAdapter(@Nullable List<StoreHomeConfig> data) {
        super(R.layout.view_home_image_advert_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHomeConfig item) {
        // Glide loads the icon URL into photo_iv and shows ic_no_image until it arrives;
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so
        // rebinding the same row avoids another download.
        GlideApp.with(mContext).load(item.getIconImg()).placeholder(R.drawable.ic_no_image).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.photo_iv));
    }
}
