/*
 * Binds the toolbar title, toolbar, banner and product list views into StoreHomeConfigActivity's
 * fields and sets them back to null on unbind; no click listeners are attached.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;
import com.zhouwei.mzbanner.MZBannerView;

public class StoreHomeConfigActivity_ViewBinding implements Unbinder {
  private StoreHomeConfigActivity target;

  @UiThread
  public StoreHomeConfigActivity_ViewBinding(StoreHomeConfigActivity target) {
    // Searches the whole window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHomeConfigActivity_ViewBinding(StoreHomeConfigActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeConfigActivity target = this.target;
    // unbind works once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mMZBanner = null;
    target.rvList = null;
  }
}
