/*
 * Shows the user's deposit totals and a paged list of deposit records, with pull-to-refresh and
 * load-more. initEventAndData wires the list, the adapter and both listeners, fills the header
 * from the cached user, then asks the presenter for page 1. Each page of results arrives through
 * updateData, which reads curPageNum to decide whether to replace the list or append to it.
 * stateLoading and stateComplete show and hide a blocking dialog around requests.
 */
package com.welvaria.app.ui.me;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.welvaria.app.model.Deposit;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.DepositPresenter;
import com.welvaria.app.ui.me.adapter.DepositAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.NumberUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class DepositActivity extends BaseBackActivity<DepositPresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.deposit_tv)
    TextView mDepositTv;

    @BindView(R.id.lock_deposit_tv)
    TextView mLockDepositTv;

    private DepositAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built; page 1 results are copied into this
     * same list rather than replacing the reference.
     */
    private List<Deposit> data = new ArrayList<>();
    /**
     * 1-based page counter. It is set to 1 by the first load and by each refresh, goes up by one
     * per load-more, and updateData reads it to tell a first page from a later one.
     */
    private int curPageNum;
    private View mHeaderView;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_deposit;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // View.setElevation exists only from API 21, so older devices keep the default toolbar
        // shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            mToolbar.setElevation(0);
        }
        mTitle.setText("我的押金");
        initToolbarNav(mToolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DepositAdapter(data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        mAdapter.setLoadMoreView(customLoadMoreView);
        mRecyclerView.setAdapter(mAdapter);

        // Transparent dividers of size 2 only add spacing between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(android.R.color.transparent).size(2).build());

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 so that updateData replaces the list instead of
                // appending to it.
                curPageNum = 1;
                mPresenter.getDepositList(curPageNum, false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check comes before the increment, so the counter does not advance while
                // load-more is switched off.
                if (mAdapter.isLoadMoreEnable()) {
                    curPageNum++;
                    mPresenter.getDepositList(curPageNum, false);
                }
            }
        }, mRecyclerView);

        // The header is filled from the cached user before the first request. The initial call
        // passes true, while refresh and load-more pass false.
        updateHeader();
        curPageNum = 1;
        mPresenter.getDepositList(curPageNum, true);
    }

    /**
     * Reads the user saved under the key "User". If nothing is stored, both text views keep their
     * layout text. Both amounts are rounded to 2 decimals, and only the locked amount gets the "￥
     * " prefix.
     */
    public void updateHeader() {
        User user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        if (user != null) {
            mDepositTv.setText(NumberUtil.roundStr(user.getDeposit(), 2));
            mLockDepositTv.setText("￥ " + NumberUtil.roundStr(user.getLockDeposit(), 2));
        }
    }

    /**
     * list is used without a null check. On page 1 this ends the refresh spinner, replaces the
     * contents and enables load-more only when more pages remain. On later pages it appends, then
     * either marks the end or re-arms load-more. Example: page 2 with isLastPage true calls
     * addData, then loadMoreEnd.
     */
    public void updateData(List<Deposit> list, boolean isLastPage) {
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

    /**
     * Adds a blocking dialog on top of the base loading state; stateComplete dismisses it.
     */
    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }
}
