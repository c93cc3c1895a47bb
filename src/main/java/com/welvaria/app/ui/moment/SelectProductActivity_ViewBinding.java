/*
 * Connects the five view fields of SelectProductActivity to views by id: the tab layout, view
 * pager, search field, search button and toolbar. The one-argument constructor searches the
 * window's decor view, so ids anywhere in the activity's window are found. Each lookup fails if
 * the view is missing or has the wrong type. unbind clears the target first and then nulls every
 * field, so a second unbind throws.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welvaria.app.R;

public class SelectProductActivity_ViewBinding implements Unbinder {
  private SelectProductActivity target;

  @UiThread
  public SelectProductActivity_ViewBinding(SelectProductActivity target) {
    // The decor view is the root of the whole window, so it covers the content layout and any
    // toolbar inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductActivity_ViewBinding(SelectProductActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductActivity target = this.target;
    // A cleared target marks the bindings as already released, and the guard stops a double
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbarSearch = null;
    target.searchBtn = null;
    target.toolbar = null;
  }
}
