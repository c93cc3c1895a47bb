/*
 * Binds product reviews: avatar, nickname, star rating, text, time and a four-column grid of
 * attached images and videos. Each bind builds a fresh grid layout manager and inner adapter for
 * that review's attachments. A tap on a grid cell opens a video player for type 2 attachments or
 * an image preview screen for type 1.
 */
package com.welvaria.app.ui.category.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Attachment;
import com.welvaria.app.model.Comment;
import com.welvaria.app.ui.browser.ImagePreviewActivity;
import com.welvaria.common.thirdlib.divider.DividerItemDecoration2;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 *
 */
public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

  public CommentAdapter(@Nullable List<Comment> data) {
    super(R.layout.view_category_comment_list_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Comment item) {
    ImageView photoIv = helper.getView(R.id.photo_iv);
    TextView usernameTv = helper.getView(R.id.username_tv);
    RatingBar ratingBar = helper.getView(R.id.ratingBar);
    TextView contentTv = helper.getView(R.id.content_tv);
    final RecyclerView childRecycleView = helper.getView(R.id.child_recycle_view);
    TextView commentTimeTv = helper.getView(R.id.comment_time_tv);

    GlideApp.with(mContext)
            .load(item.getIconUrl())
            .centerCrop()
            .placeholder(R.drawable.ic_user_default)
            .into(photoIv);
    usernameTv.setText(item.getNickName());
    contentTv.setText(item.getContent());
    ratingBar.setRating(item.getLevel());

    childRecycleView.setHasFixedSize(true);
    // 设置为 false, RecycleView 就不用处理 Touch 事件了，所以滑动的事件就留给外部的 ScrollView，
    // 所以就解决了 RecycleView 在 ScrollView 里不能滑动的问题。
    childRecycleView.setNestedScrollingEnabled(false);
    childRecycleView.setFocusableInTouchMode(false);
    childRecycleView.requestFocus();

    // 九宫格布局
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    childRecycleView.setLayoutManager(layoutManager);

    // 九宫格内部适配器
    InnerAdapter mInnerAdapter = new InnerAdapter(item.getSrcList());
    childRecycleView.setAdapter(mInnerAdapter);

    // 添加九宫格线条
    if (childRecycleView.getItemDecorationCount() == 0) {
      childRecycleView.addItemDecoration(new DividerItemDecoration2(ContextCompat.getDrawable(mContext, R.drawable.grid_divider)));
    }

    // 九宫格点击事件监听
    mInnerAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Attachment attach = (Attachment) adapter.getItem(i);

        int type = attach.getType();

        // Type 2 opens the video player only when the source is non-empty. Type 1 sends a
        // one-element "images" list to ImagePreviewActivity. Other types do nothing.
        if (type == 2) {
          String src = attach.getSrc();
          if (StrUtil.isNotEmpty(src)) {
            AppUtil.openVideoPlayer(mContext, src);
          }

        } else if (type == 1) {
          Bundle bundle = new Bundle();
          ArrayList<String> listStr = new ArrayList<>();
          listStr.add(attach.getSrc());
          bundle.putStringArrayList("images", listStr);

          Intent intent = new Intent(mContext, ImagePreviewActivity.class);
          intent.putExtras(bundle);
          mContext.startActivity(intent);
        }
      }
    });

    commentTimeTv.setText(item.getCreateTime());

  }

  /**
   * Binds one attachment cell, loading its source through Glide and showing the play overlay only
   * for type 2 entries.
   */
  private class InnerAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {

    public InnerAdapter(List<Attachment> data) {
      super(R.layout.view_comment_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attachment item) {
      ImageView photoIv = helper.getView(R.id.photo_iv);
      ImageView playIv = helper.getView(R.id.play_iv);
      int type = item.getType();
      String src = item.getSrc();

      GlideApp.with(mContext)
              .load(src)
              .placeholder(R.drawable.ic_no_image)
              .centerCrop()
              .into(photoIv);

      // Both visibilities are set so a recycled cell that held a video does not keep the play
      // icon.
      if (type == 2) {
        playIv.setVisibility(View.VISIBLE);
      } else {
        playIv.setVisibility(View.GONE);
      }
    }
  }
}
