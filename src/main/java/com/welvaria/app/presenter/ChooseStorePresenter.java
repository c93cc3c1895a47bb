/*
 * Fetches the station list for a store picker and passes it to ChooseStoreActivity.setNewData when
 * the result succeeds. A failed result never reaches the view.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.model.StoreList;
import com.welvaria.app.ui.me.ChooseStoreActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class ChooseStorePresenter extends BasePresenter<ChooseStoreActivity> {

    @Inject
    public ChooseStorePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getStoreList() {
        // Each call starts a new request, registered through addSubscribe. The station list from
        // the response is handed to the view whole, replacing its data.
        addSubscribe(mHttpHelper.getStoreList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<StoreList>>(mView) {
                    @Override
                    public void onNext(Result<StoreList> result) {
                        if (result.isSuccess()) {
                            ((ChooseStoreActivity) mView).setNewData(result.getData().getStationList());
                        }
                    }
                }));
    }
}
