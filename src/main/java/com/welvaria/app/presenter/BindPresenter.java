/*
 * Handles binding a phone number to a third-party login: sendSMS requests a code for the number,
 * and bindLogin submits it with the third-party ids. On success, bindLogin stores the session in
 * Prefs, notifies BindActivity, and then fetches and saves the user profile through getUserInfo.
 * Each request goes through RxUtil's scheduler and result transformers and is registered with
 * addSubscribe.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Login;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.account.BindActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class BindPresenter extends BasePresenter<BindActivity> {

    @Inject
    public BindPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    /**
     * 发送短信
     *
     * @param mobile
     */
    public void sendSMS(String mobile) {
        addSubscribe(mHttpHelper.sendSMS(mobile, 1).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    // A successful send produces no view update; this presenter gives the activity
                    // no callback once the code has gone out.
                    @Override
                    public void onNext(Result<String> data) {
                    }
                }));
    }

    /**
     * 第三方登录绑定手机号
     *
     * @param openId
     * @param unionId
     * @param mobile
     * @param smsCode
     * @param type
     */
    public void bindLogin(String openId, String unionId, String mobile, String smsCode, int type) {
        addSubscribe(mHttpHelper.bindLogin(openId, unionId, mobile, smsCode, type).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Login>>(mView) {
                    @Override
                    public void onNext(Result<Login> data) {
                        if (data != null && "1".equals(data.getCode())) {
                            Login login = data.getData();
                            //保存用户token
                            String token = login.getToken();
                            // The token, the "Login" flag and the userId are written before the
                            // view is told of success and before getUserInfo starts, so all three
                            // are in Prefs by the time either runs.
                            Prefs.with(AppContext.get()).write("token", token);
                            Prefs.with(AppContext.get()).writeBoolean("Login", true);
                            Prefs.with(AppContext.get()).writeInt("userId", login.getUserId());
                            mView.onLoginSuccess(login, data.getMessage());
                            // The profile fetch starts only after a successful bind; its result
                            // goes to local storage, not to the view.
                            getUserInfo();
                        } else {
                            // A code other than "1" reports the server message through
                            // onLoginFailure.
                            mView.onLoginFailure(data.getMessage());
                        }
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        addSubscribe(mHttpHelper.getUserInfo().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<User>>(mView) {
                    @Override
                    public void onNext(Result<User> data) {
                        if (data != null && "1".equals(data.getCode())) {
                            // When the user is missing, nothing is written; otherwise the object
                            // is saved under the key "User", the class's simple name.
                            if (data.getData() != null) {
                                User user = data.getData();
                                //保存用户信息
                                FileUtil.saveObject(AppContext.get(), user, User.class.getSimpleName());
                            }
                        }
                    }
                }));
    }
}
