/*
 * Binds StoreHomeFragment's views and clicks to its layout. The constructor looks up each required
 * view by id, casts it and assigns it to the matching fragment field. It also sets debounced click
 * listeners on four views, which call toCall, toVip, search and toCart. Those four views are kept
 * in fields so that unbind can remove their listeners; unbind also nulls every view field on the
 * fragment, and a second call throws.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.navigation.NavigationView;
import com.welvaria.app.R;

public class StoreHomeFragment_ViewBinding implements Unbinder {
  private StoreHomeFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other three view fields
   * below serve the same purpose.
   */
  private View view2131296757;

  private View view2131297525;

  private View view2131297200;

  private View view2131296596;

  @UiThread
  public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a mismatched layout shows up here at once.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.ivLoc = Utils.findRequiredViewAsType(source, R.id.iv_loc, "field 'ivLoc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'toCall'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view2131296757 = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap calls toCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'toVip'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVip();
      }
    });
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rvConfig = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'rvConfig'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    // search_btn and fab have no field in the fragment; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'toCart'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above catches a repeated call.
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.ivLoc = null;
    target.ivPhone = null;
    target.toolbarSearch = null;
    target.toolbar = null;
    target.tvVip = null;
    target.ivArrowLeft = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rvConfig = null;
    target.drawerLayout = null;
    target.navigation = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the fragment.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
