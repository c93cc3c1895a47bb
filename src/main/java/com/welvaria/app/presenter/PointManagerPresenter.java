/*
 * Loads a user's profile by id for PointManagerActivity. On success the User is first stored
 * locally through FileUtil under the class's simple name, and then its integral value is passed to
 * initPointNum.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.me.PointManagerActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class PointManagerPresenter extends BasePresenter<PointManagerActivity> {

    @Inject
    public PointManagerPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    //更新当前用户信息
    public void getUserInfo(int userId) {
        addSubscribe(mHttpHelper.getUserInfoById(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<User>>(mView) {
                    @Override
                    public void onNext(Result<User> result) {
                        if (result.isSuccess()) {
                            // A successful Result must carry a User, because getIntegral is read
                            // from it with no null check after the save.
                            User user = result.getData();
                            FileUtil.saveObject(AppContext.get(), user, User.class.getSimpleName());
                            ((PointManagerActivity) mView).initPointNum(user.getIntegral());
                        }
                    }
                }));
    }
}
