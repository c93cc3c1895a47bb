/*
 * Binds ShareActivity's toolbar, title, caption text, code image and container to its fields,
 * looking each up under the given root, and clears them on unbind. It sets no listeners; the
 * activity wires the toolbar menu itself.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The window's decor view is the root, so every id in activity_share can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mShareTvl = Utils.findRequiredViewAsType(source, R.id.mShareTvl, "field 'mShareTvl'", TextView.class);
    target.mBarCodeIv = Utils.findRequiredViewAsType(source, R.id.barcode_iv, "field 'mBarCodeIv'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mShareTvl = null;
    // After this the activity sees a null mBarCodeIv, which its QR render callback checks for.
    target.mBarCodeIv = null;
    target.mContainer = null;
  }
}
