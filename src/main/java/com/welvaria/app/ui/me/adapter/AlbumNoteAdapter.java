/*
 * Binds photo notes (type 1) and video notes (type 2) to their own layouts, with a shared edit
 * mode that shows a selection checkbox on each row. setEdit stores the mode, clears every item's
 * checked flag when edit mode ends, and rebinds all rows. convert then reads the mode to set the
 * checkbox state and visibility and, for videos, swaps the play icon for the checkbox. Each row
 * also shows a status label, title, author nickname, avatar and a like count whose icon depends on
 * whether the note is liked.
 */
package com.welvaria.app.ui.me.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.AutoHeightImageView;
import com.welvaria.common.widget.CircleImageView;

import java.util.List;

public class AlbumNoteAdapter extends BaseMultiItemQuickAdapter<MomentItem, BaseViewHolder> {

    /**
     * Shared by all rows: only setEdit changes it, and convert reads it on every bind.
     */
    private boolean isEdit = false;

    public AlbumNoteAdapter(@Nullable List<MomentItem> data) {
        super(data);
        addItemType(1, R.layout.item_note_photo);
        addItemType(2, R.layout.item_note_video);
    }

    public void setEdit(boolean isEdit){
        this.isEdit = isEdit;
        // Selections are wiped on exit, so edit mode starts again with nothing checked; on entry,
        // existing checked flags are kept.
        if(!isEdit){
            for(MomentItem item : getData()){
                item.setChecked(false);
            }
        }
        // A full rebind is needed because the checkbox visibility of every visible row depends on
        // the mode.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentItem item) {
        CheckBox cb = helper.getView(R.id.cb);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        TextView tvNoteStatus = helper.getView(R.id.tv_note_status);
        // Outside edit mode the checkbox state is left as it is, since both registered types hide
        // the checkbox below.
        if(isEdit){
            cb.setChecked(item.isChecked());
        }
        // Status 1, 3 and 5 show their text. Status 2 and any other status hide the label.
        switch (item.getStatus()) {
            case 1:
                tvNoteStatus.setVisibility(View.VISIBLE);
                tvNoteStatus.setText("笔记审核中");
                break;
            case 2:
                tvNoteStatus.setVisibility(View.GONE);
                break;
            case 3:
                tvNoteStatus.setVisibility(View.VISIBLE);
                tvNoteStatus.setText("笔记审核失败");
                break;
            case 5:
                tvNoteStatus.setVisibility(View.VISIBLE);
                tvNoteStatus.setText("该笔记已违规");
                break;
            default:
                tvNoteStatus.setVisibility(View.GONE);
                break;
        }
        helper.setText(R.id.tv_title, item.getNoteTitle());
        helper.setText(R.id.tv_nick_name, item.getUserNickName());
        CircleImageView ivAvatar = (CircleImageView)helper.getView(R.id.iv_avatar);
        GlideApp.with(mContext).load(item.getUserIconUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(ivAvatar);
        TextView tvLikeNum = helper.getView(R.id.tv_like_num);
        Drawable drawable;
        if (item.isLike()) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_commit_like_press);
        }else {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_commit_like_normal);
        }
        // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing for a drawable with empty bounds; the drawable's minimum size is
        // used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLikeNum.setCompoundDrawables(drawable, null, null, null);
        // Joining with an empty string passes the count as text; an int passed directly to
        // TextView.setText would be read as a string resource id.
        tvLikeNum.setText("" + item.getLikeNum());
        helper.addOnClickListener(R.id.tv_like_num);
        // The view type comes from the item type registered in the constructor. Any other type
        // loads no image and leaves the checkbox visibility unchanged.
        switch (helper.getItemViewType()) {
            case 1:
                GlideApp.with(mContext).load(item.getMainImgUrl())
                        .placeholder(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((AutoHeightImageView) helper.getView(R.id.iv_photo));
                if (isEdit) {
                    cb.setVisibility(View.VISIBLE);
                } else {
                    cb.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (isEdit) {
                    cb.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                } else {
                    cb.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                }

                // Videos show their thumbnail image rather than the main image used for photos.
                GlideApp.with(mContext).load(item.getSimpleGraph())
                        .placeholder(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((AutoHeightImageView) helper.getView(R.id.iv_thumb));
                break;
        }
    }

}
