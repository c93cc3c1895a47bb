/*
 * Serves a toy listing screen. getToyFilter caches the filter options in a file. getToyData builds
 * a query from the chosen filters and loads one page of toys. doFavor and addCart send a favourite
 * change or a cart addition for a single listed item and report the outcome to the fragment. Every
 * request passes through RxUtil's scheduler and result transformers and is registered with
 * addSubscribe. On a re-login result, doFavor and addCart clear the stored Login flag and ask the
 * fragment to log in again. The class keeps no state of its own; the caller supplies page numbers
 * and refresh flags.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.CartList;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.ui.store.RentToyListFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * 租玩具列表
 */

public class RentToysListPresenter extends BasePresenter<RentToyListFragment> {
    @Inject
    public RentToysListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Fetches the filter options and writes them to a file named after FilterData's simple class
     * name. A null result or null data leaves any saved copy untouched.
     */
    public void getToyFilter() {
        addSubscribe(mHttpHelper.getToyFilter()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<FilterData>>(mView, false) {
                    @Override
                    public void onNext(Result<FilterData> result) {
                        if (result != null && result.getData() != null) {

                            FileUtil.saveObject(AppContext.get(), result.getData(), FilterData.class.getSimpleName());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                })
        );
    }

    /**
     * Only filter strings that are not empty are sent, so an empty or null value means no filter
     * for that field. storeId, a page size of 10 and pageNum are sent every time. Example: brandId
     * "5" with every other string empty sends only brandId, storeId, pageSize and pageNum.
     */
    public void getToyData(int storeId, String brandId, String categoryId, String sort
            , String keyWord, String sizeId, String applyAgeId, String exerciseAbilityId,
                         String isFilterGoods
            , int pageNum, boolean isRefresh) {
        Map<String, Object> params = new WeakHashMap<String, Object>();

        if (StrUtil.isNotEmpty(applyAgeId)) {
            params.put("applyAgeId", applyAgeId);
        }
        if (StrUtil.isNotEmpty(brandId)) {
            params.put("brandId", brandId);
        }
        if (StrUtil.isNotEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        if (StrUtil.isNotEmpty(sort)) {
            params.put("sort", sort);
        }
        if (StrUtil.isNotEmpty(keyWord)) {
            // The keyWord argument is sent under the key keyword.
            params.put("keyword", keyWord);
        }
        if (StrUtil.isNotEmpty(sizeId)) {
            params.put("sizeId", sizeId);
        }
        if (StrUtil.isNotEmpty(exerciseAbilityId)) {
            params.put("exerciseAbilityId", exerciseAbilityId);
        }
        if (StrUtil.isNotEmpty(isFilterGoods)) {
            // isFilterGoods is sent under the key onlyHasStock.
            params.put("onlyHasStock", isFilterGoods);
        }
        params.put("storeId", storeId);
        // The page size is fixed at 10 rows per request.
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);


        addSubscribe(mHttpHelper.getFilterToy(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<StoreDetails.ListBean>>>(mView, isRefresh) {
                    @Override
                    public void onNext(Result<Page<StoreDetails.ListBean>> result) {

                        Page<StoreDetails.ListBean> page = result.getData();
                        if (result.isSuccess()) {
                            // An empty first page shows the empty state instead of an empty list.
                            // An empty later page is still passed to updateData together with its
                            // last-page flag.
                            if (isRefresh && (page.getList() == null || page.getList().size() == 0)) {
                                mView.stateEmpty();
                                return;
                            }
                            mView.updateData(page.getList(), page.isLastPage());

                        } else {
                            // A failed result shows the server's message and the empty state,
                            // whichever page was requested.
                            ToastUtil.showShort(result.getMessage());
                            mView.stateEmpty();
                        }


                    }

                })
        );
    }


    /**
     * favorType and data are only passed through to updateFavorStatus on success, so the fragment
     * decides which item to change and how.
     */
    public void doFavor(String obj, int favorType, int favorStatus, StoreDetails.ListBean data) {
        addSubscribe(mHttpHelper.doFavor(obj, favorType, favorStatus)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {
                    @Override
                    public void onNext(Result<String> result) {
                        if (result.isSuccess()) {
                            mView.updateFavorStatus(favorType, data);
                        } else if (result.isReLogin()) {
                            // Sets the stored Login flag to false before asking the fragment to
                            // log in again.
                            Prefs.with(AppContext.get()).writeBoolean("Login", false);
                            mView.reLogin();
                        }
                    }
                })
        );
    }

    /*添加购物车*/
    public void addCart(int skuId, int quantity, StoreDetails.ListBean data) {
        // The third argument of this cart request is always 1 here.
        addSubscribe(mHttpHelper.addCart(skuId, quantity, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartList>>(mView, true) {
                    @Override
                    public void onNext(Result<CartList> result) {
                        if (result.isSuccess()) {
                            mView.updateCartStatus(data);
                        } else if (result.isReLogin()) {
                            Prefs.with(AppContext.get()).writeBoolean("Login", false);
                            mView.reLogin();
                        } else {
                            // Any other failure passes the server's message to the fragment.
                            mView.showErrorMsg(result.getMessage());
                        }
                    }
                })
        );
    }


}
