/*
 * Loads this month's sign-in records and submits a sign-in for SignActivity. Each call composes an
 * HttpHelper observable with RxUtil scheduling and result handling and registers it through
 * addSubscribe. Results reach the view only on success, and non-success results get no callback
 * from this class.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.SignList;
import com.welvaria.app.ui.me.SignActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import javax.inject.Inject;

public class SignPresenter extends BasePresenter<SignActivity> {
    @Inject
    public SignPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * The subscriber is built with false. The list goes to signMonth only when the result succeeds
     * and carries data, so an empty or failed response leaves the view as it was.
     */
    public void getMonthSign(){
        addSubscribe(
                mHttpHelper.getMonthSign()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<ResultList<SignList>>(mView,false) {
                            @Override
                            public void onNext(ResultList<SignList> result) {
                                if (result.isSuccess() && result.getData() != null){
                                   mView.signMonth(result.getData());
                                }
                            }
                        })
        );
    }

    /**
     * The subscriber is built with true, unlike getMonthSign. On success the server message is
     * toasted before signSuc() runs. A non-success result produces neither a toast nor a callback
     * from this method.
     */
    public void sign(){
        addSubscribe(
                mHttpHelper.toSign()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result>(mView,true) {
                            @Override
                            public void onNext(Result result) {
                                if (result.isSuccess()){
                                    ToastUtil.showShort(result.getMessage());
                                    mView.signSuc();
                                }
                            }
                        })
        );
    }
}
