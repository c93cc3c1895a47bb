/*
 * ButterKnife binding for AllNoteFragment. The constructor finds the list, refresh layout and
 * header inside the given root view and stores them in the fragment's fields. unbind nulls them
 * again and throws if it is called a second time.
 */
package com.welvaria.app.ui.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welvaria.app.R;

public class AllNoteFragment_ViewBinding implements Unbinder {
  private AllNoteFragment target;

  @UiThread
  public AllNoteFragment_ViewBinding(AllNoteFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
    target.ch = Utils.findRequiredViewAsType(source, R.id.ch, "field 'ch'", ClassicsHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the check above.
    this.target = null;

    target.rv = null;
    target.refresh = null;
    target.ch = null;
  }
}
