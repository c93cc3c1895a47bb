/*
 * ButterKnife binding for AddressEditActivity. The constructor looks up each @BindView id and
 * assigns the found view to the matching activity field; a missing or mistyped view fails with the
 * quoted field name. unbind clears the target and then nulls every bound field, so the views
 * cannot be reached after teardown.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mAddress1Tv = Utils.findRequiredViewAsType(source, R.id.address1_tv, "field 'mAddress1Tv'", TextView.class);
    target.mAddress2Et = Utils.findRequiredViewAsType(source, R.id.address2_et, "field 'mAddress2Et'", EditText.class);
    target.mCreateBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'mCreateBtn'", Button.class);
    // Bound as a plain View, because the activity only sets a click listener on it.
    target.mAddressPickerView = Utils.findRequiredView(source, R.id.address_picker_layout, "field 'mAddressPickerView'");
    target.mChecked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mChecked'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mAddress1Tv = null;
    target.mAddress2Et = null;
    target.mCreateBtn = null;
    target.mAddressPickerView = null;
    target.mChecked = null;
  }
}
