/*
 * Connects the fragment's list and refresh layout fields to the views with ids rv_list and
 * refresh_layout. The constructor looks both views up in the given root and casts them to the
 * field types; findRequiredViewAsType throws if a view is missing or has the wrong type. unbind
 * releases them again.
 */
package com.welvaria.app.ui.moment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;

public class SearchNoteResultFragment_ViewBinding implements Unbinder {
  private SearchNoteResultFragment target;

  @UiThread
  public SearchNoteResultFragment_ViewBinding(SearchNoteResultFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNoteResultFragment target = this.target;
    // Clearing target before the fields are nulled means a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
