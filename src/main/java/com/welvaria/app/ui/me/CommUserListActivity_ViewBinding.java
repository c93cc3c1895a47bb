/*
 * Connects CommUserListActivity's toolbar, title, tab strip, pager and tab container fields to
 * views found under a source view, and clears them again on unbind. Each lookup fails if the id is
 * missing or the view has the wrong type.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welvaria.app.R;

public class CommUserListActivity_ViewBinding implements Unbinder {
  private CommUserListActivity target;

  @UiThread
  public CommUserListActivity_ViewBinding(CommUserListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommUserListActivity_ViewBinding(CommUserListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommUserListActivity target = this.target;
    // Because target was nulled on the first call, a second unbind lands here and throws, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layoutTab = null;
  }
}
