/*
 * Binds each album entry to an editable album row: a name, a center-cropped cover image with a
 * placeholder, and a lock icon shown only when the album's visibility flag equals 1.
 */
package com.welvaria.app.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.AlbumCollectionList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.RoundImageView;

import java.util.List;

public class AlbumCollectionListAdapter extends BaseQuickAdapter<AlbumCollectionList, BaseViewHolder> {

    public AlbumCollectionListAdapter(@Nullable List<AlbumCollectionList> data) {
        super(R.layout.item_album_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumCollectionList item) {
        helper.setText(R.id.tv_name,item.getAlbumName());
        // The ALL disk cache strategy keeps both the source and the transformed cover, so
        // scrolling back reuses them.
        GlideApp.with(mContext).load(item.getAlbumImg())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((RoundImageView)helper.getView(R.id.iv_img));
        ImageView ivLock = (ImageView)helper.getView(R.id.iv_lock);
        if(item.getVisibleOnly()==1){
            ivLock.setImageResource(R.drawable.ic_album_lock);
            ivLock.setVisibility(View.VISIBLE);
        }else {
            // The lock is hidden explicitly because a recycled row may still show it from an
            // earlier album flagged 1.
            ivLock.setVisibility(View.GONE);
        }
    }
}
