/*
 * Binds review attachments into grid cells, loading each attachment's source into the photo view
 * with a placeholder and center-crop. Unlike the inner adapter inside CommentAdapter, it shows no
 * play overlay.
 */
package com.welvaria.app.ui.category.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Attachment;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

/**
 * 评价
 *
 */
public class CommentInnerAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

  public CommentInnerAdapter(List<Attachment> data) {
    super(R.layout.view_comment_grid_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Attachment item) {
    // The view is found directly on the item view rather than through the holder's cached lookup.
    ImageView photoIv = helper.itemView.findViewById(R.id.photo_iv);
    item.getType();

    String src = item.getSrc();

    GlideApp.with(mContext)
            .load(src)
            .placeholder(R.drawable.ic_no_image)
            .centerCrop()
            .into(photoIv);

  }

}
