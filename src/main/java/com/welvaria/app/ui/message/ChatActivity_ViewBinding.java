/*
 * Binds ChatActivity's annotated fields to views in the activity window and wires the more-button
 * click to onViewClicked; unbind undoes both. Each lookup throws if its id is missing or the view
 * has the wrong type, so the layout must hold all five ids. Binding and unbinding must be paired,
 * because calling unbind on an already cleared binding throws.
 */
package com.welvaria.app.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;
import com.welvaria.common.keyword.SimpleUserdefEmoticonsKeyBoard;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view7f090202;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tab_share, "field 'ivTabShare' and method 'onViewClicked'");
    target.ivTabShare = Utils.castView(view, R.id.iv_tab_share, "field 'ivTabShare'", ImageView.class);
    view7f090202 = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, so a
    // quick double tap does not build two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", SimpleUserdefEmoticonsKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.ivTabShare = null;
    target.toolbar = null;
    target.rvList = null;
    target.tvName = null;
    target.ekBar = null;

    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
