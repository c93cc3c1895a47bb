/*
 * Binds sort options into the shared filter item layout. Each row shows the option name, coloured
 * red when chosen and gray otherwise, with a check icon visible only on the chosen option.
 */
package com.welvaria.app.ui.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.SortFilter;

import java.util.List;

/**
 * 筛选-排序
 *
 */
public class SortFilterAdapter extends BaseQuickAdapter<SortFilter, BaseViewHolder> {

  public SortFilterAdapter(@Nullable List<SortFilter> data) {
    super(R.layout.view_filter_category_item, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, SortFilter item) {

    TextView text = helper.getView(R.id.text);
    ImageView checkIv = helper.getView(R.id.iv_check);

    text.setText(item.getName());

    // Text colour and check visibility are both reset in each branch, so a recycled row never
    // keeps an earlier option's chosen state.
    if (item.isChoosed()) {
      text.setTextColor(ContextCompat.getColor(mContext, R.color.font_red_main));
      checkIv.setVisibility(View.VISIBLE);
    } else {
      text.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray_1));
      checkIv.setVisibility(View.GONE);
    }

  }
}
