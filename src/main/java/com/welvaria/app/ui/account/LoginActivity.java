/*
 * Runs the phone-number login screen: the user enters a mobile number, requests a text or voice
 * code, types the code and submits, or signs in through WeChat authorisation. Validation happens
 * here, while network work goes through the injected presenter, which calls back into the public
 * methods such as statTime, setSMSCode, onLoginSuccess, onLoginFailure, addBabyInfoSuc and
 * startToBind. Two text watchers share the cached field lengths to decide whether the login button
 * can be pressed. A successful login stores the user, which submitBabyInfo later needs, and then
 * asks the presenter for the home configuration.
 */
package com.welvaria.app.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.blankj.utilcode.util.RegexUtils;
import com.welvaria.app.R;
import com.welvaria.app.model.Login;
import com.welvaria.app.presenter.LoginPresenter;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.AuthListener;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.StatusBarUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description 登录
 */
public class LoginActivity extends BaseBackActivity<LoginPresenter> {
    @BindView(R.id.mobile_et)
    EditText mAccount;
    @BindView(R.id.sms_et)
    EditText mSms;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_voice_sms)
    TextView tvVoiceSms;

    /**
     * Holds the most recently started countdown, while mCountdowns collects every countdown so
     * onDestroy can stop all of them.
     */
    private Disposable mDisposable;//倒计时
    private final CompositeDisposable mCountdowns = new CompositeDisposable();

    /**
     * Cached lengths let each watcher test both fields at once, since one watcher only sees its
     * own field's text.
     */
    private int phoneLength;//手机 输入内容长度
    private int smsLength;//验证码 输入内容长度

    private Login user;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.setLightMode(this);
        // Both fields start empty, so the button is disabled until the watchers find text in both.
        btnLogin.setClickable(false);
        mAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneStr = mAccount.getText().toString();
                phoneLength = phoneStr.length();
                if (phoneLength > 0) {
                    // The clear icon stays INVISIBLE rather than GONE, so the layout keeps its
                    // space reserved.
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }

                // The button is enabled only when both lengths are above zero; for example, phone
                // "138" with an empty code gives 3 and 0, so it stays disabled and keeps the
                // default background.
                if (phoneLength > 0 && smsLength > 0) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_red_button_press));
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_red_button_default));
                }
            }
        });
        mSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String smsStr = mSms.getText().toString();
                smsLength = smsStr.length();

                // phoneLength comes from the other watcher's last run, so typing a code before a
                // number still leaves the button disabled.
                if (phoneLength > 0 && smsLength > 0) {
                    btnLogin.setClickable(true);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_red_button_press));
                } else {
                    btnLogin.setClickable(false);
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_red_button_default));
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses focus, for example when moving to the next
        // screen.
        AppUtil.hideSoftInput(this, btnLogin);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdowns so they no longer update views after the activity is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mCountdowns.dispose();
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // Loading shows the progress dialog, and the error, message and complete states each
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

    public void setSMSCode(String number) {
        // Empty or null codes are ignored, so an existing entry is not wiped; the cursor is moved
        // to the end of the inserted code.
        if (StrUtil.isNotEmpty(number)) {
            mSms.setText(number);
            mSms.setSelection(number.length());
        }
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess(Login login, String message) {
        // Falls back to a default success text when the server sends none.
        if (StrUtil.isEmpty(message)) {
            message = "登录成功";
        }
        // Kept for submitBabyInfo, which reads the user id, so this must run before a baby profile
        // is submitted.
        this.user = login;
        ToastUtil.showShort(message);
        // The messaging login result is ignored, and the home config request below goes ahead
        // whether or not it succeeds.
        JMessageClient.login(login.getLoginMobile(), "<JMESSAGE_PASSWORD>", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });
        mPresenter.getHomeConfig(login.getLoginMobile());
    }

    /**
     * 添加宝宝信息成功
     *
     * @param sysChoiceId 首页所要传入的id
     */
    public void addBabyInfoSuc(int sysChoiceId) {
        Bundle bundle = new Bundle();
        // MainActivity receives the chosen id under the key "homeType".
        bundle.putInt("homeType", sysChoiceId);
        toNextThenKill(MainActivity.class, bundle);
    }

    public void onLoginFailure(String message) {
        if (StrUtil.isEmpty(message)) {
            message = "登录失败,请稍后再试";
        }
        ToastUtil.showShort(message);
    }

    public void setEditPopData(String mobile, String nickName, String birthday) {
        EditBabyPopWindow popWindow = new EditBabyPopWindow(this);
        popWindow.setEtUserNickName(mobile);
        popWindow.setBirthday(birthday);
        popWindow.setEtNickName(nickName);
        popWindow.showPopupWindow();
    }

    public void submitBabyInfo(String nickName, String birthday,
                               String babyNickName, int babySex) {
        // The numeric user id is turned into a string by concatenation, for example 42 becomes
        // "42"; user is null unless onLoginSuccess ran first.
        mPresenter.checkNickName(nickName, birthday, babyNickName, babySex, "" + user.getUserId());
    }

    /**
     * 授权登录
     */
    private class MyAuthListener implements AuthListener {
        /**
         * WeChat maps to login type 1 and QQ to type 2; any other platform leads to no request,
         * and a missing token or openid key is passed on as null.
         */
        @Override
        public void onComplete(Platform platform, Map<String, String> map) {
            if (Platform.WEIXIN == platform) {//微信登录
                mPresenter.socialLogin(map.get("access_token"), map.get("openid"), 1);
            } else if (Platform.QQ == platform) {//QQ登录
                mPresenter.socialLogin(map.get("access_token"), map.get("openid"), 2);
            }
        }

        @Override
        public void onError(Platform platform, String errorMsg) {
            // Empty error texts produce no toast.
            if (StrUtil.isNotEmpty(errorMsg)) {
                ToastUtil.showShort(errorMsg);
            }
        }

        @Override
        public void onCancel(Platform platform) {
            ToastUtil.showShort("取消授权");
        }
    }

    @OnClick(R.id.iv_clear)
    public void cleanPhone() {
        // Clearing the text fires the phone watcher, which hides the clear icon and disables the
        // login button.
        mAccount.setText("");
    }

    @OnClick(R.id.tv_send_sms)
    public void sendSms() {
        String mobileStr = mAccount.getText().toString();
        if (StrUtil.isEmpty(mobileStr)) {
            ToastUtil.showShort("手机号码不能为空");
            return;
        }
        // isMobileExact checks the full number format, not just its length, so a non-empty but
        // malformed number is stopped here.
        if (!RegexUtils.isMobileExact(mobileStr)) {
            ToastUtil.showShort("请检查手机号是否正确");
            return;
        }
        mPresenter.sendSMS(mAccount.getText().toString());
    }

    /**
     * 开始倒计时  判断类型：发送验证码 还是 发送语音验证码
     */
    public void statTime(final boolean isSendSms) {
        // intervalRange emits 0 through 60, one per second, starting at once, so the label counts
        // from 60S down to 0S over about sixty seconds before completing.
        mDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Only the label for the chosen channel is locked, so text and voice codes
                    // keep separate countdowns.
                    if (isSendSms) {
                        tvSendSms.setClickable(false);
                        tvSendSms.setText("重获(" + (60 - aLong) + "S)");
                    } else {
                        tvVoiceSms.setClickable(false);
                        tvVoiceSms.setText("重获(" + (60 - aLong) + "S)");
                    }
                })
                .doOnComplete(() -> {
                    // After the last tick, the same label gets its request text back and becomes
                    // clickable again.
                    if (isSendSms) {
                        tvSendSms.setText("获取验证码");
                        tvSendSms.setClickable(true);
                    } else {
                        tvVoiceSms.setText("获取验证码");
                        tvVoiceSms.setClickable(true);
                    }
                })
                .subscribe();
        // Registering the countdown lets onDestroy stop it even after mDisposable has been
        // replaced by a newer one.
        mCountdowns.add(mDisposable);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // The checks run in a fixed order: empty number, empty code, then number format, and the
        // first failure shows its toast and stops.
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
        mPresenter.login(mobile, smsCode);
    }

    @OnClick(R.id.iv_wechat_login)
    public void weChatLogin() {
        // The authorisation result arrives in MyAuthListener, which starts the social login
        // through the presenter.
        SocialApi.get(AppContext.get())
                .doOauthVerify(this, Platform.WEIXIN, new LoginActivity.MyAuthListener());
    }

    @OnClick(R.id.tv_voice_sms)
    public void voiceSms() {
        String mobileStr = mAccount.getText().toString();
        if (StrUtil.isEmpty(mobileStr)) {
            ToastUtil.showShort("手机号码不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(mobileStr)) {
            ToastUtil.showShort("请检查手机号是否正确");
            return;
        }
        // The voice code uses the same number checks as sendSms but calls a separate presenter
        // request.
        mPresenter.getVoiceSms(mobileStr);
    }

    public void startToBind(String accessToken, String openId, int type) {
        // BindActivity receives the social token, openid and platform type under the keys
        // accessToken, openId and platform.
        Intent intent = new Intent(this, BindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("accessToken", accessToken);
        bundle.putString("openId", openId);
        bundle.putInt("platform", type);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the login screen, so going back from binding does not return here.
        finish();
    }
}
