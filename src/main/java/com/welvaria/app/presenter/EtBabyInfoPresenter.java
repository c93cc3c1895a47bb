/*
 * Handles the profile edit screen. upload sends a new image to JMessage as the user avatar and
 * also to the app server. updateBabyInfo validates both nicknames and then sends the profile
 * fields. Results come back through EtBabyInfoActivity callbacks, and both server handlers call
 * stateComplete after either outcome.
 */
package com.welvaria.app.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.blankj.utilcode.util.RegexUtils;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.EtBabyInfoActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.ObjectUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EtBabyInfoPresenter extends BasePresenter<EtBabyInfoActivity> {

    @Inject
    public EtBabyInfoPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void upload(File file, int type) {
        // This runs independently of the server upload below, and its callback does nothing with
        // the result.
        JMessageClient.updateUserAvatar(file, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });

        addSubscribe(mHttpHelper.upload(file)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView, true) {
                    @Override
                    public void onNext(Result<String> t) {
                        // On code "1", the returned URL and the caller's type value go back to the
                        // view.
                        if (t != null && "1".equals(t.getCode())) {
                            String url = t.getData();
                            mView.uploadSuccess(url, type);
                        } else {
                            mView.showErrorMsg(t.getMessage());
                        }
                        // Called after either branch, once the message or the success callback has
                        // been sent.
                        mView.stateComplete();
                    }
                })
        );
    }

    public void updateBabyInfo(int userId, int babyId, String babyNickName, String parentNickName, String babyDirthDay,
                               String babyIconUrl, int babySex, String personalizedSignature, String resideCity,
                               int isShow) {
        boolean babyNickNameFlag = false;
        // Length is counted in characters and must be 2 to 24, both ends included.
        if (babyNickName.length() >= 2 && babyNickName.length() <= 24) {
            babyNickNameFlag = true;
        }

        boolean parentNickNameFlag = false;
        // Counts bytes in the platform default charset with strict bounds, so only 3 to 23 bytes
        // are accepted. For example, "ab" is 2 bytes and fails, while two CJK characters are 6
        // bytes in UTF-8 and pass.
        if (2 < parentNickName.getBytes().length && parentNickName.getBytes().length < 24) {
            parentNickNameFlag = true;
        }


        if (ObjectUtil.isNull(babyNickName) || !babyNickNameFlag) {
            ToastUtil.showShort("宝贝昵称长度2-24个字符");
            return;
        }

        // A name is rejected only when both tests fail; it passes if RegexUtils.isUsername accepts
        // it or its byte count is 3 to 23.
        if (!RegexUtils.isUsername(parentNickName) && !parentNickNameFlag) {
            ToastUtil.showShort("用户昵称长度2-24个字符");
            return;
        }

        // These fields are always sent, and the parent nickname goes under the key "nickName".
        Map<String, Object> data = new HashMap<>();
        data.put("userId", userId);
        data.put("babyId", babyId);
        data.put("babyNickName", babyNickName);
        data.put("nickName", parentNickName);
        data.put("babyIconUrl", babyIconUrl);
        data.put("babyDirthDay", babyDirthDay);
        data.put("babySex", babySex);
        data.put("isShow", isShow);

        // Optional fields are added only when they are non-empty, and resideCity is sent under
        // "permanentAddress".
        if (StrUtil.isNotEmpty(personalizedSignature)) {
            data.put("personalizedSignature", personalizedSignature);
        }

        if (StrUtil.isNotEmpty(resideCity)) {
            data.put("permanentAddress", resideCity);
        }
        addSubscribe(mHttpHelper.updateBabyInfo(data)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, true) {
                    @Override
                    public void onNext(Result t) {
                        // On success, the server message is shown as a toast and the activity
                        // finishes. Otherwise the message goes to showErrorMsg and the screen
                        // stays open.
                        if (t.isSuccess()) {
                            ToastUtil.showShort(t.getMessage());
                            mView.finish();
                        } else {
                            mView.showErrorMsg(t.getMessage());
                        }
                        mView.stateComplete();
                    }
                })
        );
    }
}
