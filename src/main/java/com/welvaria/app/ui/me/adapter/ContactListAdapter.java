/*
 * Shows contact users in the shared user row. It loads the avatar through Glide into the circular
 * view, puts the user name as title and the contact name as subtitle, and renders a follow toggle.
 * Unlike CommUserListAdapter, it has no request type, so every row always shows the toggle and
 * registers its tap.
 */
package com.welvaria.app.ui.me.adapter;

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

public class ContactListAdapter extends BaseQuickAdapter<UserList, BaseViewHolder> {

    public ContactListAdapter(@Nullable List<UserList> data) {
        super(R.layout.item_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserList item) {

        GlideApp.with(mContext)
                .load(item.getIconUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((CircleImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_title, item.getUserName());
        // The contact name follows the "联系人：" label, and %s prints a null name as "null".
        helper.setText(R.id.tv_content, String.format("联系人：%s", item.getContactName()));


        // Taps on tv_follow reach the adapter's child click listener, where the host decides
        // whether to follow or unfollow.
        helper.addOnClickListener(R.id.tv_follow);
        TextView follow = helper.getView(R.id.tv_follow);
        // Colour, text and background are all reset in both branches, so recycled rows show only
        // the current item's follow state.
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
