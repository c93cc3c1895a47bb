/*
 * Connects a profile fragment's views to its fields and its taps to four handlers: share, toCms,
 * toFansOrFollow and onViewClicked, the last shared by four views. The constructor searches under
 * the given root, assigns the fields, and also keeps each clickable view here so unbind can detach
 * its listener. unbind nulls all fields, then removes the eight listeners; it may run only once.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.navigation.NavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welvaria.app.R;
import com.welvaria.common.widget.CircleImageView;

/**
 * Binds the profile page's views and its click handlers. unbind() clears them again.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private MeFragment target;

  /**
   * Each of the eight clickable views, kept so its listener can be removed after the fragment's
   * fields are gone.
   */
  private View ivTabShareView;
  private View tvJoinVipView;
  private View btnSettingView;
  private View tvEtInfoView;
  private View tvVipLvShuView;
  private View tvSignView;
  private View layoutFollowView;
  private View layoutFansView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type, quoting the field text.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSexy = Utils.findRequiredViewAsType(source, R.id.iv_sexy, "field 'ivSexy'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // One lookup both fills ivTabShare and takes the share tap; castView checks the type
    // afterwards.
    view = Utils.findRequiredView(source, R.id.iv_tab_share, "field 'ivTabShare' and method 'share'");
    target.ivTabShare = Utils.castView(view, R.id.iv_tab_share, "field 'ivTabShare'", ImageView.class);
    ivTabShareView = view;
    // The debouncing listener skips repeat taps until the main thread re-enables clicks, so a
    // quick double tap shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ch = Utils.findRequiredViewAsType(source, R.id.ch, "field 'ch'", ClassicsHeader.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    // drawerLayout and navigation are bound as plain fields with no click wiring here.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // onViewClicked is shared by tv_join_vip, btn_setting, tv_et_info and tv_sign, and receives
    // the tapped view as p0.
    view = Utils.findRequiredView(source, R.id.tv_join_vip, "field 'tvJoinVip' and method 'onViewClicked'");
    target.tvJoinVip = Utils.castView(view, R.id.tv_join_vip, "field 'tvJoinVip'", TextView.class);
    tvJoinVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The baby, count and VIP views are display-only fields here, with no listeners.
    target.layoutBaby = Utils.findRequiredViewAsType(source, R.id.layout_baby, "field 'layoutBaby'", LinearLayout.class);
    target.tvBabyNickname = Utils.findRequiredViewAsType(source, R.id.tv_baby_nickname, "field 'tvBabyNickname'", TextView.class);
    target.tvBabyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvVipLv = Utils.findRequiredViewAsType(source, R.id.tv_vip_lv, "field 'tvVipLv'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    btnSettingView = view;
    // The debounce flag is shared by all debounced listeners, so a tap on settings that comes
    // right after any other bound tap, before the re-enable runs, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_et_info, "field 'tvEtInfo' and method 'onViewClicked'");
    // castView requires tv_et_info to be a Button.
    target.tvEtInfo = Utils.castView(view, R.id.tv_et_info, "field 'tvEtInfo'", Button.class);
    tvEtInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toCms takes no argument, so the tapped view is not passed.
    view = Utils.findRequiredView(source, R.id.tv_vip_lv_shu, "field 'tvVipLvShu' and method 'toCms'");
    target.tvVipLvShu = Utils.castView(view, R.id.tv_vip_lv_shu, "field 'tvVipLvShu'", TextView.class);
    tvVipLvShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCms();
      }
    });
    // layoutVip is bound between two clickable views but has no listener.
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    // The tv_sign view fills the field flCurrent and also reports to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'flCurrent' and method 'onViewClicked'");
    target.flCurrent = Utils.castView(view, R.id.tv_sign, "field 'flCurrent'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The follow and fans rows share toFansOrFollow and have no field; the handler gets the tapped
    // row as p0.
    view = Utils.findRequiredView(source, R.id.layout_follow, "method 'toFansOrFollow'");
    layoutFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFansOrFollow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans, "method 'toFansOrFollow'");
    layoutFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFansOrFollow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Reading and clearing target first makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go null before listeners are detached; the views stay reachable through this object's
    // own fields until then.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSexy = null;
    target.tvDes = null;
    target.ivTabShare = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.ch = null;
    target.toolbar = null;
    target.navigation = null;
    target.drawerLayout = null;
    target.tvJoinVip = null;
    target.layoutBaby = null;
    target.tvBabyNickname = null;
    target.tvBabyBirthday = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.tvVipLv = null;
    target.tvLoc = null;
    target.btnSetting = null;
    target.tvEtInfo = null;
    target.tvVipLvShu = null;
    target.layoutVip = null;
    target.flCurrent = null;

    // Each listener is removed and then its reference dropped, so these views no longer call into
    // the fragment.
    ivTabShareView.setOnClickListener(null);
    ivTabShareView = null;
    tvJoinVipView.setOnClickListener(null);
    tvJoinVipView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    tvEtInfoView.setOnClickListener(null);
    tvEtInfoView = null;
    tvVipLvShuView.setOnClickListener(null);
    tvVipLvShuView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    // Both rows share one handler, but each has its own listener to remove.
    layoutFollowView.setOnClickListener(null);
    layoutFollowView = null;
    layoutFansView.setOnClickListener(null);
    layoutFansView = null;
  }
}
