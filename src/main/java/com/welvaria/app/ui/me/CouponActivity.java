/*
 * Shows the user's coupons as a paged list with pull-to-refresh and load-more. Every fetch goes
 * through CouponPresenter.getUserCard with the page number kept in curPageNum. Results come back
 * through updateData, which replaces the list for page 1 and appends to it for later pages. A
 * refresh resets the page to 1 and load-more increments it. The first load passes true as the
 * second argument, and the other calls pass false.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.Coupon;
import com.welvaria.app.presenter.CouponPresenter;
import com.welvaria.app.ui.me.adapter.CouponAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseBackActivity<CouponPresenter> {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    CouponAdapter mAdapter;
    View mHeaderView;
    /**
     * Page last requested; updateData reads it to decide between replacing and appending, so it
     * must be updated before each getUserCard call.
     */
    private int curPageNum;
    /**
     * Backing list given to the adapter; on page 1 it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Coupon> data = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("我的卡券");
        initToolbarNav(mToolbar);
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_coupon_header, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CouponAdapter(data);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        // A transparent 8 dp divider acts as spacing between coupon rows; the adapter, as
        // visibility provider, decides which positions get it.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(DensityUtil.dip2px(getContext(), 8))
                .visibilityProvider(mAdapter)
                .build());
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPageNum = 1;
                mPresenter.getUserCard(curPageNum, false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This guard skips the request once updateData has disabled load-more after the
                // first page was also the last.
                if (mAdapter.isLoadMoreEnable()) {
                    curPageNum++;
                    mPresenter.getUserCard(curPageNum, false);
                }
            }
        }, mRecyclerView);
        curPageNum = 1;
        mPresenter.getUserCard(1, true);
    }

    public void updateData(List<Coupon> list, boolean isLastPage) {
        // Example: after a refresh curPageNum is 1, so the list is replaced and load-more stays on
        // only if more pages remain. On page 3 the rows are appended, and loadMoreEnd stops
        // further requests when isLastPage is true.
        if (curPageNum == 1) {
            mSmartRefreshLayout.finishRefresh();
            data.clear();
            data.addAll(list);
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(!isLastPage);
        } else {
            mAdapter.addData(list);
            if (isLastPage) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }
}
