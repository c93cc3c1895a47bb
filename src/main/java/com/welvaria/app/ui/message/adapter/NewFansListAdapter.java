/*
 * Binds each new follower to an item_user row: the avatar, the nickname, the follow time, and a
 * follow button whose look follows the item's follow flag.
 */
package com.welvaria.app.ui.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.NewFans;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

/**
 * New followers, each with a button to follow back or to stop following; the button reports a
 * child click.
 */
public class NewFansListAdapter extends BaseQuickAdapter<NewFans, BaseViewHolder> {

    public NewFansListAdapter(@Nullable List<NewFans> data) {
        super(R.layout.item_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFans item) {
        GlideApp.with(mContext).load(item.getIconUrl()).placeholder(R.drawable.ic_no_image)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_title, item.getNickName());
        // The time comes straight from the item, with no formatting here.
        helper.setText(R.id.tv_content, "关注了你 " + item.getGmtCreate());
        TextView follow = helper.getView(R.id.tv_follow);
        // Text, text color and background are all set in both branches, so a reused row never
        // keeps the style of the other state.
        if (item.isFollow()) {
            follow.setTextColor(ColorUtils.getColor(R.color.font_third));
            follow.setText("已关注");
            follow.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_isfollow);
        } else {
            follow.setTextColor(ColorUtils.getColor(R.color.font_red_third));
            follow.setText("回关");
            follow.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_follow);
        }
        // The click is only reported; changing the follow state and rebinding the row is left to
        // the listener.
        helper.addOnClickListener(R.id.tv_follow);
    }
}
