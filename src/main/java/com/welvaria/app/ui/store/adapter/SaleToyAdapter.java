/*
 * Treats each string in the list as an image URL and loads it with Glide into the item_image
 * layout.
 */
package com.welvaria.app.ui.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

public class SaleToyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SaleToyAdapter(@Nullable List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // ic_no_image shows until loading finishes, or stays if loading fails; ALL caching keeps
        // original and resized copies on disk.
        GlideApp.with(mContext).load(item).placeholder(R.drawable.ic_no_image).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_image));
    }
}
