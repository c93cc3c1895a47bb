/*
 * Loads and acts on one product detail screen for ToyDetailsActivity. Each method sends one
 * HttpHelper request through the shared scheduler and result-handling transformers, registers it
 * with addSubscribe, and reports the reply back to the activity. getToyInfo chains into
 * getToyDesc, so the activity gets the product and its description blocks together in setAdapter.
 * The favor, appointment, store and cart calls update the activity straight from their replies.
 * Several of them, on a reply asking for a new login, clear the stored "Login" flag before telling
 * the activity to log in again.
 */
package com.welvaria.app.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Detail;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ToyDetailPresenter extends BasePresenter<ToyDetailsActivity> {

    @Inject
    public ToyDetailPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    /**
     * 获取商品详情
     */
    public void getToyInfo(String skuId) {
        // The product is fetched first, and only on success is its description requested, with the
        // product carried along. A failed reply calls getToyFail, and no description request
        // follows.
        addSubscribe(mHttpHelper.getToyInfo(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Toy>>(mView, true) {

                    @Override
                    public void onNext(Result<Toy> data) {
                        if (data.isSuccess()) {
                            getToyDesc(skuId, data.getData());
                        } else {
                            mView.getToyFail();
                        }
                    }

                    // Overridden, but it only hands the error to BaseSubscriber, so errors are
                    // handled as in the other calls.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 加入购物车
     */
    public void addCart(int skuId, int storeId, int num) {
        // Adds num of the sku for storeId through the sale-cart endpoint. On success the server's
        // message is shown; failures are not reported in onNext.
        addSubscribe(mHttpHelper.addSaleCart(skuId, storeId, num)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                }));
    }

    /**
     * 获取商品详情描述信息
     *
     * @param skuId
     */
    public void getToyDesc(String skuId, Toy toy) {
        addSubscribe(mHttpHelper.getToyDesc(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<ResultList<Detail>>(mView) {
                    @Override
                    public void onNext(ResultList<Detail> data) {
                        // The description list is passed on without an isSuccess check, together
                        // with the product fetched by getToyInfo.
                        mView.setAdapter(data.getData(), toy);
                    }
                }));
    }

    /**
     * 获取附近门店
     */
    public void nearStore(int pageNum, String pageSize, String searchInput) {
        // pageSize is sent as a string, while pageNum is an int.
        addSubscribe(
                mHttpHelper.nearStore(pageNum, pageSize, searchInput)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<StoreListData.ListBean>>(mView) {
                            @Override
                            public void onNext(Result<StoreListData.ListBean> tPage) {
                                // A successful reply that carries no data is treated the same as a
                                // failure.
                                if (tPage.isSuccess() && tPage.getData() != null) {
                                    mView.initNearStore(tPage.getData());
                                } else {
                                    // A relogin reply clears the login flag and asks the activity
                                    // to log in again. noNearStore is still called afterwards, for
                                    // every failure.
                                    if (tPage.isReLogin()) {
                                        Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                        mView.reLogin();
                                    }
                                    mView.noNearStore();
                                }
                            }
                        })
        );
    }


    /**
     * Reads whether the sku is favored. The state is applied only when the reply code is exactly
     * the string "1", not through isSuccess, and a null reply is skipped.
     */
    public void getFavorStatus(String skuId) {
        addSubscribe(mHttpHelper.getSkuFavStatus(skuId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Integer>>(mView) {
                    @Override
                    public void onNext(Result<Integer> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            mView.updateFavorStatus(result.getData());
                        }
                    }
                }));
    }

    /**
     * Sends the requested favor value. On success the screen shows that same value rather than
     * anything read from the reply, so it matches what the user asked for.
     */
    public void doFavor(String skuId, final int favor, int storeId) {
        addSubscribe(mHttpHelper.doFavor(skuId, favor, storeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        if (result.isSuccess()) {
                            mView.updateFavorStatus(favor);
                        } else {
                            // Failures that are not about login are silent here.
                            if (result.isReLogin()) {
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                mView.reLogin();
                            }
                        }
                    }
                }));
    }

    /**
     * 预约产品
     *
     * @param goodsId 商品id
     * @param storeId 店铺id
     */
    public void appointment(int goodsId, int storeId) {
        // On success the appointment state becomes 1 and the server's message is shown;
        // cancelProductAppointment sets it back to 0.
        addSubscribe(
                mHttpHelper.appointment(goodsId, storeId)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                            @Override
                            public void onNext(Result<String> result) {
                                if (result.isSuccess()) {
                                    mView.updateAppointStatus(1);
                                    ToastUtil.showShort(result.getMessage());
                                } else {
                                    if (result.isReLogin()) {
                                        Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                        mView.reLogin();
                                    } else {
                                        // Failures that are not about login show the server's
                                        // message through the activity.
                                        mView.showErrorMsg(result.getMessage());
                                    }
                                }
                            }
                        })

        );
    }

    /**
     * 取消预约
     *
     * @param goodsId 商品id
     * @param storeId 店铺id
     */
    public void cancelProductAppointment(int goodsId, int storeId) {
        // The parameters are sent as a map, with goodsId placed under the key skuId.
        Map<String, Object> map = new WeakHashMap<>();
        map.put("skuId", goodsId);
        map.put("storeId", storeId);
        addSubscribe(
                mHttpHelper.cancelProductAppointment(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView, true) {
                            @Override
                            public void onNext(Result<Page<Toy>> result) {
                                if (result.isSuccess()) {
                                    ToastUtil.showShort(result.getMessage());
                                    mView.updateAppointStatus(0);
                                }
                            }
                        })
        );
    }

    /**
     * 加入购物车
     *
     * @param goodsId 商品id
     * @param storeId 店铺id
     */
    public void addCart(int goodsId, int storeId) {
        // Overload of addCart that always adds a quantity of 1, through the plain cart endpoint
        // rather than the sale-cart one.
        addSubscribe(
                mHttpHelper.addCart(goodsId, storeId, 1)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<CartList>>(mView, true) {
                            @Override
                            public void onNext(Result<CartList> result) {
                                if (result.isSuccess()) {
                                    // The success text goes through showErrorMsg, the same
                                    // activity method used for failure messages.
                                    mView.showErrorMsg("添加成功");
                                    mView.addCartSuc();
                                } else {
                                    if (result.isReLogin()) {
                                        Prefs.with(AppContext.get()).writeBoolean("Login", false);
                                        mView.reLogin();
                                    } else {
                                        mView.showErrorMsg(result.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After the shared error handling, the activity is also switched
                                // to its error state.
                                mView.stateError();
                            }
                        })
        );
    }

}
