/*
 * Fills a notice row for each like or collection of a note, using the same layout as the comment
 * notices.
 */
package com.welvaria.app.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.LikeCollect;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

/**
 * Likes and collections received: who liked (type 1) or collected (type 2) which note. The avatar
 * reports a child click.
 */
public class LikeCollectListAdapter extends BaseQuickAdapter<LikeCollect, BaseViewHolder> {

    public LikeCollectListAdapter(@Nullable List<LikeCollect> data) {
        super(R.layout.item_note_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeCollect item) {
        GlideApp.with(mContext).load(item.getUserIconUrl()).placeholder(R.drawable.ic_no_image)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        GlideApp.with(mContext).load(item.getNoteUrl()).placeholder(R.drawable.ic_no_image)
                .into((ImageView) helper.getView(R.id.iv_note));
        helper.setText(R.id.tv_user_name, item.getNickName());
        // Any type other than 2 is shown as a like, so an unknown type also reads as a like.
        helper.setText(R.id.tv_content, item.getType() == 2 ? "收藏了你的笔记" : "赞了你的笔记");
        // The item's content fills the line where comment notices show the earlier comment.
        helper.setText(R.id.tv_reply, item.getContent());
        helper.setText(R.id.tv_date, item.getCreatTime());
        // The like counter belongs to comment notices and is hidden here.
        helper.getView(R.id.tv_like).setVisibility(View.GONE);
        // Only the avatar reports a child click.
        helper.addOnClickListener(R.id.iv_avatar);
    }
}
