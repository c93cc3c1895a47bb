/*
 * Binds the replies under a comment: avatar, name, an optional reply-to line, the content with a
 * smaller gray time suffix, and the like icon with its count. Taps on the like view go to the
 * adapter's child-click listener. Both fields are scratch values reassigned on every bind.
 */
package com.welvaria.app.ui.moment.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Commit;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.glideimageview.util.DisplayUtil;
import com.welvaria.common.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class SonCommitListAdapter extends BaseQuickAdapter<Commit, BaseViewHolder> {
    private SpannableString spannableString;
    private Drawable drawable;

    public SonCommitListAdapter(@Nullable List<Commit> data) {
        super(R.layout.item_son_commit, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Commit data) {

        GlideApp.with(mContext)
                .load(data.getUserIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((ImageView) baseViewHolder.getView(R.id.iv_avatar));

        TextView name = baseViewHolder.getView(R.id.tv_name);
        TextView reply = baseViewHolder.getView(R.id.tv_reply);
        // A positive id means this reply is addressed to a user; zero or a negative id hides the
        // line, which has to be hidden explicitly because rows are recycled.
        if (data.getReplyCommentUserId() > 0) {
            reply.setVisibility(View.VISIBLE);
            spannableString = new SpannableString(String.format("回复@%s：", data.getReplyCommentUserName()));
            // The span starts at index 2, right after the two-character prefix, so the @ sign, the
            // name and the closing colon are blue. For a user named "Ann" the text has 7
            // characters and the span covers indices 2 to 7.
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.font_blue_one)), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply.setText(spannableString);
        } else {
            reply.setVisibility(View.GONE);
        }
        TextView textView = baseViewHolder.getView(R.id.tv_content);
        TextView mLike = baseViewHolder.getView(R.id.tv_like);
        // Like taps reach the screen's child-click listener along with the row position.
        baseViewHolder.addOnClickListener(R.id.tv_like);
        baseViewHolder.addOnClickListener(R.id.tv_like);

        // Same-day and previous-day replies get a day label and an HH:mm time; older ones get only
        // month-day. gmtCreate must match yyyy-MM-dd HH:mm:ss to parse.
        if (TimeUtils.isToday(data.getGmtCreate())) {
            String time = TimeUtils.date2String(TimeUtils.string2Date(data.getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("HH:mm"));
            spannableString = new SpannableString(data.getContent() + " 今天 " + time);
        } else if (DateUtil.IsYesterday(data.getGmtCreate())) {
            String time = TimeUtils.date2String(TimeUtils.string2Date(data.getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("HH:mm"));
            spannableString = new SpannableString(data.getContent() + " 昨天 " + time);
        } else {
            String time = TimeUtils.date2String(TimeUtils.string2Date(data.getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("MM-dd"));
            spannableString = new SpannableString(data.getContent() + " " + time);
        }

        // The spans start where the content ends, so only the appended suffix turns gray and 11sp;
        // for content "Hi" (length 2), indices 0 and 1 keep the view's style.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.font_gray_8)), data.getContent().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 11)), data.getContent().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        name.setText(data.getUserName());

        if (data.isLike()) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_commit_like_press);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_commit_like_normal);
        }

        // setCompoundDrawables needs bounds to draw the icon; as the top drawable it sits above
        // the count.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLike.setCompoundDrawables(null, drawable, null, null);

        // The empty-string prefix makes the count text, so it is not taken as an int resource id.
        mLike.setText("" + data.getPraiseNum());
    }
}
