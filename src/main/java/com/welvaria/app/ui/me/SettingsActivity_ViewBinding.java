/*
 * Binds SettingsActivity's toolbar, title and logout button to its fields, and attaches a listener
 * to each of six views that all forward to the same onClick, which switches on the view id. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind clears the
 * fields and detaches every listener.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each of these fields holds one clicked view so unbind can remove its listener.
   */
  private View view7f090282;

  private View view7f0903ea;

  private View view7f090355;

  private View view7f09034d;

  private View view7f0900ef;

  private View view7f09001c;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view covers the whole window, so every id in activity_settings can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // The logout button is both a field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutBtn' and method 'onClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn, "field 'mLogoutBtn'", Button.class);
    view7f090282 = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has run once, so a
    // quick double tap on logout runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining rows are click sources only; findRequiredView throws if the layout lacks the
    // id, and its message names the method.
    view = Utils.findRequiredView(source, R.id.statement_tv, "method 'onClick'");
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "method 'onClick'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv, "method 'onClick'");
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'onClick'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onClick'");
    view7f09001c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mLogoutBtn = null;

    // Removing the listeners drops the views' references to the activity, so the views no longer
    // keep it reachable.
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f09001c.setOnClickListener(null);
    view7f09001c = null;
  }
}
