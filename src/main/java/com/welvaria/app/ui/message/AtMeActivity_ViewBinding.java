/*
 * Connects AtMeActivity's annotated view fields to views found by id, and disconnects them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches a given root. Binding fails if any id is missing or has the wrong type. unbind nulls
 * each field and the stored target, so a second call throws.
 */
package com.welvaria.app.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class AtMeActivity_ViewBinding implements Unbinder {
  private AtMeActivity target;

  @UiThread
  public AtMeActivity_ViewBinding(AtMeActivity target) {
    // The decor view spans the whole window, so any id in the activity's layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtMeActivity_ViewBinding(AtMeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the view is absent
    // or cannot be cast. rlDialog is not bound here; the activity looks it up separately.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvShape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tvShape'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtMeActivity target = this.target;
    // A null target means unbind has already run, and the exception makes a repeated call visible
    // instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvList = null;
    target.refresh = null;
    target.tvShape = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
