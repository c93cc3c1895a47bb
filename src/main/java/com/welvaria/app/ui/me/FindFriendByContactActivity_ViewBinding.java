package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

/**
 * Looks up FindFriendByContactActivity's five view fields under a root view and assigns them,
 * defaulting to the window's decor view as root. There is no click binding, so unbind only nulls
 * the fields.
 */
public class FindFriendByContactActivity_ViewBinding implements Unbinder {
  private FindFriendByContactActivity target;

  @UiThread
  public FindFriendByContactActivity_ViewBinding(FindFriendByContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFriendByContactActivity_ViewBinding(FindFriendByContactActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendByContactActivity target = this.target;
    // target is nulled first, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarSearch = null;
    target.rvList = null;
    target.tvEmpty = null;
  }
}
