/*
 * Binds a PreviewPictureActivity to its views. The constructor looks up each required view under a
 * root, stores viewPager, title, tvGpu, tvTag and rvPug on the activity, and attaches debouncing
 * click listeners that forward to onViewClicked or close. unbind undoes this by nulling those
 * activity fields and detaching the four listeners, and it works once per binding object.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners; the nextBtn and
   * closeBtn views have no field on the activity.
   */
  private View view7f0904a0;

  private View view7f0904e2;

  private View view7f0902f1;

  private View view7f0900f2;

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPictureActivity_ViewBinding(final PreviewPictureActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup fills the tvGpu field and also gets the listener, which passes the clicked view
    // so that onViewClicked can tell tvGpu from tvTag.
    view = Utils.findRequiredView(source, R.id.tv_gpu, "field 'tvGpu' and method 'onViewClicked'");
    target.tvGpu = Utils.castView(view, R.id.tv_gpu, "field 'tvGpu'", TextView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPug = Utils.findRequiredViewAsType(source, R.id.rv_pug, "field 'rvPug'", RecyclerView.class);
    // nextBtn calls the no-argument onViewClicked overload, unlike the two text views above.
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onViewClicked'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'close'");
    view7f0900f2 = view;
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
    PreviewPictureActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.title = null;
    target.tvGpu = null;
    target.tvTag = null;
    target.rvPug = null;

    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
