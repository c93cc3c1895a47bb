/*
 * Assigns AddressActivity's toolbar, title, list and create-button fields from views found by id,
 * and nulls them on unbind. The one-argument constructor searches the window decor view, so it
 * must run after the layout is set. A missing view or a wrong type makes findRequiredViewAsType
 * fail and name the field.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;
import com.welvaria.common.widget.IconButton;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // The RecyclerView must exist here before initEventAndData sets its layout manager and
    // adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCreateBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'mCreateBtn'", IconButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Only one unbind is allowed; target is cleared first, so a repeat call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mCreateBtn = null;
  }
}
