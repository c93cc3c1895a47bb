/*
 * Fills one comment-attachment grid cell: it loads the attachment's Uri with Glide into the photo
 * view, picks the placeholder from the type, and shows a play overlay only for videos that already
 * have a Uri.
 */
package com.welvaria.app.ui.me.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Attachment;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

    public CommentAdapter(@Nullable List<Attachment> data) {
        super(R.layout.view_comment_attachment_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attachment item) {
        ImageView photoIv = helper.getView(R.id.photo_iv);
        ImageView playIv = helper.getView(R.id.play_iv);
        item.getSrc();
        Uri uri = item.getUri();
        int type = item.getType();
        if (uri != null) {
            System.out.println(uri.toString());
        }
        // Type 1 gets the image placeholder and no play icon, and type 2 gets the video
        // placeholder; any other type leaves both views as they were.
        if (type == 1) {
            GlideApp.with(mContext).load(uri).placeholder(R.drawable.ic_choose_image).centerCrop().into(photoIv);
            playIv.setVisibility(View.GONE);
        } else if (type == 2) {
            GlideApp.with(mContext).load(uri).placeholder(R.drawable.ic_choose_video).centerCrop().into(photoIv);
            // The overlay depends on the Uri, so an empty video slot shows only its placeholder.
            playIv.setVisibility(uri != null ? View.VISIBLE : View.GONE);
        }

    }
}
