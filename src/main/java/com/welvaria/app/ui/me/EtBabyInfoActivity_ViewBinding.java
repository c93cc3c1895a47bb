/*
 * Looks up the profile-edit form's views by id into the activity's fields and hooks the avatar,
 * birthday and save taps to their handlers through debounced listeners; unbind reverses both.
 */
package com.welvaria.app.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

/**
 * Binds the form's views and its avatar, birthday and save clicks. unbind() clears them again.
 */
public class EtBabyInfoActivity_ViewBinding implements Unbinder {
  private EtBabyInfoActivity target;

  /**
   * Kept so unbind can detach each click listener.
   */
  private View ivAvatarView;
  private View tvBirthdayView;
  private View btnSureView;

  @UiThread
  public EtBabyInfoActivity_ViewBinding(EtBabyInfoActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtBabyInfoActivity_ViewBinding(final EtBabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click; castView then checks the type, and the text
    // names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'pickAvatar'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced: taps that come before the main thread re-enables clicks are dropped, so a
        // burst of taps opens one picker.
        target.pickAvatar();
      }
    });
    target.etUserNick = Utils.findRequiredViewAsType(source, R.id.et_user_nick, "field 'etUserNick'", EditText.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'pickBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickBirthday();
      }
    });
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.cbShow = Utils.findRequiredViewAsType(source, R.id.cb_show, "field 'cbShow'", CheckBox.class);
    // btn_sure has no field, only the save click.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'save'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EtBabyInfoActivity target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.ivAvatar = null;
    target.etUserNick = null;
    target.etNick = null;
    target.tvBirthday = null;
    target.rbGirl = null;
    target.etDesc = null;
    target.etCity = null;
    target.cbShow = null;

    // Detaching the listeners stops taps on the views from reaching the activity after unbind.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
