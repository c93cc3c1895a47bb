/*
 * Binds one comment per row: avatar, name, the content with a smaller gray time suffix, and a like
 * icon with the praise count. When getUserNoteCommentVo is non-null, a second block under the
 * comment is filled the same way; otherwise that block is hidden. Taps on the like text and on the
 * second block are registered as child clicks, so the owning screen handles them through the
 * adapter's child-click listener rather than as whole-row clicks.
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

public class CommitListAdapter extends BaseQuickAdapter<Commit, BaseViewHolder> {
    /**
     * Scratch value that convert reassigns for the main text and again for the nested block, so
     * after a call it holds whichever text was built last.
     */
    SpannableString spannableString;

    /**
     * Holds the like icon picked on the latest bind; each row picks its own, so nothing carries
     * over between rows.
     */
    Drawable drawable;

    public CommitListAdapter() {
        super(R.layout.item_video_commit);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Commit data) {
        // Both views report taps to the item-child-click listener with the row position.
        baseViewHolder.addOnClickListener(R.id.layout_commit2);
        baseViewHolder.addOnClickListener(R.id.tv_like);
        GlideApp.with(mContext)
                .load(data.getUserIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((ImageView) baseViewHolder.getView(R.id.iv_avatar));
        baseViewHolder.setText(R.id.tv_name, data.getUserName());

        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_content);

        // gmtCreate must be a string in the yyyy-MM-dd HH:mm:ss pattern for string2Date to parse
        // it. Same-day and previous-day comments get a day label plus an HH:mm time; older ones
        // get only month-day. For content "Nice" posted today at 09:05, the text is "Nice", a
        // space, the label, a space and "09:05".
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

        // Both spans start at the content length, so only the appended suffix is styled. For
        // content "Nice" (length 4) they cover index 4 to the end, which is the leading space and
        // everything after it, making it gray and 11sp while the content keeps the view's own
        // style.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.font_gray_8)), data.getContent().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 11)), data.getContent().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);

        TextView mLike = baseViewHolder.getView(R.id.tv_like);

        if (data.isLike()) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_commit_like_press);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_commit_like_normal);
        }

        // setCompoundDrawables draws the icon at its own bounds, so these are set to its minimum
        // size first; without bounds the icon would not show. Passed as the top drawable, it sits
        // above the count.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLike.setCompoundDrawables(null, drawable, null, null);

        // The empty-string prefix turns the count into a string, so setText shows the number
        // instead of taking an int as a string resource id.
        mLike.setText("" + data.getPraiseNum());

        View layoutCommit2 = baseViewHolder.getView(R.id.layout_commit2);
        // Visibility is set in both branches because row views are recycled: a row that earlier
        // showed a nested reply would otherwise keep showing it. The nested block repeats the
        // avatar, name and time-suffix handling used for the main comment.
        if (data.getUserNoteCommentVo() != null) {
            layoutCommit2.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_name2, data.getUserNoteCommentVo().getUserName());
            GlideApp.with(mContext)
                    .load(data.getUserNoteCommentVo().getUserIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_avatar2));
            TextView tv = (TextView) baseViewHolder.getView(R.id.tv_content2);

            if (TimeUtils.isToday(data.getUserNoteCommentVo().getGmtCreate())) {
                String time = TimeUtils.date2String(TimeUtils.string2Date(data.getUserNoteCommentVo().getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("HH:mm"));
                spannableString = new SpannableString(data.getUserNoteCommentVo().getContent() + " 今天 " + time);
            } else if (DateUtil.IsYesterday(data.getUserNoteCommentVo().getGmtCreate())) {
                String time = TimeUtils.date2String(TimeUtils.string2Date(data.getUserNoteCommentVo().getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("HH:mm"));
                spannableString = new SpannableString(data.getUserNoteCommentVo().getContent() + " 昨天 " + time);
            } else {
                String time = TimeUtils.date2String(TimeUtils.string2Date(data.getUserNoteCommentVo().getGmtCreate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("MM-dd"));
                spannableString = new SpannableString(data.getUserNoteCommentVo().getContent() + " " + time);
            }

            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.font_gray_8)), data.getUserNoteCommentVo().getContent().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 11)), data.getUserNoteCommentVo().getContent().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(spannableString);
        } else {
            layoutCommit2.setVisibility(View.GONE);
        }


    }


}
