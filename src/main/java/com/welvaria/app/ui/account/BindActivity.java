/*
 * Screen that binds a phone number to a third-party login: it reads accessToken, openId and
 * platform from the launch extras. It lets the user request an SMS code and then asks the
 * presenter to bind. The send button is locked by a 60-second CountDownTimer. The remaining
 * milliseconds and the running flag are saved with the instance state and restarted in onResume,
 * so the cooldown survives recreation. On success a LoginEvent is posted on the activity-scoped
 * event bus and the screen closes.
 */
package com.welvaria.app.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.welvaria.app.R;
import com.welvaria.app.model.Login;
import com.welvaria.app.presenter.BindPresenter;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.event.LoginEvent;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 绑定手机号码
 */
public class BindActivity extends BaseActivity<BindPresenter> {

    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the send-code cooldown, updated each tick; 60000 is the full cooldown
     * and the reset value.
     */
    public long nCountDownCount = 60000;

    private String accessToken, openId;
    /**
     * Third-party credentials taken from the extras and passed unchanged to bindLogin.
     */
    private int platform;
    //倒计时
    private boolean isCountDown = false;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.send_btn)
    Button mCodeBtn;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.mobile_et)
    EditText mAccount;
    @BindView(R.id.sms_et)
    EditText mSms;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mTitle.setText("绑定手机");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = this.getIntent().getExtras();
        // Without extras there are no credentials to bind, so the screen closes before any
        // listener is set up.
        if (bundle == null) {
            finish();
            return;
        }

        // Restored values are only stored here; onResume restarts the timer from them.
        if (savedInstanceState != null) {
            nCountDownCount = savedInstanceState.getLong("count", 60000);
            isCountDown = savedInstanceState.getBoolean("isCountDown", false);
        }
        accessToken = bundle.getString("accessToken");
        openId = bundle.getString("openId");
        platform = bundle.getInt("platform");


        mCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击触发倒计时
                String mobile = mAccount.getText().toString();

                if (StrUtil.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }

                if (!RegexUtils.isMobileExact(mobile)) {
                    ToastUtil.showShort("请检查手机号是否正确");
                    return;
                }

                //触发发送验证码到服务器
                isCountDown = true;
                // Each new request restarts the full 60 s, and the timer starts right away without
                // waiting for the SMS call's result.
                nCountDownCount = 60000;
                mPresenter.sendSMS(mobile);
                startCountDown(nCountDownCount, 1000);
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mobile = mAccount.getText().toString();

                if (StrUtil.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                String smsCode = mSms.getText().toString();
                if (StrUtil.isEmpty(smsCode)) {
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                if (!RegexUtils.isMobileExact(mobile)) {
                    ToastUtil.showShort("请检查手机号是否正确");
                    return;
                }

                AppUtil.hideSoftInput(BindActivity.this, v);
                // Clears the cooldown and re-enables the send button before the bind request is
                // made.
                stopCountDown();

                mPresenter.bindLogin(mobile, smsCode, accessToken, openId, platform);
            }
        });
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // Loading shows the progress dialog; the error, message and complete states below each
        // dismiss it.
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("count", nCountDownCount);
        outState.putBoolean("isCountDown", isCountDown);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes a running cooldown from the saved remainder, for example 42000 ms left at
        // rotation restarts at 42 s; startCountDown cancels any earlier timer so they do not
        // stack.
        if (isCountDown) {
            startCountDown(nCountDownCount, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no tick arrives after the screen is gone.
        stopCountDown();

        AppUtil.hideSoftInput(this, mLoginBtn);
    }


    public void setSMSCode(String code) {
        // Empty codes are ignored; otherwise the code is filled in and the cursor placed after it.
        if (StrUtil.isNotEmpty(code)) {
            mSms.setText(code);
            mSms.setSelection(code.length());
        }
    }

    public void onLoginSuccess(Login act, String message) {
        ToastUtil.showShort(StrUtil.isEmpty(message) ? "绑定成功" : message);

        // Tells other listeners in the activity scope about the bound login before the screen
        // closes.
        EventBusActivityScope.getDefault(this).post(new LoginEvent(act, true));

        finish();//关闭此页面
    }

    public void onLoginFailure(String message) {
        ToastUtil.showShort(StrUtil.isEmpty(message) ? "绑定失败,请稍后再试" : message);

    }


    /**
     * 设置最大倒计时
     */
    public void startCountDown(long millisInFuture, long countDownInterval) {
        // The button stays disabled until onFinish or stopCountDown re-enables it.
        mCodeBtn.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {
                if(mCodeBtn != null) {
                    // Integer division gives whole seconds: 59999 ms shows "剩余59秒".
                    mCodeBtn.setText("剩余" + millisUntilFinished / 1000 + "秒");
                    nCountDownCount = millisUntilFinished;
                }
            }

            public void onFinish() {
                // A finished cooldown clears the flag so onResume will not restart it.
                isCountDown = false;
                nCountDownCount = 0;
                if(mCodeBtn != null) {
                    mCodeBtn.setText("重新获取");
                    mCodeBtn.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Returns to the full 60 s and clears the running flag, so a later onResume does not
        // restart the timer.
        nCountDownCount = 60000;
        isCountDown = false;
        if(mCodeBtn != null) {
            mCodeBtn.setText("获取验证码");
            mCodeBtn.setEnabled(true);
        }
    }

}
