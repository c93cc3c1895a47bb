/*
 * Connects a PatFragment to its layout by looking up the required iv_img view as an
 * AutoHeightImageView and storing it in ivImg; unbind later drops that reference and may run only
 * once, throwing if the bindings were already cleared.
 */
package com.welvaria.app.ui.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;
import com.welvaria.common.widget.AutoHeightImageView;

public class PatFragment_ViewBinding implements Unbinder {
  private PatFragment target;

  @UiThread
  public PatFragment_ViewBinding(PatFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AutoHeightImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
