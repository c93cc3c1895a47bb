/*
 * ButterKnife binding for AlbumHomeActivity. The constructor looks up each required view in a root
 * view, stores it in the activity's fields and attaches click listeners for right, toEditAblum and
 * editOnClic. It also keeps its own references to the four clickable views. unbind reverses this,
 * clearing the fields and removing the listeners, and it can run only once.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;
import com.welvaria.common.widget.CircleImageView;

public class AlbumHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AlbumHomeActivity target;

  /**
   * These four references are kept only so unbind can remove their click listeners.
   */
  private View tvRightView;
  private View tvEditView;
  private View tvMoveView;
  private View tvDelView;

  @UiThread
  public AlbumHomeActivity_ViewBinding(AlbumHomeActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumHomeActivity_ViewBinding(final AlbumHomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView throws if the id is absent; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'toEditAblum'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditAblum();
      }
    });
    target.tvNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_note_num, "field 'tvNoteNum'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvMoveNum = Utils.findRequiredViewAsType(source, R.id.tv_move_num, "field 'tvMoveNum'", TextView.class);
    // tv_move and tv_del have no fields; each listener passes the clicked view so editOnClic can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_move, "method 'editOnClic'");
    tvMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOnClic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'editOnClic'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOnClic(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlbumHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvEdit = null;
    target.tvNoteNum = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvDesc = null;
    target.rvList = null;
    target.layoutBottom = null;
    target.tvMoveNum = null;

    // Listeners are detached so the views no longer refer back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvMoveView.setOnClickListener(null);
    tvMoveView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
