/*
 * Loads, marks default and deletes the user's addresses through HttpHelper, and reports results to
 * AddressActivity. Each request goes through RxUtil's scheduler and result-handling transformers,
 * a BaseSubscriber bound to the view receives it, and addSubscribe registers the subscription.
 * Loaded addresses are sorted before they reach the view, so the one with the highest default flag
 * comes first. Default and delete callbacks pass back the addressId they were called with, so the
 * view can find the row.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Address;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.me.AddressActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class AddressPresenter extends BasePresenter<AddressActivity> {

    @Inject
    public AddressPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void queryUserAddress() {
        addSubscribe(mHttpHelper.queryUserAddress()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Address>>(mView) {
                    @Override
                    public void onNext(ResultList<Address> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        ArrayList<Address> addresses = result.getData();
                        // An empty list never reaches the view, so whatever the view showed before
                        // stays in place.
                        if (addresses != null && addresses.size() > 0) {
                            // Sorts in place, before update, so the view gets the list already
                            // ordered.
                            sort(addresses);
                            mView.update(addresses);
                        }
                    }
                }));
    }

    /**
     * addressId is final so the anonymous subscriber can capture it and hand it back to the view.
     */
    public void defaultUserAddress(final String addressId) {
        addSubscribe(mHttpHelper.defaultUserAddress(addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        // Only a non-null result whose code is "1" counts as success; a null
                        // result or any other code calls updateFailure.
                        if (result != null && StrUtil.isNotEmpty(result.getCode()) && "1".equals(result.getCode())) {
                            mView.updateSuccess(addressId);
                        } else {
                            mView.updateFailure(addressId);
                        }
                    }
                }));
    }

    public void delUserAddress(final String addressId) {
        addSubscribe(mHttpHelper.delUserAddress(addressId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        // Same rule as for the default flag: only code "1" calls delSuccess, and
                        // anything else calls delFailure with the same id.
                        if (result != null && StrUtil.isNotEmpty(result.getCode()) && "1".equals(result.getCode())) {
                            mView.delSuccess(addressId);
                        } else {
                            mView.delFailure(addressId);
                        }
                    }
                }));
    }

    /**
     * Reorders the given list in place; Collections.sort is stable, so addresses whose flags
     * compare equal keep the server's order.
     */
    public void sort(List<Address> addresses) {
        Collections.sort(addresses, new Comparator<Address>() {
            @Override
            public int compare(Address address, Address address1) {
                String isDefault = address.getIsDefault();
                String isDefault1 = address1.getIsDefault();
                // An empty or null flag sorts after any set flag; two empty flags compare as equal.
                if (StrUtil.isEmpty(isDefault) || StrUtil.isEmpty(isDefault1)) {
                    return (StrUtil.isEmpty(isDefault) ? 1 : 0) - (StrUtil.isEmpty(isDefault1) ? 1 : 0);
                }
                // Swapped operands give descending string order; for example, "1" compares before
                // "0", so a flag of "1" lands ahead of "0".
                return address1.getIsDefault().compareTo(address.getIsDefault()); // 降序
            }
        });
    }
}
