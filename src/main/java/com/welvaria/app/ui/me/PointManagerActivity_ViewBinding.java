/*
 * Binds PointManagerActivity's title, toolbar, page indicator, view pager and right-hand text
 * fields to views found by id, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root it is given. Each
 * lookup throws an exception naming the field if the id is absent or the view has another type.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PointManagerActivity_ViewBinding implements Unbinder {
  private PointManagerActivity target;

  @UiThread
  public PointManagerActivity_ViewBinding(PointManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointManagerActivity_ViewBinding(PointManagerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointManagerActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tvRight = null;
  }
}
