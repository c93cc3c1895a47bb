package com.welvaria.app.ui.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.CommitList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

/**
 * Comments received: who wrote what, on which note or in reply to which of my comments, with the
 * comment's likes. The avatar and the like count report child clicks.
 */
public class AtMeAdapter extends BaseQuickAdapter<CommitList, BaseViewHolder> {

    public AtMeAdapter(@Nullable List<CommitList> data) {
        super(R.layout.item_note_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitList item) {
        GlideApp.with(mContext).load(item.getIconUrl()).placeholder(R.drawable.ic_no_image)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        GlideApp.with(mContext).load(item.getNoteUrl()).placeholder(R.drawable.ic_no_image)
                .into((ImageView) helper.getView(R.id.iv_note));
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_content, item.getNewContent());
        helper.setText(R.id.tv_reply, item.getOldContent());
        // Type 1 comments on my note, type 2 replies to my comment.
        helper.setText(R.id.tv_date, (item.getType() == 2 ? "回复了你的评论 " : "评论了你的笔记 ") + item.getCreateTime());
        TextView like = helper.getView(R.id.tv_like);
        like.setText(String.valueOf(item.getPraiseNum()));
        like.setSelected(item.isLike());
        helper.addOnClickListener(R.id.iv_avatar, R.id.tv_like);
    }
}
