/*
 * Renders note cards in a multi-type list. Each MomentItem's item type picks a layout: 1 photo, 2
 * video, and 3 reuses the photo layout. convert fills the shared parts first: the status label,
 * second-hand tag, title, author name and avatar, and a like or distance line. It then loads the
 * type-specific image. The adapter-level type turns the like line into a distance line when it
 * equals 3. Outside that case, the like count is registered as a child click target for the host's
 * item-child listener.
 */
package com.welvaria.app.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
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

public class FindAdapter extends BaseMultiItemQuickAdapter<MomentItem, BaseViewHolder> {
    /**
     * Stays 0 with the one-argument constructor; the value 3 switches the like counter to a
     * distance label.
     */
    private int type;

    /**
     * Types 1 and 3 share the photo layout; they differ only in what convert shows.
     */
    public FindAdapter(@Nullable List<MomentItem> data) {
        super(data);
        addItemType(1, R.layout.item_note_photo);
        addItemType(2, R.layout.item_note_video);
        addItemType(3, R.layout.item_note_photo);
    }

    /**
     * Registers types 1 and 2 and keeps type for convert's like-or-distance choice.
     */
    public FindAdapter(@Nullable List<MomentItem> data, int type) {
        super(data);
        addItemType(1, R.layout.item_note_photo);
        addItemType(2, R.layout.item_note_video);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentItem item) {
        TextView tvNoteStatus = helper.getView(R.id.tv_note_status);
        // Status 1 (under review), 3 (review failed) and 5 (violation) show the label, and 2 and
        // any other value hide it.
        switch (item.getStatus()) {
            case 1:
                // 审核中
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
        // Every branch here and above sets visibility explicitly, because a recycled holder still
        // shows the previous item's state.
        TextView tvSizeName = helper.getView(R.id.tv_size_name);
        // 1 marks a second-hand note, which shows the tv_size_name tag and pads the title so the
        // tag does not cover it.
        if (item.getIsSecondHand() == 1) {
            tvSizeName.setVisibility(View.VISIBLE);
            //标题，加空格是为了给标签留位置
            helper.setText(R.id.tv_title, "                " + item.getNoteTitle());
        } else {
            tvSizeName.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getNoteTitle());
        }

        helper.setText(R.id.tv_nick_name, item.getUserNickName());
        CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed avatar on disk;
        // centerCrop fills the circular view.
        GlideApp.with(mContext)
                .load(item.getUserIconUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(ivAvatar);
        TextView tvLikeNum = helper.getView(R.id.tv_like_num);
        // Any type other than 3 shows the like count, with the pressed icon when isLike is true
        // and the normal icon otherwise.
        if (type != 3) {
            Drawable img;
            if (item.isLike()) {
                img = mContext.getResources().getDrawable(R.drawable.ic_commit_like_press);
            } else {
                img = mContext.getResources().getDrawable(R.drawable.ic_commit_like_normal);
            }
            // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
            // minimum width and height first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(img, null, null, null);
            tvLikeNum.setText("" + item.getLikeNum());
            helper.addOnClickListener(R.id.tv_like_num);
        } else {
            // Without coordinates the distance label is hidden entirely.
            if (item.getLngLat() == null) {
                tvLikeNum.setVisibility(View.GONE);
            } else {
                tvLikeNum.setVisibility(View.VISIBLE);
                Drawable img;
                img = mContext.getResources().getDrawable(R.drawable.ic_note_black_loc);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvLikeNum.setCompoundDrawables(img, null, null, null);
                // The string form of getLngLat is parsed as a number and divided by 1000, so 12345
                // becomes 12.345 and shows as "12.3km". A string that is not a number throws
                // NumberFormatException.
                double v = Double.valueOf(item.getLngLat().toString()) / 1000;
                tvLikeNum.setText(String.format("%.1fkm", v));
            }
        }
        View rltBottom = helper.getView(R.id.rlt_bottom);
        TextView tvAd = helper.getView(R.id.tv_ad);
        // Types 1 and 3 load the main image into iv_photo, and type 2 loads the simple-graph image
        // into iv_thumb. Type 3 also hides the bottom row and shows tv_ad instead.
        switch (helper.getItemViewType()) {
            case 1:
                rltBottom.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.GONE);
                GlideApp.with(mContext)
                        .load(item.getMainImgUrl())
                        .placeholder(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((AutoHeightImageView) helper.getView(R.id.iv_photo));
                break;
            case 2:
                rltBottom.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.GONE);
                GlideApp.with(mContext)
                        .load(item.getSimpleGraph())
                        .placeholder(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((AutoHeightImageView) helper.getView(R.id.iv_thumb));
                break;
            case 3:
                rltBottom.setVisibility(View.GONE);
                tvAd.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load(item.getMainImgUrl())
                        .placeholder(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((AutoHeightImageView) helper.getView(R.id.iv_photo));
                break;
        }
    }
}
