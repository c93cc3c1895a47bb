/*
 * Binds age-range filter entries into rows of the shared filter item layout. Each row shows the
 * entry's apply-age text, coloured by its chosen flag.
 */
package com.welvaria.app.ui.category.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.AgeFilter;

import java.util.List;

/**
 *  筛选-年龄适用范围
 *
 */
public class AgeFilterAdapter extends BaseQuickAdapter<AgeFilter, BaseViewHolder> {

  public AgeFilterAdapter(@Nullable List<AgeFilter> data) {
    super(R.layout.view_filter_category_item, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, AgeFilter item) {

    TextView text = helper.getView(R.id.text);

    text.setText(item.getApplyAgeContent());

    // Both branches set a colour because rows are recycled. Without the else branch, a row that
    // was chosen would keep colorPrimary after being rebound to an unchosen entry.
    if (item.isChoosed()) {
      text.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    } else {
      text.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray_1));
    }

  }
}
