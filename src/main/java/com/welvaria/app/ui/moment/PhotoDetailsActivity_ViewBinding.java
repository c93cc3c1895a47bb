/*
 * Fills thirteen view fields of PhotoDetailsActivity from its layout and wires seven click targets
 * to its methods. The avatar goes to toProfile, tv_follow to follow, the bottom comment bar to
 * showCommit and the share icon to share. The comment count, like and follow-note views all go to
 * onViewClicked. Each clickable view is also kept in a field here, so that unbind() can clear its
 * listener after nulling the activity's fields. Construction and unbind() belong on the UI thread,
 * and unbind() works only once.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welvaria.common.keyword.SimpleUserdefEmoticonsKeyBoard;
import com.welvaria.common.widget.CircleImageView;

public class PhotoDetailsActivity_ViewBinding implements Unbinder {
  private PhotoDetailsActivity target;

  /**
   * Each of these seven fields holds a view whose listener this binding set, for unbind() to
   * clear.
   */
  private View ivAvatarView;

  private View tvFollowView;

  private View ivTabShareView;

  private View tvCommitBottomView;

  private View tvCommitNumView;

  private View tvLikeView;

  private View tvFollowNoteView;

  @UiThread
  public PhotoDetailsActivity_ViewBinding(PhotoDetailsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailsActivity_ViewBinding(final PhotoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // castView throws, naming the field, if the view is of another type.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'toProfile'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not run toProfile
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProfile();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'follow'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_bottom, "field 'tvCommitBottom' and method 'showCommit'");
    target.tvCommitBottom = Utils.castView(view, R.id.tv_commit_bottom, "field 'tvCommitBottom'", TextView.class);
    tvCommitBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommit();
      }
    });
    // The three views wired to onViewClicked pass the clicked view along, so one method serves all
    // three.
    view = Utils.findRequiredView(source, R.id.tv_commit_num, "field 'tvCommitNum' and method 'onViewClicked'");
    target.tvCommitNum = Utils.castView(view, R.id.tv_commit_num, "field 'tvCommitNum'", TextView.class);
    tvCommitNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_note, "field 'tvFollowNote' and method 'onViewClicked'");
    target.tvFollowNote = Utils.castView(view, R.id.tv_follow_note, "field 'tvFollowNote'", TextView.class);
    tvFollowNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_share, "field 'ivTabShare' and method 'share'");
    target.ivTabShare = Utils.castView(view, R.id.iv_tab_share, "field 'ivTabShare'", ImageView.class);
    ivTabShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The emoticon keyboard bar is bound as a field only, with no click wiring.
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", SimpleUserdefEmoticonsKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailsActivity target = this.target;
    // A second unbind() throws here before touching any field, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are nulled here. The clickable views are released below through
    // the fields this binding kept.
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvFollow = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.layoutBottom = null;
    target.tvCommitBottom = null;
    target.tvCommitNum = null;
    target.tvLike = null;
    target.tvFollowNote = null;
    target.ivTabShare = null;
    target.ekBar = null;

    // Removing each listener drops the anonymous object that holds the activity, so these views no
    // longer keep it reachable.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvCommitBottomView.setOnClickListener(null);
    tvCommitBottomView = null;
    tvCommitNumView.setOnClickListener(null);
    tvCommitNumView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvFollowNoteView.setOnClickListener(null);
    tvFollowNoteView = null;
    ivTabShareView.setOnClickListener(null);
    ivTabShareView = null;
  }
}
