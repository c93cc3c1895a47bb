/*
 * Binds the store details layout's views into the activity's fields and attaches their click
 * handlers, then undoes both in unbind. The constructor looks up each view by id under the source
 * view, casts it, and stores it on the target. Views that also get a click handler are kept in
 * this object's own fields so unbind can detach those listeners. Taps are routed through
 * DebouncingOnClickListener to target.onClick, toStartVip, backShare or storeClose. unbind works
 * once: the target reference is the guard, and a second call throws IllegalStateException.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvaria.app.R;
import com.welvaria.common.widget.CustomScrollView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private StoreDetailsActivity target;

  /**
   * These seven references exist only so unbind can remove the listeners. layout_fav,
   * layout_go_cart, iv_back, iv_share and tv_close have no matching field on the target.
   */
  private View layoutAddCartView;

  private View layoutStoreItemView;

  private View layoutFavView;

  private View layoutGoCartView;

  private View ivBackView;

  private View ivShareView;

  private View tvCloseView;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.frameTopBar = Utils.findRequiredViewAsType(source, R.id.frame_bar, "field 'frameTopBar'", FrameLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.ctb = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'ctb'", CollapsingToolbarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.ivStoryImg = Utils.findRequiredViewAsType(source, R.id.iv_story_img, "field 'ivStoryImg'", ImageView.class);
    target.ivStoryImg2 = Utils.findRequiredViewAsType(source, R.id.iv_store_img2, "field 'ivStoryImg2'", ImageView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    // This view needs both a field and a listener, so it is found once and then cast, instead of
    // using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.layout_add_cart, "field 'layoutAddCart' and method 'onClick'");
    target.layoutAddCart = Utils.castView(view, R.id.layout_add_cart, "field 'layoutAddCart'", TextView.class);
    layoutAddCartView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled. It passes the tapped view on, so onClick can tell add-to-cart, favourite and
    // go-to-cart apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreTag = Utils.findRequiredViewAsType(source, R.id.tv_store_tag, "field 'tvStoreTag'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreManage = Utils.findRequiredViewAsType(source, R.id.tv_store_manage, "field 'tvStoreManage'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // This row's handler calls toStartVip with no argument, so that method does not get the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.layout_store_item, "field 'layoutStoreItem' and method 'toStartVip'");
    target.layoutStoreItem = Utils.castView(view, R.id.layout_store_item, "field 'layoutStoreItem'", LinearLayout.class);
    layoutStoreItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStartVip();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    // This view gets only a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.layout_fav, "method 'onClick'");
    layoutFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_cart, "method 'onClick'");
    layoutGoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and share both call backShare with the tapped view, which lets that method choose by
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backShare'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'backShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backShare(p0);
      }
    });
    // The close view calls storeClose with no view argument.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'storeClose'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field reset, so any later unbind call hits the guard above.
    this.target = null;

    target.frameTopBar = null;
    target.rvTag = null;
    target.tvStoreTitle = null;
    target.ctb = null;
    target.tab = null;
    target.layoutAppbar = null;
    target.ivStoryImg = null;
    target.ivStoryImg2 = null;
    target.tvRentPrice = null;
    target.tvMarketPrice = null;
    target.tvFav = null;
    target.layoutAddCart = null;
    target.tvStoreTag = null;
    target.tvStoreName = null;
    target.tvStoreManage = null;
    target.tvDistance = null;
    target.tvStoreAddress = null;
    target.layoutStoreItem = null;
    target.container = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous handlers that capture the activity. A view that
    // outlives the screen would otherwise still hold it.
    layoutAddCartView.setOnClickListener(null);
    layoutAddCartView = null;
    layoutStoreItemView.setOnClickListener(null);
    layoutStoreItemView = null;
    layoutFavView.setOnClickListener(null);
    layoutFavView = null;
    layoutGoCartView.setOnClickListener(null);
    layoutGoCartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
