/*
 * Loads the paged list of member orders into a vertical list and lets the user pay for an order
 * from it. initAdapter creates the adapter and wires the refresh, load-more and child-click
 * listeners. Unlike the toy list, the refresh and load-more listeners call getVipList directly, so
 * page handling stays inside this presenter. Each successful page goes to the view's updateData
 * together with the refresh flag and the shared adapter.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MemberOrder;
import com.welvaria.app.model.OrderResp;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.SaleVipListActivity;
import com.welvaria.app.ui.me.adapter.SaleVipAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class SaleVipListPresenter extends BasePresenter<SaleVipListActivity> {
    /**
     * Created by the first call to initAdapter and passed to the view with each page of orders.
     */
    private SaleVipAdapter mAdapter;
    /**
     * Refresh sets this back to 1 and each load-more adds one. For example, two load-mores after a
     * refresh request pages 2 and then 3.
     */
    private int curPageNum = 1;

    @Inject
    public SaleVipListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView rv, SmartRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            mAdapter = new SaleVipAdapter(null);
        }
        rv.setLayoutManager(new LinearLayoutManager(mView));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rv.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);
        // Adds a 10 dp gap between rows in the bg_main color. The size is converted to pixels for
        // the screen density of the activity.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 10))
                .build());
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
                curPageNum = 1;
                getVipList(curPageNum, true);
            });
        // Checks isLoadMoreEnable before adding to the page, so no new page is requested once
        // load-more has been turned off.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getVipList(curPageNum, false);
            }
        }, rv);
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            MemberOrder item = (MemberOrder) adapter.getItem(position);
            int itemType = item.getItemType();
            // Starts a payment only when the clicked view is button2 and the item's type is 1.
            // Clicks on other child views, or on items of other types, do nothing.
            if(view.getId() == R.id.button2 && itemType == 1){
                OrderResp resp = new OrderResp();
                resp.setOrderCode(item.getOrderCode());
                resp.setPayAmount(item.getPayAmount());
                // Both the order amount and the pay amount are taken from the item's payAmount.
                resp.setOrderAmount(item.getPayAmount());
                mView.toPay(resp);
            }
        });
    }

    /**
     * Requests one page of member orders. On success it passes the list and isRefresh to the view,
     * which decides whether to replace or append. No last-page flag is passed here.
     */
    public void getVipList(int pageNum, boolean isRefresh) {
        addSubscribe(mHttpHelper.getMemberOrderList(pageNum)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MemberOrder>>>(mView) {
                    @Override
                    public void onNext(Result<Page<MemberOrder>> listBaseData) {
                        if(listBaseData.isSuccess()){
                            mView.updateData(listBaseData.getData().getList(), isRefresh, mAdapter);
                        }
                    }
                }));
    }
}
