/*
 * Binds brand filter entries into the shared filter item layout. Each brand name is shown in
 * colorPrimary when chosen and in gray otherwise.
 */
package com.welvaria.app.ui.category.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.BrandFilter;

import java.util.List;

/**
 * 筛选-品牌
 *
 */
public class BrandFilterAdapter extends BaseQuickAdapter<BrandFilter, BaseViewHolder> {

  public BrandFilterAdapter(@Nullable List<BrandFilter> data) {
    super(R.layout.view_filter_category_item, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, BrandFilter item) {

    TextView text = helper.getView(R.id.text);

    text.setText(item.getName());

    // Setting the colour in both branches keeps a recycled row from carrying the previous entry's
    // chosen colour.
    if (item.isChoosed()) {
      text.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    } else {
      text.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray_1));
    }

  }
}
