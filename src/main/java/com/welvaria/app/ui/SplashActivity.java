/*
 * Splash screen that asks for phone-state and storage permissions, then asks the presenter to
 * check for a newer app version. It may show an update dialog before routing on to the main screen
 * or the login screen. A push-notification launch whose extras hold a non-empty "msgType" goes
 * straight to MainActivity with those extras. nCountDownCount is the minimum splash time in
 * milliseconds. goHome(0, …) subtracts the time spent since the permission result from it, so the
 * splash lasts at least that long. The value is kept across recreation under the "count" key.
 */
package com.welvaria.app.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welvaria.app.R;
import com.welvaria.app.TSApplication;
import com.welvaria.app.model.Version;
import com.welvaria.app.presenter.SplashPresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StatusBarUtil;
import com.welvaria.common.util.StrUtil;

import io.reactivex.functions.Consumer;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> {

    //版本升级弹框
    private Dialog  mDialog;
    private View mDialogView;
    /**
     * Remaining minimum splash time in ms; 1200 by default, set to 0 when the timer finishes and
     * reset to 1200 by stopCountDown.
     */
    private long nCountDownCount = 1200;
    private CountDownTimer mCountDownTimer;
    /**
     * Wall-clock time taken when the permission result arrives; goHome uses it to work out how
     * much of nCountDownCount has already passed.
     */
    private long mLastCheckTime;

    /**
     * Both setContentView overloads apply the white status bar with dark icons, so the look is the
     * same whichever overload sets the content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //设置沉浸式状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        //设置黑色字体
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        //设置沉浸式状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        //设置黑色字体
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Restores the remaining splash time after the activity is recreated.
        if (savedInstanceState != null) {
            nCountDownCount = savedInstanceState.getLong("count", 1200);
        }

        // The permission request starts first; jpushIntent may then leave for MainActivity without
        // waiting for the version check.
        checkPermission();//权限检查
        jpushIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replaces the stored intent so that getIntent inside jpushIntent reads the new extras
            // rather than the launch ones.
            setIntent(intent);
            jpushIntent();
        }
    }

    /**
     * 极光推送 点击事件处理
     */
    private void jpushIntent() {
        Intent intent = getIntent();
        // Only a non-empty "msgType" extra triggers the jump; any other extras, or none, leave the
        // normal splash flow running.
        if (intent != null && intent.getExtras() != null) {
            String msgType = intent.getExtras().getString("msgType");
            if (StrUtil.isNotEmpty(msgType)) {
                toNext(MainActivity.class, intent.getExtras());//直接跳到主页
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("count", nCountDownCount);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    /**
     * 权限检查
     */
    private void checkPermission() {
        getRxPermissions().request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // The granted flag is not read, so the version check runs whether or not the
                // permissions were granted.
                mLastCheckTime = System.currentTimeMillis();
                mPresenter.checkVersion();//获取最新版本号
            }
        });
    }

    /**
     * 设置最大倒计时
     */
    public void startCountDown(long millisInFuture, long countDownInterval) {
        // onTick does nothing; only onFinish matters, setting the remaining time to 0 so a later
        // goHome(0, …) adds no wait.
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                nCountDownCount = 0;
            }
        }.start();
    }

    public void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Resets to the default 1200 ms whether or not a timer existed.
        nCountDownCount = 1200;
    }

    public void showVersionDialog(Version version) {

        // The dialog and its listeners are built only once, and they keep the Version from that
        // first call; later calls only refresh the description text.
        if (mDialog == null) {
            mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_version_update, null);

            mDialog = DialogUtil.sweetDialog(getContext(), mDialogView, false);

            mDialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A forced update leaves the app on cancel; otherwise the user continues home
                    // after 300 ms with homeType 2.
                    if (version.isForceUpdate()) {
                        dismissVersionDialog();
                        TSApplication.exitApp();
                    } else {
                        dismissVersionDialog();
                        goHome(300, 2);
                    }
                }
            });
            mDialogView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接跳转到web进行下载
                    dismissVersionDialog();
                    AppUtil.openWebView(getContext(), version.getLinkUrl());
                }
            });
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

                    // Consumes the back key on release so the dialog cannot be closed with back;
                    // other keys fall through.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        return true;//拦截返回键 终止事件
                    }
                    return false;
                }
            });

        }
        if (mDialogView != null) {
            TextView mContentTv = mDialogView.findViewById(R.id.content_tv);
            // The version description is rendered as HTML.
            mContentTv.setText(Html.fromHtml(version.getDesc()));
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissVersionDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void goHome(long time, final int homeType) {
        // A time of 0 means "wait out the rest of the splash": with 1200 ms and 500 ms elapsed
        // since the permission result, the delay becomes 700; once 1200 ms or more have passed, it
        // stays 0.
        if (time == 0) {
            long needSuspend = System.currentTimeMillis() - mLastCheckTime;
            if (nCountDownCount - needSuspend > time) {
                time = nCountDownCount - needSuspend;
            }
        }
        // The Handler is created on the calling thread's looper, so the navigation runs on that
        // thread after the delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //已登录且已填写宝贝信息则直接进入首页
                boolean isLoginIn = Prefs.with(getContext()).readBoolean("Login");
                boolean isBabyInfo = Prefs.with(getContext()).readBoolean("babyInfo");
                // Both stored flags must be true to open MainActivity with the given homeType;
                // otherwise the user is sent to LoginActivity.
                if (isLoginIn && isBabyInfo) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("homeType", homeType);
                    toNextThenKill(MainActivity.class, bundle);
                } else
                    toNextThenKill(LoginActivity.class, null);
            }
        }, time);
    }

}
