/*
 * Renders recommended users, each row showing avatar, name, signature, a follow button and a
 * horizontal strip of that user's notes. convert binds the user fields, then builds a fresh
 * Notedapter over the user's note list and attaches it to the row's inner RecyclerView. Notedapter
 * picks a video or photo layout from each note's item type and loads the matching thumbnail. Taps
 * on the follow button go to the outer adapter's item-child listener, and the button's look
 * changes only when the row is bound again with an updated followed flag.
 */
package com.welvaria.app.ui.me.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.UserList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.CircleImageView;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

public class RecommendFriendAdapter extends BaseQuickAdapter<UserList, BaseViewHolder> {

    public RecommendFriendAdapter(@Nullable List<UserList> data) {
        super(R.layout.item_recommend_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserList item) {

        //头像
        GlideApp.with(mContext)
                .load(item.getIconUrl())
                .placeholder(R.drawable.ic_no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((CircleImageView) helper.getView(R.id.iv_avatar));

        //昵称
        helper.setText(R.id.tv_title, item.getUserName());

        //签名
        helper.setText(R.id.tv_content, item.getPersonalizedSignature());

        //关注
        helper.addOnClickListener(R.id.tv_follow);
        // Text, color and background are all set in both branches, so a recycled row never keeps
        // the other follow state.
        TextView focusTv = helper.getView(R.id.tv_follow);
        if (item.isFollowed()) {
            focusTv.setTextColor(ColorUtils.getColor(R.color.font_third));
            focusTv.setText("已关注");
            focusTv.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_isfollow);
        } else {
            focusTv.setTextColor(ColorUtils.getColor(R.color.font_red_third));
            focusTv.setText("关注");
            focusTv.setBackgroundResource(R.drawable.bg_shape_solid_none_stroke_follow);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // A new inner adapter is built on every bind, so the strip always shows the notes of the
        // user being bound.
        mAdapter = new Notedapter(item.getHomeNoteVoList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The cast relies on the RecyclerView still using its default item animator, which is a
        // SimpleItemAnimator; turning off change animations stops the thumbnails from flashing
        // when items change.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // The empty view is inflated into the inner list's parent and shows when the user's note
        // list is empty; the custom view is used for the load-more footer.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

    }

    /**
     * Holds the inner adapter from the most recent convert call, so it is overwritten each time a
     * row is bound.
     */
    Notedapter mAdapter;

    /**
     * Registers note item type 2 with the video layout and 1 with the photo layout; both layouts
     * expose the same iv_thumb id.
     */
    public class Notedapter extends BaseMultiItemQuickAdapter<MomentItem, BaseViewHolder> {
        public Notedapter(@Nullable List<MomentItem> data) {
            super(data);
            addItemType(2, R.layout.item_hot_note_video);
            addItemType(1, R.layout.item_hot_note_photo);
        }

        @Override
        protected void convert(BaseViewHolder helper, MomentItem item) {

            // Only types 1 and 2 load an image: the video type uses getSimpleGraph and the photo
            // type getMainImgUrl, both with full disk caching.
            switch (helper.getItemViewType()) {
                case 2:
                    ImageView videoThumbIv = helper.getView(R.id.iv_thumb);
                    GlideApp.with(mContext)
                            .load(item.getSimpleGraph())
                            .placeholder(R.drawable.ic_no_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(videoThumbIv);
                    break;
                case 1:
                    ImageView photoThumbIv = helper.getView(R.id.iv_thumb);
                    GlideApp.with(mContext)
                            .load(item.getMainImgUrl())
                            .placeholder(R.drawable.ic_no_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(photoThumbIv);
                    break;
            }
        }

    }
}
