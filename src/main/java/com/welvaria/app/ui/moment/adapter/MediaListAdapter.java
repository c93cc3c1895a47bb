/*
 * Shows thumbnails of picked media. One flag, fixed at construction, decides for every row whether
 * to load the item's path and show the play icon (video) or load its getImageFilterPath result
 * with the icon hidden (image). Each thumbnail is center-cropped and shows ic_no_image while
 * loading.
 */
package com.welvaria.app.ui.moment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

public class MediaListAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    private boolean isVideo;

    public MediaListAdapter(List<ImageItem> data, boolean isVideo) {
        super(R.layout.item_media, data);
        this.isVideo = isVideo;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageItem item) {
        GlideApp.with(mContext)
                .load(isVideo ? item.path : item.getImageFilterPath())
                .placeholder(R.drawable.ic_no_image)
                .centerCrop()
                .into((ImageView) holder.getView(R.id.iv_image));
        if (isVideo) {
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
        }
    }
}
