/*
 * Drives a two-column grid of point products. initAdapter wires the RecyclerView, pull-to-refresh
 * and load-more to getSaleOrder. getSaleOrder fetches one page of PointProduct items through
 * HttpHelper and hands the list, the refresh flag and the adapter to the fragment's updateData.
 * The page number lives in curPageNum, which the refresh and load-more listeners share.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.PointProduct;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.PointToyFragment;
import com.welvaria.app.ui.me.adapter.PointToyAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class PointToyPresenter extends BasePresenter<PointToyFragment> {
    /**
     * Created by the first initAdapter call and reused by later calls and by the callback in
     * getSaleOrder.
     */
    private PointToyAdapter mAdapter;
    /**
     * Starts at 1. Refresh resets it to 1, and each load-more raises it before the request, so the
     * first load-more asks for page 2.
     */
    private int curPageNum = 1;

    @Inject
    public PointToyPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRvMain, SmartRefreshLayout mRefreshLayout) {

        if (mAdapter == null)
            mAdapter = new PointToyAdapter(null);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvMain.setLayoutManager(layoutManager);

        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRvMain.getParent());

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvMain.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            getSaleOrder(curPageNum, true);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The page only advances when the adapter reports load-more as enabled.
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getSaleOrder(curPageNum, false);
            }
        }, mRvMain);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PointProduct pointProduct = (PointProduct) adapter.getItem(position);
            // A child click reads the tapped PointProduct's sku id and point value and passes them
            // to the fragment's toBuy.
            mView.toBuy(pointProduct.getSkuId(), pointProduct.getPoint());
        });

    }


    public void getSaleOrder(int page, final boolean isRefresh) {
        addSubscribe(mHttpHelper.getPointProduceList(page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<PointProduct>>>(mView, isRefresh) {
                    @Override
                    public void onNext(Result<Page<PointProduct>> result) {
                        // A result that is not successful reaches no view method here.
                        if (result.isSuccess()) {
                            mView.updateData(result.getData().getList(), isRefresh, mAdapter);
                        }
                    }
                }));
    }

}
