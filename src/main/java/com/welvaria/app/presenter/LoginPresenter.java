/*
 * Handles the network steps of the login screen for LoginActivity: SMS or voice codes, phone or
 * social login, loading the user, and the baby-profile setup that follows. A successful login
 * stores the token, the Login flag and the user id in Prefs, then calls getUserInfo, which saves
 * the User to a file and posts a LoginEvent. getHomeConfig passes its home type to getBabyByPhone
 * and also keeps it in homeType, which submitBabyInfo later hands to the view. checkNickName must
 * approve the nickname before submitBabyInfo runs.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.BabyInfoBody;
import com.welvaria.app.model.CheckNickName;
import com.welvaria.app.model.HomeConfig;
import com.welvaria.app.model.Login;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.event.LoginEvent;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    /**
     * Last home type received by getHomeConfig. It stays 0 until that call succeeds, and
     * submitBabyInfo reports whatever value it holds at that point.
     */
    private  int homeType;

    @Inject
    public LoginPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Requests a text code. On success the view starts its timer with true. A non-success result
     * or an error shows a message instead.
     */
    public void sendSMS(String phone) {
        addSubscribe(mHttpHelper.sendSMS(phone, 2)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        if (result.isSuccess()) {
                            mView.statTime(true);
                            mView.stateComplete();
                        } else {
                            mView.showErrorMsg(result.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then adds a timeout toast on top of
                        // it.
                        super.onError(e);
                        mView.showErrorMsg("网络超时");
                    }
                })
        );
    }

    /**
     * Same flow as sendSMS but for a voice code, and the timer is started with false instead of
     * true.
     */
    public void getVoiceSms(String phone) {
        addSubscribe(mHttpHelper.getVoiceSms(phone, 2)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            mView.statTime(false);
                            mView.stateComplete();
                        } else {
                            mView.showErrorMsg(result.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showErrorMsg("网络超时");
                    }
                })
        );
    }

    public void login(String phone, String captchaCode) {
        addSubscribe(mHttpHelper.login(phone, captchaCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Login>>(mView) {
                    @Override
                    public void onNext(Result<Login> result) {
                        if (result.isSuccess()) {
                            Login login = result.getData();
                            // The token, the Login flag and the user id are written before the
                            // view is notified, so code reacting to onLoginSuccess can already
                            // read them from Prefs.
                            String token = login.getToken();
                            Prefs.with(AppContext.get()).write("token", token);
                            Prefs.with(AppContext.get()).writeBoolean("Login", true);
                            Prefs.with(AppContext.get()).writeInt("userId", login.getUserId());
                            mView.onLoginSuccess(login, result.getMessage());
                            // Fetches the profile right after login. Its result is stored and
                            // announced through EventBus, not passed to the view.
                            getUserInfo();
                        } else {
                            mView.onLoginFailure(result.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * 第三方登录
     */
    public void socialLogin(String accessToken, String openId, int platform) {
        addSubscribe(mHttpHelper.socialLogin(accessToken, openId, platform)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Login>>(mView) {

                    @Override
                    public void onNext(Result<Login> result) {
                        // Branches on the response code. Code 1 with data stores the session as
                        // login does, but does not fetch the user info. Code 0 reports failure.
                        // Code 1310 sends the view to binding with the same access token, open id
                        // and platform. Any other code, or a null result, is ignored.
                        if( result != null && "1".equals(result.getCode()) && result.getData() != null){
                            Login login = result.getData();
                            String token = login.getToken();
                            Prefs.with(AppContext.get()).write("token", token);
                            Prefs.with(AppContext.get()).writeBoolean("Login", true);
                            Prefs.with(AppContext.get()).writeInt("userId", login.getUserId());
                            mView.onLoginSuccess(login, result.getMessage());
                        }else if(result != null && "0".equals(result.getCode())){
                            mView.onLoginFailure(result.getMessage());
                        }else if(result != null && "1310".equals(result.getCode())){
                            mView.startToBind(accessToken, openId, platform);
                        }
                    }
                })
        );
    }


    /**
     * Saves the User through FileUtil under its simple class name, then posts a LoginEvent with
     * null and true. Both happen only when the code is 1 and data is present.
     */
    public void getUserInfo(){
        addSubscribe(mHttpHelper.getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<User>>(mView, false) {

                    @Override
                    public void onNext(Result<User> result) {
                        if( result != null && "1".equals(result.getCode()) && result.getData() != null){
                            User user = result.getData();
                            FileUtil.saveObject(AppContext.get(), user, User.class.getSimpleName());
                            EventBus.getDefault().post(new LoginEvent(null, true));
                        }
                    }
                })
        );
    }

    public void getHomeConfig(String phone){
        addSubscribe(mHttpHelper.getHomeConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<HomeConfig>>(mView) {

                    @Override
                    public void onNext(Result<HomeConfig> result) {
                        if( result != null && "1".equals(result.getCode()) && result.getData() != null){
                            // The home type is passed on directly and also stored in the field, so
                            // a later submitBabyInfo uses the same value.
                            getBabyByPhone(phone, result.getData().getHomeType());
                            homeType = result.getData().getHomeType();

                        }else{
                            ToastUtil.showShort("获取首页类型失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                })
        );
    }

    /**
     * Looks up an existing baby profile for the phone. With no data, the view's edit popup fields
     * are cleared and babyInfo is set to false. With any data, setup finishes with homeType and
     * babyInfo is set to true. A non-success result changes nothing.
     */
    public void getBabyByPhone(String phone, int homeType){

        addSubscribe(mHttpHelper.getMyBabyInfoByPhone(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, false) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {

                            if(result.getData() == null){
                                mView.setEditPopData("","","");
                                Prefs.with(AppContext.get()).writeBoolean("babyInfo", false);
                            }else{
                                mView.addBabyInfoSuc(homeType);
                                Prefs.with(AppContext.get()).writeBoolean("babyInfo", true);
                            }

                        }
                    }
                })
        );
    }
    //提交宝宝信息
    public void submitBabyInfo(String nickname, String babyBirth, String babyName, int babySex, String phone){
        // Sends all five fields in one BabyInfoBody. On success, the view receives the homeType
        // field rather than a parameter, and babyInfo becomes true.
        addSubscribe(mHttpHelper.submit(new BabyInfoBody(nickname, babyBirth, babyName, babySex, phone))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, true) {

                    @Override
                    public void onNext(Result result) {

                        if (result.isSuccess()) {
                            mView.addBabyInfoSuc(homeType);
                            Prefs.with(AppContext.get()).writeBoolean("babyInfo", true);
                        }
                    }

                })
        );
    }

    /**
     * Submits the baby info only after the server returns check equal to 1 for the nickname. A
     * non-success result or any other check value shows the nickname-exists toast, and nothing is
     * submitted.
     */
    public void checkNickName(String nickname, String babyBirth, String babyName, int babySex, String phone){

        addSubscribe(mHttpHelper.checkNickName(nickname)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CheckNickName>>(mView, false) {

                    @Override
                    public void onNext(Result<CheckNickName> result) {
                        if (result.isSuccess() && result.getData().getCheck() == 1) {
                            submitBabyInfo(nickname, babyBirth, babyName, babySex, phone);
                        } else {
                            ToastUtil.showShort("昵称已存在");
                        }
                    }
                })
        );
    }
}
