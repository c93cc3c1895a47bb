/*
 * Sends a redemption code to the server and reports the outcome to the VIP exchange screen. The
 * request runs on RxUtil's schedulers and is unwrapped by handleResult. Its subscription is handed
 * to the base presenter's addSubscribe.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.ui.vip.ExchangeVipActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class ExchangeVipPresenter extends BasePresenter<ExchangeVipActivity> {

    @Inject
    public ExchangeVipPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void exchangeVip(String code) {

        addSubscribe(mHttpHelper.exchangeVip(code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {

                        // Success needs all three: a non-null result, a code string equal to "1"
                        // and non-null data. Every other reply goes to exchangeFailure with the
                        // server message.
                        if (null != result && "1".equals(result.getCode()) && result.getData() != null) {
                            mView.exchangeSuccess(result.getData());
                        } else {
                            mView.exchangeFailure(result.getMessage());
                        }
                    }
                }));
    }

}
