/*
 * Lists saved note drafts with title, date and a thumbnail. The thumbnail path comes from the
 * first media entry for type 1 notes and from the video path otherwise. Glide loads it without a
 * placeholder.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.CreateNoteBody;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

public class NavDraftAdapter extends BaseQuickAdapter<CreateNoteBody, BaseViewHolder> {

    public NavDraftAdapter(@Nullable List<CreateNoteBody> data) {
        super(R.layout.item_nav_draft, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateNoteBody item) {
        helper.setText(R.id.tv_title, item.getNoteTitle());
        helper.setText(R.id.tv_date, item.getDate());
        // The path keeps its empty initial value when the draft has no media list at all.
        String path = "";
        if (item.getMediaList() != null) {
            // first media item for type 1 notes, otherwise the video path
            if (item.getNoteType() == 1 && item.getMediaList().size() > 0) {
                // The media list is cast to String here, so its entries must be path strings or
                // the bind throws ClassCastException.
                path = (String) item.getMediaList().get(0);
            } else {
                // A type 1 note with an empty media list also falls through to the video path.
                path = item.getVideoPath();
            }
        }

        // No placeholder is set, so the thumbnail stays blank until Glide finishes loading.
        GlideApp.with(mContext)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
