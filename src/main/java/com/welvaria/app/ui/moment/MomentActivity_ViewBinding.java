/*
 * Wires the activity's three click targets. The photo and video entries both call onViewClicked,
 * which tells them apart by view id, and the close button calls close. The views are kept so that
 * unbind can remove their listeners.
 */
package com.welvaria.app.ui.moment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class MomentActivity_ViewBinding implements Unbinder {
  private MomentActivity target;

  private View viewTvPhoto;

  private View viewTvVideo;

  private View viewIvClose;

  @UiThread
  public MomentActivity_ViewBinding(MomentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentActivity_ViewBinding(final MomentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root, so all three views must be in the layout.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    viewTvPhoto = view;
    // The debouncing listener ignores a click that comes right after one still being handled, so a
    // quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No field of the target is cleared here, since this binding sets none; only the listeners are
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
