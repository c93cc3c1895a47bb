/*
 * Connects EditAlbumActivity's view fields to its layout. Clicks on the right-hand toolbar text go
 * to submit, and clicks on the delete row go to del. The constructor finds and type-checks each
 * view and keeps the two clickable views. unbind clears the target, nulls the fields and removes
 * both listeners, and may run only once.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class EditAlbumActivity_ViewBinding implements Unbinder {
  private EditAlbumActivity target;

  /**
   * Held apart from the activity's fields so their listeners can still be removed after those
   * fields are nulled.
   */
  private View tvRightView;

  private View btnDelView;

  @UiThread
  public EditAlbumActivity_ViewBinding(EditAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAlbumActivity_ViewBinding(EditAlbumActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // A plain lookup followed by castView lets one view serve both as the typed field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'submit'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the right-hand
    // text yields one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.swOnly = Utils.findRequiredViewAsType(source, R.id.sw_only, "field 'swOnly'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'del'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", LinearLayout.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.etName = null;
    target.etDesc = null;
    target.swOnly = null;
    target.btnDel = null;

    // Removing the listeners stops the views from keeping a reference to the activity captured by
    // each listener.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
