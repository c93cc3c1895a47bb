/*
 * Shows a paged list of Toy records for the skuId of the Toy passed in under "toy". The presenter
 * is asked for pages by skuId and page number. Pull-to-refresh restarts at page 1, and the
 * adapter's own load-more raises curPageNum by one. updateData replaces the rows for page 1 and
 * appends them for later pages. stateLoading and stateComplete call showDialog and dismissDialog
 * on top of the base states.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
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
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.AppointmentDetailPresenter;
import com.welvaria.app.ui.me.adapter.AppointmentDetailAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetailActivity extends BaseBackActivity<AppointmentDetailPresenter> {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mTitle;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    private AppointmentDetailAdapter mAdapter;
    private Toy mToy;
    private List<Toy> data = new ArrayList<>();
    private int curPageNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appointment_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("关注");
        initToolbarNav(mToolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mToy = (Toy) bundle.getSerializable("toy");
            // With no toy, or an empty skuId, the method returns before the adapter, the listeners
            // or the first request are set up, so the list stays empty.
            if (mToy == null || StrUtil.isEmpty(mToy.getSkuId()))
                return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AppointmentDetailAdapter(data);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent).size(2).build());

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPageNum = 1;
                // Differs from the first load only in passing false as the last argument.
                mPresenter.getProductAppointment(mToy.getSkuId(), curPageNum, false);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 1, scrolling to the end sets curPageNum to 2 and requests
                // page 2, but only while load-more is enabled.
                if (mAdapter.isLoadMoreEnable()) {
                    curPageNum += 1;
                    mPresenter.getProductAppointment(mToy.getSkuId(), curPageNum, false);
                }
            }
        },mRecyclerView);
        // Keeps the adapter from asking for more when the rows do not fill the RecyclerView.
        mAdapter.disableLoadMoreIfNotFullPage();

        curPageNum = 1;
        mPresenter.getProductAppointment(mToy.getSkuId(), curPageNum,true);
    }

    public void updateData(List<Toy> data, int pageNum, boolean isLastPage) {
        boolean isRefresh = pageNum == 1;
        // Example: page 1 with isLastPage true replaces the rows and turns load-more off. Page 2
        // with isLastPage false appends the rows and lets the footer load again.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            this.data.clear();
            this.data.addAll(data);
            mAdapter.setNewData(this.data);
            mAdapter.setEnableLoadMore(!isLastPage);
        } else {
            mAdapter.addData(data);
            if (isLastPage)
                mAdapter.loadMoreEnd();
            else
                mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // The dialog shown here is dismissed in stateComplete.
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }
}
