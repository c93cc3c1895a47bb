/*
 * Connects VipCenterActivity's package-private view fields and click methods to its layout using
 * ButterKnife. The constructor finds each view by id under a source view, casts it and assigns it
 * to the activity. Four clickable views get debouncing listeners that forward to the activity's
 * handlers, and those views are kept in fields. unbind later nulls every activity field and
 * detaches those four listeners. The pair must run in that order, and unbind only once.
 */
package com.welvaria.app.ui.vip;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  /**
   * These four fields hold the views that received click listeners, so unbind can clear them
   * without another lookup.
   */
  private View view7f0900b0;

  private View view7f090202;

  private View view7f0900a5;

  private View view7f09022a;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Binds against the window's decor view, which requires the activity's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    // The detail button and the share icon both go to onViewClicked(View), which tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.btn_vip_detail, "field 'btnVipDetail' and method 'onViewClicked'");
    target.btnVipDetail = Utils.castView(view, R.id.btn_vip_detail, "field 'btnVipDetail'", Button.class);
    view7f0900b0 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap cannot open two popups or post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvYw = Utils.findRequiredViewAsType(source, R.id.tv_yw, "field 'tvYw'", TextView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_tab_share, "field 'ivTabShare' and method 'onViewClicked'");
    target.ivTabShare = Utils.castView(view, R.id.iv_tab_share, "field 'ivTabShare'", ImageView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", FrameLayout.class);
    target.layoutFollow = Utils.findRequiredViewAsType(source, R.id.layout_follow, "field 'layoutFollow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_injoin, "field 'btnInjoin' and method 'onViewClicked'");
    target.btnInjoin = Utils.castView(view, R.id.btn_injoin, "field 'btnInjoin'", Button.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The join button goes to the no-arg onViewClicked overload, not the one taking a View.
        target.onViewClicked();
      }
    });
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.pbExp = Utils.findRequiredViewAsType(source, R.id.pb_exp, "field 'pbExp'", ProgressBar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvVipStore = Utils.findRequiredViewAsType(source, R.id.tv_vip_store, "field 'tvVipStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cms, "field 'layoutCms' and method 'toCms'");
    target.layoutCms = Utils.castView(view, R.id.layout_cms, "field 'layoutCms'", RelativeLayout.class);
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the rules row opens WebActivity through toCms.
        target.toCms();
      }
    });
    target.lltProgress = Utils.findRequiredViewAsType(source, R.id.llt_progress, "field 'lltProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.toolbar = null;
    target.tvCardName = null;
    target.btnVipDetail = null;
    target.tvStore = null;
    target.tvDate = null;
    target.tvJf = null;
    target.tvYj = null;
    target.tvYe = null;
    target.tvYw = null;
    target.tvMy = null;
    target.tvTitle = null;
    target.rvList = null;
    target.ivTabShare = null;
    target.layoutCard = null;
    target.layoutFollow = null;
    target.btnInjoin = null;
    target.tvExp = null;
    target.pbExp = null;
    target.ivLeft = null;
    target.tvVipStore = null;
    target.layoutCms = null;
    target.lltProgress = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
  }
}
