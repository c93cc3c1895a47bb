/*
 * Loads and acts on one order for a detail screen: getOrderDetail fetches the order by code and
 * passes it to the view, returnOrder sends a return request with a goods-return state and reports
 * success or failure, and cancelOrder sends a cancel request for the order's code.
 * initRecyclerView sets up a vlayout DelegateAdapter on the given RecyclerView and returns the
 * adapter so the caller can add sections to it.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.welvaria.app.model.Order;
import com.welvaria.app.model.OrderDetail;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.OrderDetailActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.StrUtil;

import javax.inject.Inject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> {

    @Inject
    public OrderDetailPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getOrderDetail(String orderCode) {
        addSubscribe(mHttpHelper.getOrderDetail(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<OrderDetail>>(mView, true) {

                    @Override
                    public void onNext(Result<OrderDetail> result) {
                        // stateComplete below runs after any result that reaches onNext, success
                        // or not, so the screen leaves its loading state either way.
                        if (result.isSuccess()) {
                            mView.updateData(result.getData());
                        }

                        mView.stateComplete();
                    }
                })
        );
    }

    public void returnOrder(String orderCode, int goodsReturnState) {
        addSubscribe(mHttpHelper.returnOrder(orderCode, goodsReturnState)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {

                    @Override
                    public void onNext(Result result) {
                        // The early return keeps returnToySuc and returnToyFail from both firing;
                        // exactly one of them is called per result.
                        if (result.isSuccess()) {
                            mView.returnToySuc();
                            return;
                        }

                        mView.returnToyFail();
                    }
                })
        );
    }

    public void cancelOrder(Order order) {
        // Only the order's code is sent to the server; nothing else from the Order is used.
        String orderCode = order.getOrderCode();
        addSubscribe(mHttpHelper.cancelOrder(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {

                    @Override
                    public void onNext(Result<String> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            return;
                        }

                        if (result != null && !StrUtil.isEmpty(result.getMessage())) {
                            String msg = result.getMessage();
                        }
                    }
                })
        );

    }

    public DelegateAdapter initRecyclerView(RecyclerView recyclerView) {
        // The DelegateAdapter is built against this same layout manager, so the two must be the
        // instance set on the RecyclerView.
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mView);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A dedicated pool keeps up to 20 views of view type 0 for reuse; other view types keep
        // the pool's default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        // The adapter is returned so the caller can add its own section adapters to it.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

}
