/*
 * Loads data for the category screen. getToyFilter caches the filter options to a file, the two
 * getToyData variants fetch one page of toys ten at a time, and addCart adds a single unit of a
 * product. Each request goes through RxUtil's transformers and addSubscribe, and results reach the
 * CategoryFragment from onNext. A page is shown together with a flag that is true only for pageNum
 * 1, so the view can tell a fresh list from an appended page, and with the server's last-page
 * marker.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.CartList;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.category.CategoryFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CategoryPresenter extends BasePresenter<CategoryFragment> {

    @Inject
    public CategoryPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Nothing reaches the view. When the reply has data, it is written with FileUtil under the
     * name "FilterData", the simple class name. A reply without data leaves any saved file as it
     * was.
     */
    public void getToyFilter() {
        addSubscribe(mHttpHelper.getToyFilter().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<FilterData>>(mView, false) {
            @Override
            public void onNext(Result<FilterData> result) {
                if (result != null && result.getData() != null) {
                    FilterData filterData = result.getData();
                    FileUtil.saveObject(AppContext.get(), filterData, FilterData.class.getSimpleName());
                }
            }
        }));

    }

    /**
     * Each filter is sent only when StrUtil.isNotEmpty accepts it, so empty filters are left out
     * rather than sent blank. key goes to the server as keyword.
     */
    public void getToyData(String applyAgeId, String brandId, String categoryId, String sort, String key, String sizeId, String exerciseAbilityId, String onlyHasStock, final int pageNum, boolean isFirst) {
        Map<String, Object> params = new WeakHashMap<>();
        if (StrUtil.isNotEmpty(applyAgeId))
            params.put("applyAgeId", applyAgeId);
        if (StrUtil.isNotEmpty(brandId))
            params.put("brandId", brandId);
        if (StrUtil.isNotEmpty(categoryId))
            params.put("categoryId", categoryId);
        if (StrUtil.isNotEmpty(sort))
            params.put("sort", sort);
        if (StrUtil.isNotEmpty(key))
            params.put("keyword", key);
        if (StrUtil.isNotEmpty(sizeId))
            params.put("sizeId", sizeId);
        if (StrUtil.isNotEmpty(exerciseAbilityId))
            params.put("exerciseAbilityId", exerciseAbilityId);
        if (StrUtil.isNotEmpty(onlyHasStock))
            params.put("onlyHasStock", onlyHasStock);

        //添加分页数据
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);

        addSubscribe(mHttpHelper.getToyData(params).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView, isFirst) {
            @Override
            public void onNext(Result<Page<Toy>> result) {
                if (result != null && "1".equals(result.getCode())) {
                    Page<Toy> page = result.getData();
                    if (page != null && page.getList() != null) {
                        // pageNum == 1 tells the view to start its list over: page 1 replaces and
                        // page 2 appends. A code "1" reply without a page or list shows nothing
                        // and reports no failure.
                        mView.updateData(page.getList(), pageNum == 1, page.isLastPage());
                    }
                } else {
                    String msg = null;
                    if (result != null) {
                        msg = result.getMessage();
                    }
                    // Any reply other than code "1" goes to searchFailure, with a null msg when
                    // the reply itself was null.
                    mView.searchFailure(msg);
                }
            }
        }));

    }

    /**
     * Adds pageSize and pageNum to the caller's own map, so a map reused across calls carries the
     * last page number. A null map is replaced by a new one.
     */
    public void getToyData(Map<String, Object> params, int pageNum, boolean isFirst) {
        if (params == null)
            params = new WeakHashMap<>();
        //添加分页数据
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);

        addSubscribe(mHttpHelper.getToyData(params).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<Page<Toy>>>(mView, isFirst) {
            @Override
            public void onNext(Result<Page<Toy>> result) {
                // Only a code "1" reply with a non-empty list updates the view. Every other reply,
                // including an empty page, is dropped with no failure callback.
                if (result != null && "1".equals(result.getCode()) && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    Page<Toy> page = result.getData();
                    mView.updateData(page.getList(), pageNum == 1, page.isLastPage());
                }
            }
        }));

    }

    /**
     * Same request, parse and "407" handling as CategoryPagePresenter.addCart, except that the
     * reply's message is passed to addCartSuccess.
     */
    public void addCart(String skuId) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("skuId", skuId);
        params.put("num", 1);
        addSubscribe(mHttpHelper.addCart(Integer.parseInt(skuId),1,1).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult()).subscribeWith(new BaseSubscriber<Result<CartList>>(mView) {
            @Override
            public void onNext(Result<CartList> result) {
                if (result != null && "1".equals(result.getCode())) {
                    mView.addCartSuccess(result.getMessage());
                } else if (result != null && "407".equals(result.getCode())) {
                    Prefs.with(AppContext.get()).writeBoolean("Login", false);
                    mView.reLogin();
                } else {
                    mView.addCartFailure(result.getMessage());
                }
            }
        }));
    }
}
