/*
 * Fetches share data for ShareActivity and hands it to the view. Both requests take the same path:
 * the HttpHelper observable is composed with RxUtil's scheduler and result transformers,
 * subscribed with a BaseSubscriber bound to mView, and registered through addSubscribe so the base
 * presenter holds the subscription. The two methods share no state and can be called in any order.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.model.SharePhoto;
import com.welvaria.app.ui.me.ShareActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import javax.inject.Inject;

public class SharePresenter extends BasePresenter<ShareActivity> {

    @Inject
    public SharePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * The subscriber gets false here, unlike getSharePhoto. The view is updated only when the code
     * is "1" and data is non-null; any other result is dropped without feedback to the user.
     */
    public void getShareUrl() {
        addSubscribe(
                mHttpHelper.getShareUrl()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<String>>(mView, false) {
                            @Override
                            public void onNext(Result<String> result) {
                                if (result != null && "1".equals(result.getCode())) {
                                    if (result.getData() != null) {
                                        mView.updateData(result.getData());
                                    }
                                }
                            }
                        })
        );

    }

    public void getSharePhoto(){
        addSubscribe(
                mHttpHelper.getSharePhoto()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<SharePhoto>>(mView) {
                            @Override
                            public void onNext(Result<SharePhoto> result) {
                                // Unlike getShareUrl, a non-success result is shown as a toast
                                // with the server message. On success getData() is dereferenced
                                // with no null check, so success requires data to be present.
                                if (result.isSuccess()){
                                    mView.getSharePhoto(result.getData().getValue());
                                }else {
                                    ToastUtil.showShort(result.getMessage());
                                }
                            }
                        })
        );
    }
}
