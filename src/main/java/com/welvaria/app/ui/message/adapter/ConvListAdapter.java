/*
 * Fills each conversation row from the IM SDK's Conversation: the target user's avatar, the title,
 * a preview and the time of the latest message, and an unread badge.
 */
package com.welvaria.app.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * IM conversations: the other user, the latest message, its time and the unread count. A tap on
 * the row is reported as a child click of R.id.content.
 */
public class ConvListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ConvListAdapter(@Nullable List<Conversation> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        // The target info is cast to UserInfo, so every conversation in the list must have a
        // single user as its target.
        GlideApp.with(mContext)
                .load(((UserInfo) item.getTargetInfo()).getAvatarFile())
                .placeholder(R.drawable.ic_no_image)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_user_name, item.getTitle());

        // A conversation opened but never written to has no latest message.
        Message latest = item.getLatestMessage();
        if (latest == null) {
            // Both texts are cleared because rows are reused and would otherwise keep another
            // conversation's preview.
            helper.setText(R.id.tv_last_msg, "");
            helper.setText(R.id.tv_date, "");
        } else {
            // Any message that is not text, images included, shows the fixed picture label as its
            // preview.
            helper.setText(R.id.tv_last_msg, latest.getContentType() == ContentType.text
                    ? ((TextContent) latest.getContent()).getText() : "[图片]");
            // Example: a message created at 14:05 on 9 March shows as "03-09 14:05".
            helper.setText(R.id.tv_date, TimeUtils.millis2String(latest.getCreateTime(), new SimpleDateFormat("MM-dd HH:mm")));
        }

        int unread = item.getUnReadMsgCnt();
        TextView tvUnread = helper.getView(R.id.tv_unread);
        // An unread count of 0 hides the badge, and 3 shows "3".
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(String.valueOf(unread));
        helper.addOnClickListener(R.id.content);
    }
}
