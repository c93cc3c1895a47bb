/*
 * Sets up and drives a sale-toy list shown as a two-column grid, with pull-to-refresh, load-more,
 * item taps and filtering. initAdapter must run first: it creates the shared adapter and wires the
 * listeners. The refresh and load-more listeners do not load data themselves; they pass a page
 * number to the view's getToyData, and getSaleToyList then posts the filter query. When that query
 * succeeds, the page of items, the last-page flag and the same adapter go to the view's
 * updateData. addCart and getToyFilter are separate one-off requests: the first shows the server's
 * message, the second caches the filter data to a file.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.SaleToyList;
import com.welvaria.app.ui.store.SaleToyListFragment;
import com.welvaria.app.ui.store.adapter.SaleToyListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SaleToyListPresenter extends BasePresenter<SaleToyListFragment> {
    /**
     * Created the first time initAdapter runs and kept for later calls. getSaleToyList passes it
     * to the view's updateData, so it is still null if a list loads before initAdapter has run.
     */
    private SaleToyListAdapter mAdapter;
    /**
     * Page number used by the refresh and load-more listeners. Refresh sets it to 1 and each
     * load-more adds one, so after a refresh and two load-mores it is 3. getSaleToyList takes its
     * page as an argument and never changes this field.
     */
    private int curPageNum = 1;

    @Inject
    public SaleToyListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            mAdapter = new SaleToyListAdapter(null);
        }
        // Two columns in a vertical staggered grid, so items of different heights pack without
        // lining up by row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        // Starting again from page 1 and passing true tells the view this load replaces the list
        // rather than appending to it.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            curPageNum = 1;
            mView.getToyData(true, curPageNum);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Runs only while load-more is still enabled on the adapter, so the page count does
            // not advance past the end.
            if(mAdapter.isLoadMoreEnable()) {
                curPageNum ++;
                mView.getToyData(false, curPageNum);
            }
        }, recyclerView);
        // Reacts to a click on any child view that has a click listener, without checking which
        // one, and sends the item's sku id to the buy flow.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            SaleToyList item = (SaleToyList) adapter.getData().get(position);
            mView.toBuy(item.getSkuId());
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaleToyList item = (SaleToyList) adapter.getData().get(position);
                mView.toToyDetails(item.getSkuId());
            }
        });
    }

    /**
     * Posts the cart addition and shows the server's message as a toast only when the result
     * reports success. The list on screen is not changed.
     */
    public void addCart(int id, int num, int status) {
        addSubscribe(mHttpHelper.addSaleCart(id, num, status).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView, false) {
                    @Override
                    public void onNext(Result result) {
                        if(result.isSuccess()){
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                }));
    }

    /**
     * Fetches the filter options with a fixed argument of 2. On a non-null result it saves them to
     * a file named after the view's simple class name, so code that reads them back must use the
     * same key.
     */
    public void getToyFilter() {
        addSubscribe(mHttpHelper.getToyFilter(2).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<FilterData>>(mView, false) {
                    @Override
                    public void onNext(Result<FilterData> result) {
                        if(result != null && result.getData() != null){
                            FilterData filterData = result.getData();
                            // Cache the filter data under the view's class name
                            FileUtil.saveObject(AppContext.get(), filterData, mView.getClass().getSimpleName());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Builds the JSON body from the arguments. Each filter is added only when StrUtil.isNotEmpty
     * accepts it, so empty filters are left out. For example, brandId "" and key "bear" give the
     * keys name, status, pageNum and pageSize. The server's key for the search text is name, and
     * for the category it is categoryId.
     */
    public void getSaleToyList(int pageNum, boolean isRefresh, String brandId, String selectCategoryId , String sort, String key) {
        Map<String, Object> map = new WeakHashMap<>();
        if(StrUtil.isNotEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        if(StrUtil.isNotEmpty(selectCategoryId)) {
            map.put("categoryId", selectCategoryId);
        }
        if(StrUtil.isNotEmpty(sort)) {
            map.put("sort", sort);
        }
        if(StrUtil.isNotEmpty(key)) {
            map.put("name", key);
        }
        // Sent on every request no matter which filters are set. Each page holds 10 items.
        map.put("status", 2);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        // Created with a null media type, so OkHttp sends the JSON with no Content-Type header.
        RequestBody requestBody = RequestBody.create(null,GsonUtil.toJson(map));
        addSubscribe(mHttpHelper.getSaleToyList(requestBody)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<SaleToyList>>>(mView, isRefresh) {
                    @Override
                    public void onNext(Result<Page<SaleToyList>> listBaseData) {
                        if(listBaseData.isSuccess()){
                            // Passes the adapter along so the view fills it. The isLastPage flag
                            // lets the view end load-more on the last page.
                            mView.updateData(listBaseData.getData().getList(), isRefresh, listBaseData.getData().isLastPage(), mAdapter);
                        }
                    }
                }));
    }
}
