/*
 * Wires a category fragment's views to its fields and its five clickable areas to one onClick
 * handler, then undoes all of it on unbind. The constructor looks each view up by id under the
 * given root and assigns it to the fragment; clickable views are also kept in this object's own
 * fields so their listeners can be detached later. unbind may run only once, after which the
 * fragment's view fields are null.
 */
package com.welvaria.app.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private CategoryFragment target;
  /**
   * Each clickable view is held here so unbind can remove its listener even after the fragment's
   * field is nulled.
   */
  private View view_mask_view;
  private View view_all_filter_layout;
  private View view_brand_filter_layout;
  private View view_sort_filter_layout;
  private View view_age_filter_layout;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'mResetBtn'", Button.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mSearch'", TextView.class);
    target.mAgeText = Utils.findRequiredViewAsType(source, R.id.age_filter_tv, "field 'mAgeText'", TextView.class);
    target.mBrandText = Utils.findRequiredViewAsType(source, R.id.brand_filter_tv, "field 'mBrandText'", TextView.class);
    target.mSortText = Utils.findRequiredViewAsType(source, R.id.sort_filter_tv, "field 'mSortText'", TextView.class);
    target.mAllText = Utils.findRequiredViewAsType(source, R.id.all_filter_tv, "field 'mAllText'", TextView.class);
    // The arrows are looked up as plain View, with no type check.
    target.mAgeArrow = Utils.findRequiredView(source, R.id.age_arrow_iv, "field 'mAgeArrow'");
    target.mBrandArrow = Utils.findRequiredView(source, R.id.brand_arrow_iv, "field 'mBrandArrow'");
    target.mSortArrow = Utils.findRequiredView(source, R.id.sort_arrow_iv, "field 'mSortArrow'");
    target.mAllArrow = Utils.findRequiredView(source, R.id.all_arrow_iv, "field 'mAllArrow'");
    target.mAgeFilter = Utils.findRequiredViewAsType(source, R.id.age_filter_view, "field 'mAgeFilter'", RecyclerView.class);
    target.mBrandFilter = Utils.findRequiredViewAsType(source, R.id.brand_filter_view, "field 'mBrandFilter'", RecyclerView.class);
    target.mSortFilter = Utils.findRequiredViewAsType(source, R.id.sort_filter_view, "field 'mSortFilter'", RecyclerView.class);
    target.mAllFilter = Utils.findRequiredViewAsType(source, R.id.all_filter_view, "field 'mAllFilter'", RecyclerView.class);
    target.mAllFilterContainer = Utils.findRequiredView(source, R.id.all_filter_container, "field 'mAllFilterContainer'");
    // The mask is both a field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView' and method 'onClick'");
    target.maskView = view;
    view_mask_view = view;
    // The debouncing listener ignores clicks until the main thread has run its re-enable step, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // resetBtn and sureBtn are bound without click handlers here, and resetBtn (reset_btn) is a
    // different view from mResetBtn (toolbar_btn).
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", Button.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    // The four filter tabs have no field, only a click; onClick receives the tapped view as p0.
    view = Utils.findRequiredView(source, R.id.all_filter_layout, "method 'onClick'");
    view_all_filter_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_filter_layout, "method 'onClick'");
    view_brand_filter_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_filter_layout, "method 'onClick'");
    view_sort_filter_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_filter_layout, "method 'onClick'");
    view_age_filter_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Clearing target before nulling makes the binding one-shot: any later unbind throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mToolbar = null;
    target.mResetBtn = null;
    target.mSearch = null;
    target.mAgeText = null;
    target.mBrandText = null;
    target.mSortText = null;
    target.mAllText = null;
    target.mAgeArrow = null;
    target.mBrandArrow = null;
    target.mSortArrow = null;
    target.mAllArrow = null;
    target.mAgeFilter = null;
    target.mBrandFilter = null;
    target.mSortFilter = null;
    target.mAllFilter = null;
    target.mAllFilterContainer = null;
    target.maskView = null;
    target.resetBtn = null;
    target.sureBtn = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    view_mask_view.setOnClickListener(null);
    view_mask_view = null;
    view_all_filter_layout.setOnClickListener(null);
    view_all_filter_layout = null;
    view_brand_filter_layout.setOnClickListener(null);
    view_brand_filter_layout = null;
    view_sort_filter_layout.setOnClickListener(null);
    view_sort_filter_layout = null;
    view_age_filter_layout.setOnClickListener(null);
    view_age_filter_layout = null;
  }
}
