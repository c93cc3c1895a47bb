/*
 * ButterKnife binding for CheckSaleOrderActivity. It looks up each required view from a root view,
 * assigns it to the matching @BindView field, and attaches debounced click listeners that call
 * toAddress, submit and onViewClicked. unbind clears those fields and listeners, and a second call
 * throws.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CheckSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the bindings as cleared.
   */
  private CheckSaleOrderActivity target;

  /**
   * View references are kept so unbind can remove their click listeners.
   */
  private View viewAddress;

  private View viewOk;

  private View viewPs;

  private View viewZt;

  @UiThread
  public CheckSaleOrderActivity_ViewBinding(CheckSaleOrderActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSaleOrderActivity_ViewBinding(final CheckSaleOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvToy = Utils.findRequiredViewAsType(source, R.id.rv_toy, "field 'rvToy'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvRedLinePs = Utils.findRequiredViewAsType(source, R.id.tv_red_line_ps, "field 'tvRedLinePs'", TextView.class);
    target.tvRedLineZt = Utils.findRequiredViewAsType(source, R.id.tv_red_line_zt, "field 'tvRedLineZt'", TextView.class);
    target.layoutTopSwitch = Utils.findRequiredViewAsType(source, R.id.layout_top_switch, "field 'layoutTopSwitch'", LinearLayout.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    // frame_address is both a field and a click target, so it is found once, cast to
    // RelativeLayout, and given the toAddress listener.
    view = Utils.findRequiredView(source, R.id.frame_address, "field 'frameAddress' and method 'toAddress'");
    target.frameAddress = Utils.castView(view, R.id.frame_address, "field 'frameAddress'", RelativeLayout.class);
    viewAddress = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddress();
      }
    });
    // tv_ok has no field, only the submit listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'submit'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Both tab views pass themselves to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.frame_ps, "method 'onViewClicked'");
    viewPs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_zt, "method 'onViewClicked'");
    viewZt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSaleOrderActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.rvToy = null;
    target.rvPrice = null;
    target.tvTotalPrice = null;
    target.tvRedLinePs = null;
    target.tvRedLineZt = null;
    target.layoutTopSwitch = null;
    target.ivArrowRight = null;
    target.frameAddress = null;

    // Listeners are removed so the views no longer reference the activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewPs.setOnClickListener(null);
    viewPs = null;
    viewZt.setOnClickListener(null);
    viewZt = null;
  }
}
