/*
 * Drives the product detail screen. Each public request method sends one HttpHelper request,
 * applies RxUtil's scheduler and result transformers, registers the subscription with
 * addSubscribe, and reports to DetailActivity through view callbacks. Most handlers act only on
 * result code "1". In the cart calls, code "407" resets the "Login" flag stored in Prefs.
 * getCartChooseNum reads that same flag and skips its request while the flag is false.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.CartList;
import com.welvaria.app.model.CommentOne;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.category.DetailActivity;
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

public class DetailPresenter extends BasePresenter<DetailActivity> {
    @Inject
    public DetailPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getToyInfo(String skuId) {
        addSubscribe(mHttpHelper.getToyInfo(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Toy>>(mView) {
                    @Override
                    public void onNext(Result<Toy> t) {
                        // Info is forwarded only when the code is "1" and data is present; any
                        // other reply leaves the view unchanged.
                        if (t != null && "1".equals(t.getCode())
                                && t.getData() != null) {
                            mView.updateInfo(t.getData());
                        }
                    }
                })
        );

    }

    public void getToyDesc(String skuId) {
        addSubscribe(mHttpHelper.getToyDesc(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Detail>>(mView) {
                    @Override
                    public void onNext(ResultList<Detail> t) {
                        // This is forwarded without a code or null check, unlike the other
                        // handlers in this class.
                        mView.updateDetail(t.getData());
                    }
                })
        );

    }

    public void doFavor(String skuId, int status) {

    }

    public void getFavorStatus(String skuId) {
        addSubscribe(mHttpHelper.getSkuFavStatus(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Integer>>(mView) {
                    @Override
                    public void onNext(Result<Integer> t) {
                        // Only the code is checked, so a null Integer in data still reaches
                        // updateFavorStatus.
                        if (t != null && "1".equals(t.getCode())) {
                            mView.updateFavorStatus(t.getData());
                        }
                    }
                })
        );
    }

    public void addCart(String skuId) {
        Map<String, Object> data = new WeakHashMap<>();
        data.put("skuId", skuId);
        data.put("num", 1);
        // skuId must be a decimal integer string. For example, "A12" makes Integer.parseInt throw
        // NumberFormatException before any request is sent. The request carries the parsed id plus
        // two literal 1 arguments.
        addSubscribe(mHttpHelper.addCart(Integer.parseInt(skuId), 1, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView) {
                    @Override
                    public void onNext(Result<CartList> t) {
                        // There are three outcomes. Code "1" delivers the cart. Code "407" logs
                        // the user out locally and asks the view to log in again. Any other code
                        // passes the server message to addCartFailure.
                        if (t != null && "1".equals(t.getCode())) {
                            mView.addCartSuccess(t.getData());
                        } else if (t != null && "407".equals(t.getCode())) {
                            // Writing false here makes getCartChooseNum skip its request until the
                            // flag is set true again elsewhere.
                            Prefs.with(AppContext.get()).writeBoolean("Login", false);
                            mView.reLogin();
                        } else {
                            mView.addCartFailure(t.getMessage());
                        }
                    }
                })
        );
    }

    public void queryComment(String skuId) {
        addSubscribe(mHttpHelper.queryComment(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CommentOne>>(mView) {
                    @Override
                    public void onNext(Result<CommentOne> t) {
                        // A comment is shown only when total is above zero, so a successful reply
                        // with a total of 0 leaves the comment area as it was.
                        if (t != null && "1".equals(t.getCode())
                                && t.getData() != null && t.getData().getTotal() > 0) {
                            mView.updateComment(t.getData());
                        }
                    }
                })
        );
    }

    public void appointment(String skuId, int appointmentStatus) {

    }

    public void getCartChooseNum() {
        // Reads the flag that the "407" branches clear; when the user is not logged in, no request
        // is made.
        boolean login = Prefs.with(AppContext.get()).readBoolean("Login");
        if (!login) {
            return;
        }
        addSubscribe(mHttpHelper.getCartChooseNum()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> t) {
                        if (t != null && "1".equals(t.getCode())) {
                            // The count arrives as text and must pass both checks. For example,
                            // "3" becomes updateCartNum(3); text that fails either check is
                            // ignored and the shown count stays as it was.
                            if (StrUtil.isNotEmpty(t.getData()) && NumberUtil.isInteger(t.getData())) {
                                mView.updateCartNum(Integer.valueOf(t.getData()));
                            }
                        } else if (t != null && "407".equals(t.getCode())) {
                            // Unlike addCart, a "407" here only clears the flag and does not ask
                            // the view to log in again.
                            Prefs.with(AppContext.get()).writeBoolean("Login", false);
                        }
                    }
                })
        );
    }
}
