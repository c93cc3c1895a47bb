/*
 * Connects TopicHomeActivity's annotated view fields and click methods to its layout. The
 * constructor looks up each required view by id, failing with the quoted field or method name when
 * a view is missing or of the wrong type. It attaches debouncing click listeners that call
 * followTopic, back and share. unbind reverses this by nulling the activity's view fields and
 * clearing the three listeners, and it may run only once.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welvaria.app.R;
import com.welvaria.common.widget.AutoHeightImageView;

public class TopicHomeActivity_ViewBinding implements Unbinder {
  private TopicHomeActivity target;

  private View tvFollowView;

  private View ivBackView;

  private View ivShareView;

  @UiThread
  public TopicHomeActivity_ViewBinding(TopicHomeActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's own
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicHomeActivity_ViewBinding(final TopicHomeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", AutoHeightImageView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc, "field 'tvTopicDesc'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    // tv_follow is both a field and a click target, so it is looked up once, cast for the field,
    // and kept here so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'followTopic'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followTopic();
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", FrameLayout.class);
    // iv_back and iv_share have no field on the activity; only the references here allow their
    // listeners to be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicHomeActivity target = this.target;
    // The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTab = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivTopBg = null;
    target.tvTopicName = null;
    target.tvTopicDesc = null;
    target.tvViewNum = null;
    target.tvFollow = null;
    target.layoutTop = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
