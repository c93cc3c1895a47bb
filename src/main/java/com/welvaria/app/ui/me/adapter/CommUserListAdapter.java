/*
 * Binds UserList entries into the shared user row for a RecyclerView, and the request type given
 * to the constructor decides both the text lines and whether a follow button appears. convert
 * loads the avatar into a circular image through Glide, then fills the title and subtitle for that
 * type. Last it styles the follow toggle as followed or not, and registers the toggle as a child
 * click view so the host handles the tap.
 */
package com.welvaria.app.ui.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.UserList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.CircleImageView;

import java.util.List;

public class CommUserListAdapter extends BaseQuickAdapter<UserList, BaseViewHolder> {
    /**
     * Fixed at construction. convert compares it against 104, 101 and 0, and any other value takes
     * the fallback branches.
     */
    private int reqType;

    public CommUserListAdapter(@Nullable List<UserList> data, int type) {
        super(R.layout.item_user, data);
        this.reqType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserList item) {
        GlideApp.with(mContext)
                .load(item.getIconUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((CircleImageView) helper.getView(R.id.iv_avatar));

        // 104 shows only the nickname, 101 adds the fan count, and every other type, 0 included,
        // shows fans and notes; for example 12 fans and 3 notes give "粉丝·12 I 笔记·3".
        if (reqType == 104) {
            helper.setText(R.id.tv_title, item.getNickName());
        } else if (reqType == 101) {
            helper.setText(R.id.tv_title, item.getUserName());
            helper.setText(R.id.tv_content, String.format("粉丝·%d", item.getFollowMeNum()));
        } else {
            helper.setText(R.id.tv_title, item.getUserName());
            helper.setText(R.id.tv_content, String.format("粉丝·%d I 笔记·%d", item.getFollowMeNum(), item.getMyNoteNum()));
        }


        TextView follow = helper.getView(R.id.tv_follow);
        // Type 0 hides the button and registers no click; any other type shows it and makes it
        // tappable.
        if (reqType == 0) {
            follow.setVisibility(View.GONE);
        } else {
            helper.addOnClickListener(R.id.tv_follow);
            follow.setVisibility(View.VISIBLE);
            // Both branches set colour, text and background, so a recycled row keeps none of the
            // previous item's follow styling.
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
}
