/*
 * Ties the fields of NoteReportActivity to views in its layout and sends taps on tv_submit to
 * submit(). Each lookup throws if a required view is missing, and the quoted strings name the
 * field or method in that error. unbind() may run only once: it nulls the activity's fields and
 * removes the submit listener.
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

public class NoteReportActivity_ViewBinding implements Unbinder {
  private NoteReportActivity target;

  /**
   * The submit button has no field on the activity, so this binding holds it only so that unbind()
   * can remove its listener.
   */
  private View submitView;

  @UiThread
  public NoteReportActivity_ViewBinding(NoteReportActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteReportActivity_ViewBinding(final NoteReportActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvList = null;
    target.refresh = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
