/*
 * Lists hot topics. Each row shows the topic name, its note count and a horizontal strip of that
 * topic's notes. convert builds a new Notedapter for the row's nested RecyclerView on every bind,
 * gives it empty and load-more views, and sends a tap on a note to SearchNoteActivity.toDetails.
 * The note-count text is registered as a child click target for the outer adapter's listener.
 */
package com.welvaria.app.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.HotNote;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.ui.home.SearchNoteActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

public class HotNoteAdapter extends BaseQuickAdapter<HotNote, BaseViewHolder> {
    private SearchNoteActivity activity;
    /**
     * Reassigned on every convert call, so it refers to the strip adapter of the row bound most
     * recently.
     */
    private Notedapter mAdapter;

    public HotNoteAdapter(@Nullable List<HotNote> data, SearchNoteActivity activity) {
        super(R.layout.item_search_hot_note, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotNote item) {
        helper.setText(R.id.tv_title, item.getTopicName());
        // %d needs an integral getNum(); 12 is shown as "12篇笔记".
        helper.setText(R.id.tv_content, String.format("%d篇笔记", item.getNum()));
        helper.addOnClickListener(R.id.tv_content);
        RecyclerView view = helper.getView(R.id.rv_list);
        // A new adapter on each bind means a recycled row shows only the current topic's notes,
        // never the previous row's.
        mAdapter = new Notedapter(item.getHomeNoteVos());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);
        // The empty view is inflated with the RecyclerView's parent as its container.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) view.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        view.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

        });
        mAdapter.setOnItemClickListener((adapter, view12, position) -> {
            // position indexes the strip's own MomentItem list, not the outer topic list.
            MomentItem activityProduct = (MomentItem) adapter.getData().get(position);
            activity.toDetails(activityProduct);
        });
    }

    /**
     * Item type 2 uses the video layout and type 1 the photo layout. Both load into iv_thumb:
     * video items load the simple-graph image, photo items the main image.
     */
    public class Notedapter extends BaseMultiItemQuickAdapter<MomentItem, BaseViewHolder> {

        public Notedapter(@Nullable List<MomentItem> data) {
            super(data);
            addItemType(2, R.layout.item_hot_note_video);
            addItemType(1, R.layout.item_hot_note_photo);

        }

        @Override
        protected void convert(BaseViewHolder helper, MomentItem item) {
            // Item types other than 1 and 2 load no image.
            switch (helper.getItemViewType()) {
                case 1:
                    ImageView view1 = helper.getView(R.id.iv_thumb);
                    GlideApp.with(mContext)
                            .load(item.getMainImgUrl())
                            .placeholder(R.drawable.ic_no_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(view1);
                    break;
                case 2:
                    GlideApp.with(mContext)
                            .load(item.getSimpleGraph())
                            .placeholder(R.drawable.ic_no_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(R.id.iv_thumb));
                    break;
            }
        }
    }
}
