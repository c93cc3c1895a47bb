/*
 * Connects LoginActivity's view fields and click handlers to the views in its layout, and
 * disconnects them again. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the activity, and wraps each clickable view in a debouncing listener that
 * forwards to the matching activity method. References to the clickable views are kept so unbind
 * can remove their listeners after clearing the activity's fields.
 */
package com.welvaria.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvaria.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the sign that bindings were already cleared.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View ivClearView;
    private View tvSendSmsView;
    private View btnLoginView;
    private View tvVoiceSmsView;
    private View ivWechatLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description when the id is missing or the
        // view has another type.
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mAccount'", EditText.class);
        target.mSms = Utils.findRequiredViewAsType(source, R.id.sms_et, "field 'mSms'", EditText.class);
        // The description names both the field and the method, so a failure message points at both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'cleanPhone'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // The debouncing listener drops rapid repeat taps and forwards a single click to
        // cleanPhone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'sendSms'");
        target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
        tvSendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // tvVoice is only bound as a field, so it gets no click listener.
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_voice_sms, "field 'tvVoiceSms' and method 'voiceSms'");
        target.tvVoiceSms = Utils.castView(view, R.id.tv_voice_sms, "field 'tvVoiceSms'", TextView.class);
        tvVoiceSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voiceSms();
            }
        });
        // iv_wechat_login has a click method but no field on the activity, so only the view
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'weChatLogin'");
        ivWechatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChatLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the activity release its views.
        target.mAccount = null;
        target.mSms = null;
        target.ivClear = null;
        target.tvSendSms = null;
        target.btnLogin = null;
        target.tvVoice = null;
        target.tvVoiceSms = null;

        // Removing each listener breaks the link from the view back to the activity.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvSendSmsView.setOnClickListener(null);
        tvSendSmsView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvVoiceSmsView.setOnClickListener(null);
        tvVoiceSmsView = null;
        ivWechatLoginView.setOnClickListener(null);
        ivWechatLoginView = null;
    }
}
