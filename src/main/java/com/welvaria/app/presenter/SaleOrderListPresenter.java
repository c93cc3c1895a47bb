/*
 * Backs an activity's list of sale orders. initAdapter wires a RecyclerView and a refresh layout
 * to one SaleOrderAdapter; its refresh and load-more listeners call getSaleOrder with the shared
 * curPageNum. Two row buttons either open cancellation or start payment. getSaleOrder passes each
 * successful page to the activity's updateData together with the refresh flag and mAdapter, and
 * cancelOrder tells the activity when a cancellation succeeds. initAdapter has to run before any
 * page arrives, since updateData is handed mAdapter.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.SaleOrder;
import com.welvaria.app.ui.me.SaleOrderListActivity;
import com.welvaria.app.ui.me.adapter.SaleOrderAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class SaleOrderListPresenter extends BasePresenter<SaleOrderListActivity> {

    private SaleOrderAdapter mAdapter;
    /**
     * Page last requested by the listeners. It starts at 1, is reset to 1 on refresh and is raised
     * by load-more; getSaleOrder itself never changes it.
     */
    private int curPageNum = 1;

    @Inject
    public SaleOrderListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
        // Created once and reused across initAdapter calls.
        if (mAdapter == null) {
            mAdapter = new SaleOrderAdapter(null);
        }
        rv.setLayoutManager(new LinearLayoutManager(mView));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rv.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);
        // Leaves a 10dp gap in the bg_main colour between orders.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main).size(DensityUtil.dip2px(mView, 10))
                .build());
        smartRefreshLayout.setOnRefreshListener(refresh -> {
            curPageNum = 1;
            getSaleOrder(curPageNum, true);
        });

        // Only advances the page while the adapter still allows loading more; for example, after
        // page 1 the next load-more requests page 2.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getSaleOrder(curPageNum, false);
            }
        }, rv);

        // Both buttons only act on rows whose item type is 2; on rows of any other type the taps
        // do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SaleOrder order = (SaleOrder) adapter.getItem(position);
            int itemType = order.getItemType();
            if (view.getId() == R.id.button1) {
                if (itemType == 2)
                    mView.toCancelSaleOrder(order.getOrderCode());
            } else if (view.getId() == R.id.button2) {
                if (itemType == 2) {
                    // Builds the payment request from the row and uses the receivable amount for
                    // both fields. Example: a receivable amount of 30 gives a payAmount of 30 and
                    // an orderAmount of 30.
                    OrderResp resp = new OrderResp();
                    resp.setOrderCode(order.getOrderCode());
                    resp.setPayAmount(order.getReceivableAmount());
                    resp.setOrderAmount(order.getReceivableAmount());
                    mView.toPay(resp);
                }
            }
        });

    }

    public void getSaleOrder(int pageNum, boolean isRefresh) {
        addSubscribe(mHttpHelper.getSaleToyOrderList(pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<SaleOrder>>>(mView, isRefresh) {

                    @Override
                    public void onNext(Result<Page<SaleOrder>> saleToyOrderBeans) {
                        // A failed result leaves the list untouched, and the page's last-page flag
                        // is not passed on.
                        if (saleToyOrderBeans.isSuccess()) {
                            mView.updateData(saleToyOrderBeans.getData().getList(), isRefresh, mAdapter);
                        }
                    }
                }));
    }

    /**
     * Cancels the order with the given code; only a successful result reaches cancelOrderSuc.
     */
    public void cancelOrder(String orderCode) {
        addSubscribe(mHttpHelper.cancelSaleOrder(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {

                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            mView.cancelOrderSuc();
                        }
                    }
                }));
    }

}
