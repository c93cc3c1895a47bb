/*
 * Backs the store home configuration screen with three independent requests. One caches the
 * product filter data to local storage, one sets a product's favourite state, and one adds a
 * product to the cart. Each uses the same RxUtil scheduler and result chain and registers its
 * subscription through addSubscribe. Only the favourite callback passes data back to
 * StoreHomeConfigActivity, and it hands back the list item it was given so the view can update
 * that row.
 */
package com.welvaria.app.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.ui.store.StoreHomeConfigActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class StoreHomeConfigPresenter extends BasePresenter<StoreHomeConfigActivity> {

    @Inject
    public StoreHomeConfigPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    // 获取筛选数据并缓存到本地
    public void getToyFilter() {
        addSubscribe(mHttpHelper.getToyFilter()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<FilterData>>(mView,false) {
                    @Override
                    public void onNext(Result<FilterData> filterDataResult) {
                        // The result is only stored, never shown. The file key is the class's
                        // simple name, "FilterData", so whatever reads it must use that same key.
                        // A null result or null data writes nothing, leaving any earlier file
                        // untouched.
                        if (filterDataResult != null && filterDataResult.getData() != null) {
                            FilterData filterData = filterDataResult.getData();
                            FileUtil.saveObject(AppContext.get(), filterData, FilterData.class.getSimpleName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    // 门店收藏
    public void doFavor(String skuId, final int favor, int storeId, StoreDetails.ListBean data) {
        // The ListBean travels with the request so that updateFavorStatus can change that exact
        // item. The favor value that was sent, not the server's data, becomes the new state.
        addSubscribe(mHttpHelper.doFavor(skuId, favor, storeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> stringResult) {
                        if (stringResult.isSuccess()) {
                            // 收藏
                            mView.updateFavorStatus(favor,data);
                        } else {
                            stringResult.isReLogin();
                        }
                    }
                }));
    }

    // 添加购物车
    public void addCart(int skuId,int storeId,StoreDetails.ListBean bean) {
        addSubscribe(mHttpHelper.addCart(skuId, storeId,1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView,true) {
                    @Override
                    public void onNext(Result<CartList> cartListResult) {
                        // Success only shows a toast. A re-login result clears the "Login" flag
                        // without notifying the view, and any other failure shows the server
                        // message.
                        if (cartListResult.isSuccess()) {
                            ToastUtils.showShort("加车成功");
                        } else {
                            if (cartListResult.isReLogin()) {
                                Prefs.with(AppContext.get()).writeBoolean("Login", false);
                            } else {
                                mView.showErrorMsg(cartListResult.getMessage());
                            }
                        }
                    }
                }));
    }
}
