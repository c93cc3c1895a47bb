/*
 * Backs the VIP purchase confirmation screen with two requests. createVipOrder places an order for
 * a card, with a flag for paying from the balance, and reports success with the order and message
 * or failure with the message. getUserInfo either refreshes the saved user and announces it
 * through EventBus, or gives the view the balance and deposit to show.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.vip.VipBuyVerifyActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.event.LoginEvent;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VipBuyVerifyPresenter extends BasePresenter<VipBuyVerifyActivity> {

    @Inject
    public VipBuyVerifyPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 根据cardID生成订单
     *
     * @param cardId
     * @param isBalance 是否使用余额
     */
    public void createVipOrder(String cardId, boolean isBalance) {
        // The balance flag is sent as an int: true becomes 1 and false becomes 0.
        addSubscribe(mHttpHelper.createVipOrder(cardId, isBalance ? 1 : 0)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderResp>>(mView) {
                    @Override
                    public void onNext(Result<OrderResp> orderRespResult) {
                        if (orderRespResult.isSuccess()) {
                            // Success passes both the order data and the server message. Failure
                            // passes only the message.
                            mView.createOrderSuccess(orderRespResult.getData(), orderRespResult.getMessage());
                        } else {
                            mView.createOrderFailure(orderRespResult.getMessage());
                        }
                    }
                }));
    }

    public void getUserInfo(boolean isRefresh) {
        addSubscribe(mHttpHelper.getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<User>>(mView) {
                    @Override
                    public void onNext(Result<User> result) {
                        if (result.isSuccess()) {
                            // The refresh path saves the User under the key "User" (its simple
                            // class name) and posts LoginEvent(null, true) on the default
                            // EventBus. The view itself is not called in this path.
                            if (isRefresh) {
                                User user = result.getData();
                                FileUtil.saveObject(AppContext.get(), user, User.class.getSimpleName());
                                EventBus.getDefault().post(new LoginEvent(null, true));
                            } else {
                                // This relies on a successful Result carrying a User.
                                mView.initBalanceAndDeposit(result.getData().getBalance(), result.getData().getDeposit());
                            }
                        }
                    }
                }));
    }
}
