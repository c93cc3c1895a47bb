/*
 * Sends address create and update requests and a profile fetch through HttpHelper, and reports
 * outcomes to AddressEditActivity. Each call follows the same chain: the request observable goes
 * through RxUtil's scheduler and result-handling transformers, then a BaseSubscriber bound to the
 * view receives it, and addSubscribe registers the subscription with the base presenter. Create
 * and update both report through createSuccess or createFailure, decided by a result code of "1".
 * getUserInfo never calls the view and only caches the fetched User to a file.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.me.AddressEditActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class AddressEditPresenter extends BasePresenter<AddressEditActivity> {

    @Inject
    public AddressEditPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Passes every argument straight to addUserAddress; isDefault is the only int, and the rest go
     * as strings.
     */
    public void createAddress(String consignee, String phone, String province, String city, String countyName, String address, String postCode, String addressTag, String tagDescription, String latitude, String longitude, int isDefault) {
        addSubscribe(mHttpHelper.addUserAddress(consignee, phone, province, city, countyName, address, postCode, addressTag, tagDescription, latitude, longitude, isDefault)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        // Success needs the exact string "1"; any other code, including null, goes
                        // to createFailure.
                        if ("1".equals(result.getCode())) {
                            mView.createSuccess();
                        } else {
                            mView.createFailure();
                        }
                    }
                }));
    }

    /**
     * Unlike create, this also sends addressId to pick the stored record, but it reports through
     * the same createSuccess and createFailure callbacks, so the view cannot tell an update from a
     * create.
     */
    public void updateAddress(String consignee, String phone, String province, String city, String countyName, String address, String postCode, String addressTag, String tagDescription, String latitude, String longitude, String addressId, int isDefault) {
        addSubscribe(mHttpHelper.updateUserAddress(consignee, phone, province, city, countyName, address, postCode, addressTag, tagDescription, latitude, longitude, addressId, isDefault)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        if ("1".equals(result.getCode())) {
                            mView.createSuccess();
                        } else {
                            mView.createFailure();
                        }
                    }
                }));
    }

    public void getUserInfo() {
        addSubscribe(mHttpHelper.getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<User>>(mView) {
                    @Override
                    public void onNext(Result<User> result) {
                        // A null result, a code other than "1" or missing data returns silently,
                        // so nothing is saved and the earlier cached user stays.
                        if (result == null || !"1".equals(result.getCode()) || result.getData() == null) {
                            return;
                        }
                        User user = result.getData();
                        // Writes through the application context under the key "User", the simple
                        // class name, so each fetch overwrites the one cached profile.
                        FileUtil.saveObject(AppContext.get(), user, User.class.getSimpleName());
                    }
                }));
    }
}
