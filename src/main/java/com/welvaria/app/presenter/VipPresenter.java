/*
 * Backs the VIP fragment. It loads card lists, creates an order for a card with a payment type,
 * and decides whether the user's balance can pay. createVipOrder and isUseBalance treat a response
 * as successful only when its code is "1" and its data is non-null, not by calling isSuccess.
 * isUseBalance also saves the fetched user before it checks the balance.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Card;
import com.welvaria.app.model.CardNew;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.vip.VipFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.util.RxUtil;

import java.math.BigDecimal;

import javax.inject.Inject;

public class VipPresenter extends BasePresenter<VipFragment> {

    @Inject
    public VipPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getVipCard() {
        addSubscribe(mHttpHelper.getVipCard()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Card>>(mView) {
                    @Override
                    public void onNext(ResultList<Card> CardList) {
                        if (CardList != null) {
                            CardList.getData();
                        }
                    }
                }));
    }

    public void getVipCardNew() {
        addSubscribe(mHttpHelper.getVipCardNew()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<CardNew>>(mView) {
                    @Override
                    public void onNext(ResultList<CardNew> CardList) {
                        // The view is updated only when both the result and its data are non-null.
                        if (CardList != null && CardList.getData() != null) {
                            mView.updateDataNew(CardList.getData());
                        }
                    }
                }));
    }

    /**
     * 根据cardID生成订单
     *
     * @param cardId
     * @param paymentType
     */
    public void createVipOrder(String cardId, int paymentType) {
        // paymentType is sent exactly as the caller gives it.
        addSubscribe(mHttpHelper.createVipOrder(cardId, paymentType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderResp>>(mView) {
                    @Override
                    public void onNext(Result<OrderResp> orderRespResult) {
                        // All three conditions must hold for success. Otherwise the view gets the
                        // failure with the server's message.
                        if (orderRespResult != null && "1".equals(orderRespResult.getCode()) && orderRespResult.getData() != null) {
                            mView.createOrderSuccess(orderRespResult.getData());
                        } else {
                            mView.createOrderFailure(orderRespResult.getMessage());
                        }
                    }
                }));
    }

    /**
     * 获取用户信息，可用余额大于0时使用余额
     *
     * @param cardId
     */
    public void isUseBalance(String cardId) {
        addSubscribe(mHttpHelper.getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<User>>(mView) {
                    @Override
                    public void onNext(Result<User> userResult) {
                        // The user is saved only after the code and data checks pass.
                        if (userResult != null && "1".equals(userResult.getCode()) && userResult.getData() != null) {
                            final User user = userResult.getData();
                            FileUtil.saveObject(AppContext.get(), user, User.class.getSimpleName());
                            // The exact amount is what the view receives as text. For example,
                            // 500 stays "500" and 12.80 stays "12.80".
                            final BigDecimal balance = user.getBalance();
                            // The balance is rounded to 2 decimals before the check. For example,
                            // 12.80 passes and 0.00 does not.
                            if (NumberUtil.round(balance, 2).doubleValue() > 0.0) {
                                // toPlainString keeps the text free of exponent form. For example,
                                // 1E+2 becomes "100".
                                mView.useBalance(cardId, balance.toPlainString(), true);
                                // Returning here stops the negative report below from also
                                // reaching the view.
                                return;
                            }
                        }
                        // Reached on a failed code, missing data or a balance that is not above 0.
                        // The view is told not to use a balance and gets a null amount.
                        mView.useBalance(cardId, null, false);
                    }
                }));
    }
}
