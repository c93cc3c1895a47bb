/*
 * Handles the sale cart for its activity. The add, reduce, delete and delete-all methods change
 * the cart through HttpHelper, and getSaleCartList loads the current cart. Every call runs through
 * RxUtil's scheduler and result transformers and is kept by addSubscribe. The four change methods
 * show the server's message as a toast on success and then notify the activity. initAdapter sets
 * up SaleToyListAdapter on a two-column staggered grid. The only field, mAdapter, is used only by
 * initAdapter.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.CartData;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.SaleToyList;
import com.welvaria.app.ui.store.SaleShoppingCarActivity;
import com.welvaria.app.ui.store.adapter.SaleToyListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class SaleShoppingCarPresenter extends BasePresenter<SaleShoppingCarActivity> {
    private SaleToyListAdapter mAdapter;

    @Inject
    public SaleShoppingCarPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
        // The adapter is created once, so calling initAdapter again reuses it.
        if (mAdapter == null) {
            mAdapter = new SaleToyListAdapter(null);
        }
        // Two columns that scroll vertically, each item keeping its own height.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The empty view goes into the RecyclerView's parent, so rv must already be inside a
        // ViewGroup.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rv.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(refresh -> {
        });

        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
            }
        }, rv);


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SaleToyList post = (SaleToyList) adapter.getData().get(position);
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SaleToyList saleToyList = (SaleToyList) adapter.getData().get(position);

            }
        });


    }

    /**
     * skuId, quantity and isOnSale are passed through to the request unchanged. A failed result
     * skips both the toast and addCartSuc.
     */
    public void addCart(int skuId, int quantity, int isOnSale) {
        addSubscribe(mHttpHelper.addSaleCart(skuId, quantity, isOnSale)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            ToastUtils.showShort(result.getMessage());
                            mView.addCartSuc();
                        }
                    }
                })
        );
    }

    /**
     * Mirrors addCart with the reducing request; only a successful result shows the message and
     * calls minCartSuc.
     */
    public void minCart(int skuId, int quantity, int isOnSale) {
        addSubscribe(mHttpHelper.minSaleCart(skuId, quantity, isOnSale)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView) {
                    @Override
                    public void onNext(Result<CartData> result) {
                        if (result.isSuccess()) {
                            ToastUtils.showShort(result.getMessage());
                            mView.minCartSuc();
                        }
                    }
                })
        );
    }

    /**
     * skuIds is sent as one string; on success the message is shown and delCartSuc is called with
     * no data.
     */
    public void delSaleCart(String skuIds) {
        addSubscribe(mHttpHelper.delSaleCart(skuIds)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView) {
                    @Override
                    public void onNext(Result<CartData> result) {
                        if (result.isSuccess()) {
                            ToastUtils.showShort(result.getMessage());
                            mView.delCartSuc();
                        }
                    }
                })
        );
    }

    /**
     * Sends the same delSaleCart request as delSaleCart, but passes the CartData that comes back
     * on to delAllCartSuc.
     */
    public void delAllSaleCart(String skuIds) {
        addSubscribe(mHttpHelper.delSaleCart(skuIds)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView) {
                    @Override
                    public void onNext(Result<CartData> result) {
                        if (result.isSuccess()) {
                            ToastUtils.showShort(result.getMessage());
                            mView.delAllCartSuc(result.getData());
                        }
                    }
                })
        );
    }

    public void getSaleCartList() {
        addSubscribe(mHttpHelper.getSaleCartList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<CartData>>(mView) {

                    @Override
                    public void onNext(Result<CartData> saleCartListResult) {
                        // A failed result and a successful one with no data both clear the cart in
                        // the activity.
                        if (saleCartListResult.isSuccess() && saleCartListResult.getData() != null) {
                            mView.addCartData(saleCartListResult.getData());
                        } else {
                            mView.clearCart();
                        }
                    }
                }));
    }

}
