/*
 * Loads a product's description entries for DetFragment. getToyDesc asks HttpHelper for the SKU's
 * detail list, applies RxUtil's scheduler and result transformers, and forwards the list to the
 * fragment. The subscription goes through addSubscribe, so BasePresenter keeps hold of it.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Detail;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.ui.store.DetFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class DetPresenter extends BasePresenter<DetFragment> {
    @Inject
    public DetPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getToyDesc(String skuId) {
        addSubscribe(mHttpHelper.getToyDesc(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Detail>>(mView) {
                    @Override
                    public void onNext(ResultList<Detail> t) {
                        // There is no result-code or null check here, so whatever passes
                        // RxUtil.handleResult is forwarded as it is.
                        mView.updateDetail(t.getData());
                    }
                })
        );
    }
}
