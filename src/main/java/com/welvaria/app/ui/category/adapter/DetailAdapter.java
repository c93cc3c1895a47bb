/*
 * Renders a product's detail modules as a multi-type list. Image and video modules both show one
 * picture; table modules show a titled list of name/value rows. Each entry's data string is parsed
 * from JSON on every bind: into a Detail for types 1 and 2, or into a list of string maps for type
 * 3. Empty or unparsed data hides the matching view.
 */
package com.welvaria.app.ui.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.Detail;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.StrUtil;

import java.util.List;
import java.util.Map;

/**
 * 商品详情
 *
 */
public class DetailAdapter extends BaseMultiItemQuickAdapter<Detail, BaseViewHolder> {

  /**
   * 支持三种类型的标签
   * 模块类型 1-image 2-video 3-table
   */
  public DetailAdapter(@Nullable List<Detail> data) {
    super(data);
    // Item view types 1, 2 and 3 map to the image, video and table layouts, and convert handles
    // only these three values.
    addItemType(1, R.layout.view_detail_list_image_item);
    addItemType(2, R.layout.view_detail_list_video_item);
    addItemType(3, R.layout.view_detail_list_table_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, Detail item) {
    String data = item.getData();

    switch (helper.getItemViewType()) {
      // Types 1 and 2 share this branch, so a video module is bound exactly like an image module,
      // showing the picture from its parsed data.
      case 1:
      case 2:
        Detail detail = null;
        if (StrUtil.isNotEmpty(data)) {
          detail = GsonUtil.toObject(data, Detail.class);
        }

        ImageView photoIv = helper.getView(R.id.photo_iv);
        // When data is empty or parses to null, the image view is hidden rather than left showing
        // a picture from a recycled row.
        if (detail != null) {
          photoIv.setVisibility(View.VISIBLE);
          GlideApp.with(mContext).load(detail.getImgUrl()).placeholder(R.drawable.ic_no_image).into(photoIv);
        } else {
          photoIv.setVisibility(View.GONE);
        }

        break;
      case 3:
        TextView labelTv = helper.getView(R.id.label_tv);
        final RecyclerView childRecycleView = helper.getView(R.id.child_recycle_view);

        if (StrUtil.isNotEmpty(data)) {
          List<Map<String, String>> list = GsonUtil.toListMap(data);
          // A parsed list such as [{"name":"Size","value":"M"}] becomes one child row per map. A
          // null or empty list takes the else branch, which clears the label and hides the list.
          if (list != null && list.size() > 0) {
            labelTv.setText(item.getModuleName());
            childRecycleView.setVisibility(View.VISIBLE);

            childRecycleView.setHasFixedSize(true);
            // 设置为 false, RecycleView 就不用处理 Touch 事件了，所以滑动的事件就留给外部的 ScrollView，
            // 所以就解决了 RecycleView 在 ScrollView 里不能滑动的问题。
            childRecycleView.setNestedScrollingEnabled(false);
            childRecycleView.setFocusableInTouchMode(false);
            childRecycleView.requestFocus();

            // 列表布局
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext) {
              @Override
              public boolean canScrollVertically() {
                return false;
              }
            };
            childRecycleView.setLayoutManager(mLayoutManager);

            // 列表内部适配器
            InnerAdapter mInnerAdapter = new DetailAdapter.InnerAdapter(list);
            childRecycleView.setAdapter(mInnerAdapter);

            // 添加列表线条
            if (childRecycleView.getItemDecorationCount() == 0) {
              childRecycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(android.R.color.transparent).size(1).build());
            }
          } else {
            labelTv.setText("");
            childRecycleView.setVisibility(View.GONE);
          }
        } else {
          labelTv.setText("");
          childRecycleView.setVisibility(View.GONE);
        }

        break;
    }
  }

  /**
   * Binds one table row: the map's "name" entry goes in the first text view and its "value" entry
   * in the second.
   */
  private class InnerAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public InnerAdapter(List<Map<String, String>> data) {
      super(R.layout.view_detail_list_table_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
      helper.setText(R.id.text1, item.get("name"));
      helper.setText(R.id.text2, item.get("value"));
    }
  }

}
