/*
 * Loads one toy's details for an InfoFragment. getToyInfo asks HttpHelper for the record, runs it
 * through the shared RxUtil scheduler and result transformers, and passes the data to the view.
 * addSubscribe registers the subscription with BasePresenter.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.category.InfoFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class InfoPresenter extends BasePresenter<InfoFragment> {

    @Inject
    public InfoPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getToyInfo(String id) {
        addSubscribe(mHttpHelper.getToyInfo(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Toy>>(mView) {
                    @Override
                    public void onNext(Result<Toy> result) {
                        // Skips the view update when the response or its payload is null, so the
                        // fragment only receives an actual Toy.
                        if(result != null && result.getData() != null){
                            mView.updateInfo(result.getData());
                        }

                    }
                })
        );
    }

}
