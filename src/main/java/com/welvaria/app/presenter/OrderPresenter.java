/*
 * Fetches paged orders for one tab of an order list and cancels single orders, reporting each
 * outcome to the fragment. getOrder turns the tab index into an order status, asks for pages of
 * 10, and tells the view whether the page is the last one. cancelOrder hands the order and its
 * list position back to the view together with the result.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Order;
import com.welvaria.app.model.PageOrder;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.OrderFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<OrderFragment> {

    @Inject
    public OrderPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void getOrder(int type, int page, boolean isLoading) {
        Map<String, Object> params = new WeakHashMap<>();

        // type 0 maps to order status 5, every other type to type - 1
        params.put("orderStatus", type == 0 ? 5 : (type - 1));
        params.put("pageNumber", page);
        // Page size is fixed at 10 orders per request.
        params.put("pageSize", 10);

        addSubscribe(mHttpHelper.getOrders(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<PageOrder>>(mView, isLoading) {

                    @Override
                    public void onNext(Result<PageOrder> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            PageOrder pageOrder = result.getData();
                            if (pageOrder != null && pageOrder.getList() != null && pageOrder.getList().size() > 0) {
                                // The second argument is true when this page is at or past the
                                // last one: page 3 of 3 total pages gives true, page 2 gives
                                // false.
                                mView.updateData(pageOrder.getList(), pageOrder.getTotalPages() <= page);
                            } else {
                                // An empty or missing list is reported as an empty page with the
                                // last-page flag set.
                                mView.updateData(new ArrayList<>(), true);
                            }
                        } else {
                            // A null result or any code other than "1" puts the view into its
                            // error state.
                            mView.stateError();
                        }
                    }
                })
        );
    }

    public void cancelOrder(Order order, int position) {
        String orderCode = order.getOrderCode();
        addSubscribe(mHttpHelper.cancelOrder(orderCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<String>>(mView) {

                    @Override
                    public void onNext(Result<String> result) {
                        if (result != null && "1".equals(result.getCode())) {
                            // On code "1" the view gets back the same order and position it was
                            // given, plus the server message.
                            mView.cancelOrderSuccess(order, position, result.getMessage());
                        } else {
                            mView.cancelOrderFailure(result.getMessage());
                        }
                    }
                })
        );

    }

}
