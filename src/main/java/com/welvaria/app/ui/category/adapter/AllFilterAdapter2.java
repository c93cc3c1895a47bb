/*
 * Binds a flat list of filter entries into chip-style rows whose look follows the checked flag.
 * Each entry's payload is a category, size or ability filter. Taps on the text are forwarded to
 * the child-click listener. Three position fields are kept with accessors for callers, and binding
 * does not read them.
 */
package com.welvaria.app.ui.category.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.AbilityFilter;
import com.welvaria.app.model.CategoryFilter;
import com.welvaria.app.model.SectionFilter;
import com.welvaria.app.model.SizeFilter;

import java.util.List;

/**
 * 分类筛选-全部
 *
 */
public class AllFilterAdapter2 extends BaseQuickAdapter<SectionFilter, BaseViewHolder> {

  /**
   * Each stored position starts at -1, which matches no adapter position, until a setter is
   * called.
   */
  private int preCategoryPos = -1;
  private int preSizePos = -1;
  private int preAbilityPos = -1;

  public AllFilterAdapter2(@Nullable List<SectionFilter> data) {
    super(R.layout.view_filter_all_child_item2, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, final SectionFilter item) {
    helper.addOnClickListener(R.id.text);
    TextView text = helper.getView(R.id.text);

    // Only these three payload kinds set the text. Any other kind leaves whatever a recycled row
    // showed before.
    if (item.t instanceof CategoryFilter) {
      text.setText(((CategoryFilter) item.t).getName());
    } else if (item.t instanceof SizeFilter) {
      text.setText(((SizeFilter) item.t).getName());
    } else if (item.t instanceof AbilityFilter) {
      text.setText(((AbilityFilter) item.t).getName());
    }

    // Checked entries show a solid red rounded background with white text; unchecked ones show a
    // gray rounded background with gray text. Both are always set so recycled rows switch cleanly.
    if (item.isChecked()) {
      text.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_shape_solid_red_corner_25));
      text.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    } else {
      text.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shape_solid_gray_corner_25));
      text.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray_1));
    }
  }

  public int getPreCategoryPos() {
    return preCategoryPos;
  }

  public void setPreCategoryPos(int preCategoryPos) {
    this.preCategoryPos = preCategoryPos;
  }

  public int getPreSizePos() {
    return preSizePos;
  }

  public void setPreSizePos(int preSizePos) {
    this.preSizePos = preSizePos;
  }

  public int getPreAbilityPos() {
    return preAbilityPos;
  }

  public void setPreAbilityPos(int preAbilityPos) {
    this.preAbilityPos = preAbilityPos;
  }
}
