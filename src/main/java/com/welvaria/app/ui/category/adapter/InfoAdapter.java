/*
 * Binds a list of strings to rows using the detail image item layout, which it hands to the base
 * adapter in its constructor.
 */
package com.welvaria.app.ui.category.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public InfoAdapter(@Nullable List<String> data) {
    super(R.layout.view_detail_list_image_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {

  }
}
