/*
 * ButterKnife binding for CategoryPageFragment. It looks up the six @BindView views by id in a
 * given root view and assigns them to the fragment's fields, then nulls those fields again in
 * unbind. Until the constructor runs with the inflated root, those fields stay null.
 */
package com.welvaria.app.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryPageFragment_ViewBinding implements Unbinder {
  private CategoryPageFragment target;

  @UiThread
  public CategoryPageFragment_ViewBinding(CategoryPageFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the root or the
    // view has another type. A layout change therefore fails at bind time, not at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCartBtn = Utils.findRequiredViewAsType(source, R.id.cart_btn, "field 'mCartBtn'", ImageButton.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.add_cart_btn, "field 'mAddBtn'", Button.class);
    target.mBuyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'mBuyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPageFragment target = this.target;
    // A second unbind throws. Clearing target before the fields makes repeated calls fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mCartBtn = null;
    target.mAddBtn = null;
    target.mBuyBtn = null;
  }
}
