/*
 * Drives the cart screen (CartsActivity) by sending cart requests through HttpHelper and reporting
 * the replies to the view from each subscriber's onNext. Every request passes through RxUtil's
 * scheduler and result transformers and is registered with addSubscribe. On success, checkedCart
 * and delCarts chain into getCartChooseNum so the chosen-item count is refreshed, and checkedCart
 * falls back to getCart on failure. getCartChooseNum depends on the "Login" flag in Prefs and
 * clears it when the server answers with code "407".
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.CartData;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.cart.CartsActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CartPresenter extends BasePresenter<CartsActivity> {

    @Inject
    public CartPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * isFirst is handed to BaseSubscriber unchanged, and stateComplete is called before either
     * branch, so the loading state ends whether the reply succeeds or fails.
     */
    public void getCart(boolean isFirst) {
        addSubscribe(mHttpHelper.getUserCart().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView, isFirst) {
                    @Override
                    public void onNext(Result<CartData> result) {
                        mView.stateComplete();
                        if (result.isSuccess()) {
                            mView.updateData(result.getData());
                        } else {
                            mView.checkedCartFailure(result.getMessage());
                        }
                    }
                }));
    }

    public void checkedCart(String skuIds, boolean isCheckedAll) {
        // skuIds goes to the server as given, and check carries the tick state to apply to those
        // items.
        Map<String, Object> params = new WeakHashMap();
        params.put("skuIds", skuIds);
        params.put("check", isCheckedAll);
        addSubscribe(mHttpHelper.checkedCart(params).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView, true) {
                    @Override
                    public void onNext(Result<CartData> result) {
                        // A null reply is dropped without any view callback.
                        if (result == null) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // The chosen-count request starts before the view is updated, and its
                            // result arrives later through its own subscriber.
                            getCartChooseNum();
                            mView.updateData(result.getData());
                        } else {
                            mView.checkedCartFailure(result.getMessage());
                            // The server's check states come back, and with them the pay bar.
                            getCart(false);
                        }
                    }
                }));

    }
    public void delCarts(String ids){
        addSubscribe(mHttpHelper.batchDelCart(ids).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView, true) {
                    @Override
                    public void onNext(Result<CartData> result) {
                        // Unlike checkedCart, a null reply here puts the view into its error state
                        // and returns before stateComplete.
                        if (result == null) {
                            mView.stateError();
                            return;
                        }
                        if (result.isSuccess()) {
                            getCartChooseNum();
                            mView.updateData(result.getData());
                            mView.delSuc();
                        } else {
                            mView.checkedCartFailure(result.getMessage());
                            // On failure the view's isDel field is set to true after the message
                            // is shown; the success path leaves it as it was.
                            mView.isDel = true;
                        }
                        // Reached on both success and failure, so stateComplete follows either
                        // delSuc or the failure message.
                        mView.stateComplete();
                    }
                }));
    };
    public void checkLease() {
        // The lease check is sent with an empty parameter map.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        addSubscribe(mHttpHelper.checkLease(params).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Order>>(mView) {
                    @Override
                    public void onNext(Result<Order> result) {
                        if (result.isSuccess()) {
                            mView.checkLeaseSuccess(result.getData());
                        } else {
                            if (result != null)
                            mView.checkLeaseFailure(result.getMessage());
                            else {
                                mView.checkLeaseFailure(null);
                            }
                        }
                        mView.stateComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber's own error handling runs first, then the view is moved
                        // to its error state.
                        super.onError(e);
                        mView.stateError();
                    }
                }));

    }

    public void getCartChooseNum() {
        // Without the "Login" flag no request is made, so a logged-out user never asks for the
        // count.
        if (!Prefs.with(AppContext.get()).readBoolean("Login")) {
            return;
        }
        addSubscribe(mHttpHelper.getCartChooseNum().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<String>>(mView,false) {
            @Override
            public void onNext(Result<String> result) {
                if (result != null && "1".equals(result.getCode())) {
                    // Only a non-empty string that NumberUtil.isInteger accepts updates the count:
                    // data "3" gives updateCartNum(3). Any code other than "1" or "407" is
                    // ignored.
                    if (StrUtil.isNotEmpty(result.getData()) && NumberUtil.isInteger(result.getData())){
                        mView.updateCartNum(Integer.valueOf(result.getData()));
                    }
                } else if (result != null && "407".equals(result.getCode())) {
                    // Clearing the stored flag makes later calls return early at the login check
                    // above until the flag is written true again.
                    Prefs.with(AppContext.get()).writeBoolean("Login", false);
                }
            }
        }));
    }

}
