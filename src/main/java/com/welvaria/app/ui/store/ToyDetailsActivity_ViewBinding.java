/*
 * ButterKnife view binding for ToyDetailsActivity. The constructor looks up each required view
 * under a root, stores it in the activity's fields and attaches debounced click listeners that
 * forward to the activity's handler methods; unbind undoes all of this. Views that carry a
 * listener are also kept in the view7f… fields so that unbind can detach their listeners later.
 * Lookups run at construction, so the activity's content view must already be set, and unbind may
 * run only once per binding.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.welvaria.app.R;

public class ToyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private ToyDetailsActivity target;

    private View view7f090244;

    private View view7f090220;

    private View view7f090235;

    private View view7f09023a;

    private View view7f0901e2;

    private View view7f0901fc;

    private View view7f090478;

    @UiThread
    public ToyDetailsActivity_ViewBinding(ToyDetailsActivity target) {
        // With no explicit root, lookups start at the window's decor view, which contains the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToyDetailsActivity_ViewBinding(final ToyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted
        // description names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvToy = Utils.findRequiredViewAsType(source, R.id.tv_toy, "field 'tvToy'", TextView.class);
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreManage = Utils.findRequiredViewAsType(source, R.id.tv_store_manage, "field 'tvStoreManage'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
        // The view is fetched once and then used for both the field cast and the listener, so the
        // field and the handler refer to the same view.
        view = Utils.findRequiredView(source, R.id.layout_store_item, "field 'layoutStoreItem' and method 'toStartVip'");
        target.layoutStoreItem = Utils.castView(view, R.id.layout_store_item, "field 'layoutStoreItem'", LinearLayout.class);
        view7f090244 = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread runs
        // again, so rapid taps call toStartVip once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toStartVip();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_cart, "field 'layoutAddCart' and method 'onClick'");
        target.layoutAddCart = Utils.castView(view, R.id.layout_add_cart, "field 'layoutAddCart'", TextView.class);
        view7f090220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // layoutAddCart, layoutFav and layoutGoCart all call the same onClick and pass it
                // the clicked view.
                target.onClick(p0);
            }
        });
        target.ivStoryImg2 = Utils.findRequiredViewAsType(source, R.id.iv_store_img2, "field 'ivStoryImg2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_fav, "field 'layoutFav' and method 'onClick'");
        target.layoutFav = Utils.castView(view, R.id.layout_fav, "field 'layoutFav'", RelativeLayout.class);
        view7f090235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_go_cart, "field 'layoutGoCart' and method 'onClick'");
        target.layoutGoCart = Utils.castView(view, R.id.layout_go_cart, "field 'layoutGoCart'", RelativeLayout.class);
        view7f09023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        // iv_back and iv_share have no activity field; they are looked up only to attach
        // listeners, and both call backShare with the tapped view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'backShare'");
        view7f0901e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.backShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'backShare'");
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.backShare(p0);
            }
        });
        // tv_close also has no field and calls storeClose with no arguments.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'storeClose'");
        view7f090478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.storeClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ToyDetailsActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the check above catches any later call.
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.recyclerView = null;
        target.button = null;
        target.titleBar = null;
        target.tvDetail = null;
        target.tvToy = null;
        target.tvPart = null;
        target.tvStoreName = null;
        target.tvStoreManage = null;
        target.tvDistance = null;
        target.tvStoreAddress = null;
        target.tvFav = null;
        target.layoutStoreItem = null;
        target.layoutAddCart = null;
        target.ivStoryImg2 = null;
        target.layoutFav = null;
        target.layoutGoCart = null;
        target.tvLine = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds the activity, and the view would otherwise keep the activity reachable.
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
        view7f090235.setOnClickListener(null);
        view7f090235 = null;
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f090478.setOnClickListener(null);
        view7f090478 = null;
    }
}
