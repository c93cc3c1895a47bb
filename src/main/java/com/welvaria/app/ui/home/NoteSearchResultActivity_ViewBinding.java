/*
 * Butter Knife binder for NoteSearchResultActivity: the constructor finds three views under the
 * given source view, stores them on the target, and routes clicks on the filter view to
 * target.filtrate(); unbind undoes all of this and may run only once.
 */
package com.welvaria.app.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvaria.app.R;

public class NoteSearchResultActivity_ViewBinding implements Unbinder {
  private NoteSearchResultActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the filter view.
   */
  private View view7f09049b;

  @UiThread
  public NoteSearchResultActivity_ViewBinding(final NoteSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "method 'filtrate'");
    view7f09049b = view;
    // The debouncing listener drops taps that arrive right after a handled one, so a burst of taps
    // calls filtrate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filtrate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteSearchResultActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopic = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
  }
}
