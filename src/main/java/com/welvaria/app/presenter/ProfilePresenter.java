/*
 * Sends a pull-black request for one user through HttpHelper and reports the outcome. On success
 * it calls the activity's pullBlackSuc with the server message; on any other result it shows that
 * message as a short toast.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import javax.inject.Inject;

public class ProfilePresenter extends BasePresenter<ProfileActivity> {

    @Inject
    public ProfilePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void pullBlack(int uid) {
        // The second argument is always 1 here, and the uid is passed unchanged.
        addSubscribe(mHttpHelper.pullBlack(uid, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            mView.pullBlackSuc(result.getMessage());
                        } else {
                            // A result that is not successful is only toasted, and the activity is
                            // not told.
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }
}
