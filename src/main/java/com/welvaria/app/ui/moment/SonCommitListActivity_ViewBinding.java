/*
 * Connects the reply screen's fields to their views and sends clicks on edit_comment and tv_send
 * to onViewClicked. The listeners are DebouncingOnClickListener instances, which guard against
 * rapid repeat clicks. The two clickable views are kept in this object, not only on the activity,
 * so unbind can remove their listeners. tv_send has a click handler but no field on the activity.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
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

public class SonCommitListActivity_ViewBinding implements Unbinder {
  private SonCommitListActivity target;

  private View editCommentView;

  private View sendView;

  @UiThread
  public SonCommitListActivity_ViewBinding(SonCommitListActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SonCommitListActivity_ViewBinding(final SonCommitListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // edit_comment is both a field and a click source, so it is looked up once, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.edit_comment, "field 'editComment' and method 'onViewClicked'");
    target.editComment = Utils.castView(view, R.id.edit_comment, "field 'editComment'", TextView.class);
    editCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_send only needs its click routed, so it is kept here but never assigned to a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SonCommitListActivity target = this.target;
    // A second unbind finds target cleared and throws, so the listeners are never detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvList = null;
    target.refresh = null;
    target.editComment = null;

    // Listeners are removed so these views no longer call onViewClicked on an activity whose
    // fields have been cleared.
    editCommentView.setOnClickListener(null);
    editCommentView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
