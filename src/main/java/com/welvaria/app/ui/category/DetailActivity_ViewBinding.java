/*
 * ButterKnife binding for DetailActivity. It finds the toolbar, title, recycler view and the three
 * cart and buy buttons by id, assigns them to the activity's fields, and nulls all six in unbind.
 * The buttons use the same ids as on CategoryPageFragment, so both layouts must keep them.
 */
package com.welvaria.app.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is of
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCartBtn = Utils.findRequiredViewAsType(source, R.id.cart_btn, "field 'mCartBtn'", ImageButton.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.add_cart_btn, "field 'mAddBtn'", Button.class);
    target.mBuyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'mBuyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding is released.
    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mCartBtn = null;
    target.mAddBtn = null;
    target.mBuyBtn = null;
  }
}
