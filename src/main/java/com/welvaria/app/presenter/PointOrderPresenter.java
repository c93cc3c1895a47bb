/*
 * Drives the paged point order list in PointOrderFragment. initAdapter wires the RecyclerView,
 * pull-to-refresh and load-more, and getPointOrder fetches a page and hands its list, the flag and
 * the adapter to the fragment's updateData. curPageNum is shared by the refresh and load-more
 * listeners and holds the last page requested. A tap on button2 of a type 2 item builds an
 * OrderResp and passes it to toPay.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.PointOrder;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.PointOrderFragment;
import com.welvaria.app.ui.me.adapter.PointOrderAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class PointOrderPresenter extends BasePresenter<PointOrderFragment> {
    private PointOrderAdapter mAdapter;
    /**
     * Refresh sets it back to 1 and each load-more adds one before requesting, so a refresh
     * followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int curPageNum = 1;

    @Inject
    public PointOrderPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 初始化Adapter
     * @param recyclerView
     * @param refreshLayout
     */
    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // Created only on the first call; later calls reuse the same adapter and its items.
        if (mAdapter == null) {
            mAdapter = new PointOrderAdapter(null);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        // addItemDecoration appends, so each initAdapter call on the same RecyclerView adds one
        // more 10 dp divider.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView.getActivity(), 10)).build());

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            curPageNum = 1;
            // Refresh passes true and load-more passes false; getPointOrder forwards that flag
            // both to BaseSubscriber and to updateData.
            getPointOrder(curPageNum, true);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getPointOrder(curPageNum, false);
            }
        }, recyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PointOrder pointOrder = (PointOrder) adapter.getItem(position);
            int type = pointOrder.getItemType();
            // Only the second button on an item of type 2 leads to payment
            if (view.getId() == R.id.button2 && type == 2) {
                // receivableAmount fills both the pay amount and the order amount of the payment
                // request.
                OrderResp orderResponse   = new OrderResp();
                orderResponse.setOrderCode(pointOrder.getOrderCode());
                orderResponse.setPayAmount(pointOrder.getReceivableAmount());
                orderResponse.setOrderAmount(pointOrder.getReceivableAmount());
                ((PointOrderFragment)mView).toPay(orderResponse);
            }
        });
    }

    public void getPointOrder(int pageNum,boolean showDiag) {
        addSubscribe(mHttpHelper.getPointOrder(pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<PointOrder>>>(mView, showDiag) {
                    @Override
                    public void onNext(Result<Page<PointOrder>> result) {
                        // getData() is used without a null check, so a successful result must
                        // carry a page.
                        if (result.isSuccess()) {
                            ((PointOrderFragment) mView).updateData(result.getData().getList(), showDiag, mAdapter);
                        }
                    }
                }));
    }
}
