/*
 * Lists followed topics in the shared user row. It loads the topic icon into the circular avatar,
 * shows the topic name and a participant count, and styles the follow toggle by followed state.
 * Every row registers the toggle as a child click view, so the host handles follow or unfollow
 * taps through the adapter's child click listener.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.FollowTopicList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.CircleImageView;

import java.util.List;

public class FollowTopicListAdapter extends BaseQuickAdapter<FollowTopicList, BaseViewHolder> {

    public FollowTopicListAdapter(@Nullable List<FollowTopicList> data) {
        super(R.layout.item_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTopicList item) {
        GlideApp.with(mContext)
                .load(item.getIconUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((CircleImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_title, item.getTopicName());
        // The count goes into "话题·%d人参与讨论", so 8 participants render as "话题·8人参与讨论".
        helper.setText(R.id.tv_content, String.format("话题·%d人参与讨论", item.getNum()));
        helper.addOnClickListener(R.id.tv_follow);
        TextView follow = helper.getView(R.id.tv_follow);
        // Each branch sets colour, text and background together, so a recycled row cannot mix the
        // followed and unfollowed looks.
        if (item.isFollowed()) {
            follow.setTextColor(ColorUtils.getColor(R.color.font_third));
            follow.setText("已关注");
            follow.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_isfollow);
        } else {
            follow.setTextColor(ColorUtils.getColor(R.color.font_red_third));
            follow.setText("关注");
            follow.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_follow);
        }
    }
}
