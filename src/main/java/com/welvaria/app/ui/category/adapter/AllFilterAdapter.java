/*
 * Renders a sectioned filter list. Header rows show a section title, and child rows show one
 * filter value of any of seven kinds, styled by its checked flag. Taps on a child's text view are
 * reported through the base adapter's child-click listener. Four position fields are stored here
 * with getters and setters for callers to keep between events; binding never reads them.
 */
package com.welvaria.app.ui.category.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.AbilityFilter;
import com.welvaria.app.model.AgeFilter;
import com.welvaria.app.model.BrandFilter;
import com.welvaria.app.model.CategoryFilter;
import com.welvaria.app.model.SearchTypeFilter;
import com.welvaria.app.model.SectionFilter;
import com.welvaria.app.model.SizeFilter;
import com.welvaria.app.model.StockFilter;

import java.util.List;

/**
 * 分类筛选-全部
 *
 */
public class AllFilterAdapter extends BaseSectionQuickAdapter<SectionFilter, BaseViewHolder> {

  /**
   * All four stored positions start at -1, which no adapter position can equal, and change only
   * through their setters.
   */
  private int preCategoryPos = -1;
  private int preSizePos = -1;
  private int preAbilityPos = -1;
  private int preBrandPos = -1;

  /**
   * 同时传递布局及相关数据
   *
   * @param data 传递数据
   */
  public AllFilterAdapter(@Nullable List<SectionFilter> data) {
    // The first layout is used for child rows and the second for header rows.
    super(R.layout.view_filter_all_child_item, R.layout.view_filter_section_item, data);
  }

  /**
   * 必须重写 为了显示头部的数据
   */
  @Override
  protected void convertHead(BaseViewHolder helper, final SectionFilter item) {
    helper.setText(R.id.text, item.header);
  }

  @Override
  protected void convert(final BaseViewHolder helper, final SectionFilter item) {
    // Registers the text view so taps on it are delivered to the adapter's
    // OnItemChildClickListener.
    helper.addOnClickListener(R.id.text);
    TextView text = helper.getView(R.id.text);

    // The payload kind is picked by instanceof. A payload that matches none of the seven leaves
    // the text unchanged, so a recycled row would still show its previous entry's label.
    if (item.t instanceof BrandFilter) {
      text.setText(((BrandFilter) item.t).getName());
    } else if (item.t instanceof CategoryFilter) {
      text.setText(((CategoryFilter) item.t).getName());
    } else if (item.t instanceof SizeFilter) {
      text.setText(((SizeFilter) item.t).getName());
    } else if (item.t instanceof AbilityFilter) {
      text.setText(((AbilityFilter) item.t).getName());
    } else if (item.t instanceof AgeFilter) {
      text.setText(((AgeFilter) item.t).getApplyAgeContent());
    } else if (item.t instanceof StockFilter) {
      text.setText(((StockFilter) item.t).getName());
    } else if (item.t instanceof SearchTypeFilter) {
      text.setText(((SearchTypeFilter) item.t).getContent());
    }

    // Checked rows get the stroke background with red text, and unchecked rows get the rounded
    // white background with the secondary text colour. Both properties are set in each branch so
    // recycled rows never mix the two styles.
    if (item.isChecked()) {
      text.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shape_solid_none_stroke_5));
      text.setTextColor(ContextCompat.getColor(mContext, R.color.font_red_main));
    } else {
      text.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shape_solid_white_corner_25));
      text.setTextColor(ContextCompat.getColor(mContext, R.color.font_second));
    }
  }

  public int getPreCategoryPos() {
    return preCategoryPos;
  }

  public int getPreBrandPos() {
    return preBrandPos;
  }

  public void setPreBrandPos(int preBrandPos) {
    this.preBrandPos = preBrandPos;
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
