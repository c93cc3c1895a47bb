/*
 * Shows a paged list of Balance records. Pull-to-refresh requests page 1 with false as the second
 * argument, while the first load and each load-more pass true. The adapter's load-more raises
 * curPageNum and locks pull-to-refresh until updateData or stateError arrives. updateData reads
 * curPageNum rather than taking a page number, so it must answer the latest request: page 1
 * replaces the rows and later pages are appended. stateError undoes a failed load-more so the same
 * page is asked for again.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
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
import com.welvaria.app.model.Balance;
import com.welvaria.app.presenter.BalancePresenter;
import com.welvaria.app.ui.me.adapter.BalanceAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends BaseBackActivity<BalancePresenter> {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mTitle;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    private BalanceAdapter mAdapter;

    private List<Balance> data = new ArrayList<>();
    /**
     * Page of the latest request; both updateData and stateError read it to tell a refresh from a
     * load-more.
     */
    private int curPageNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // view
        mTitle.setText("余额变动记录");
        initToolbarNav(mToolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BalanceAdapter(data);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent).size(2).build());

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPageNum = 1;
                mPresenter.getBalanceList(curPageNum,false);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mAdapter.isLoadMoreEnable()) {
                    // Pull-to-refresh waits until this page's reply or error arrives.
                    mSmartRefreshLayout.setEnableRefresh(false);
                    curPageNum += 1;
                    mPresenter.getBalanceList(curPageNum,true);
                }
            }
        },mRecyclerView);

        curPageNum = 1;
        mPresenter.getBalanceList(curPageNum,true);
    }

    public void updateData(List<Balance> data, boolean isLastPage) {
        // Example: after one load-more, curPageNum is 2, so the rows are appended and refresh is
        // switched back on.
        boolean isRefresh = curPageNum == 1;
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            this.data.clear();
            this.data.addAll(data);
            mAdapter.setNewData(this.data);
            // Load-more stays off when the first page is already the last one.
            mAdapter.setEnableLoadMore(!isLastPage);
        } else {
            mSmartRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data);
            if (isLastPage)
                mAdapter.loadMoreEnd();
            else
                mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Ends a refresh that was in progress; the page rollback below applies only past page 1.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        // Example: if page 3 fails, curPageNum goes back to 2, the footer shows the failure, and
        // the next load-more asks for page 3 again.
        if (curPageNum > 1) {
            curPageNum -= 1;
            mAdapter.loadMoreFail();
            if (mSmartRefreshLayout != null)
                mSmartRefreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * stateEmpty, stateLoading and stateComplete add nothing to the base behavior.
     */
    @Override
    public void stateEmpty() {
        super.stateEmpty();
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
    }
}
