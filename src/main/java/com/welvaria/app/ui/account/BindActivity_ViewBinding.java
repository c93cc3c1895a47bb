/*
 * ButterKnife binding for BindActivity that looks up the toolbar, title, the two buttons and the
 * two input fields by id and assigns them to the activity's fields. unbind clears them again.
 */
package com.welvaria.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class BindActivity_ViewBinding implements Unbinder {
    private BindActivity target;

    @UiThread
    public BindActivity_ViewBinding(BindActivity target) {
        // By default the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindActivity_ViewBinding(BindActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
        target.mCodeBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'mCodeBtn'", Button.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mAccount'", EditText.class);
        target.mSms = Utils.findRequiredViewAsType(source, R.id.sms_et, "field 'mSms'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindActivity target = this.target;
        // unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitle = null;
        target.mCodeBtn = null;
        target.mLoginBtn = null;
        target.mAccount = null;
        target.mSms = null;
    }
}
