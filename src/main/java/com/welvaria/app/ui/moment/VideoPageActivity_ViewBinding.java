/*
 * Binds VideoPageActivity's eight view fields and two click handlers, then undoes both. The
 * one-argument constructor searches the window's decor view. Each required lookup throws when the
 * id is missing or the view has the wrong type. unbind nulls every field, detaches both listeners,
 * and may run only once.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class VideoPageActivity_ViewBinding implements Unbinder {
  private VideoPageActivity target;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public VideoPageActivity_ViewBinding(VideoPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPageActivity_ViewBinding(final VideoPageActivity target, View source) {
    this.target = target;

    View view;
    // Field names need not match the ids: rvPage2 is bound to rv_page.
    target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'rvPage2'", RecyclerView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", FrameLayout.class);
    target.recyclerViewCommit = Utils.findRequiredViewAsType(source, R.id.recyclerViewCommit, "field 'recyclerViewCommit'", RecyclerView.class);
    target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
    target.tvShape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tvShape'", TextView.class);
    target.tvCommitTopNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_top_num, "field 'tvCommitTopNum'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // iv_back and iv_share are only click targets, with no field on the activity. Their views are
    // kept here so unbind can detach the listeners later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPage2 = null;
    target.layoutTab = null;
    target.recyclerViewCommit = null;
    target.layoutClose = null;
    target.tvShape = null;
    target.tvCommitTopNum = null;
    target.tvComment = null;
    target.tvSend = null;

    // Detaching both listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
