/*
 * Binds TopicListActivity's views and its single click handler, then undoes both. The one-argument
 * constructor searches the window's decor view. Each required lookup throws when the id is missing
 * or the view has the wrong type. unbind nulls every bound field and detaches the listener, and it
 * may run only once.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  private View searchBtnView;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", EditText.class);
    // search_btn is both the searchBtn field and the click target for back(), so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'back'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables, so a double
    // tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateTopic = Utils.findRequiredViewAsType(source, R.id.tv_create_topic, "field 'tvCreateTopic'", TextView.class);
    target.layoutCreateTopic = Utils.findRequiredViewAsType(source, R.id.layout_create_topic, "field 'layoutCreateTopic'", LinearLayout.class);
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'ivArrowLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.toolbarSearch = null;
    target.searchBtn = null;
    target.tvTitle = null;
    target.tvCreateTopic = null;
    target.layoutCreateTopic = null;
    target.ivArrowLeft = null;

    // The stored view lets the listener, which references the activity, be detached from the view.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
