/*
 * Lists every comment for one toy, loaded page by page through CommentListPresenter using the
 * toy's SKU id. Pull-to-refresh resets curPageNum to 1, and scrolling to the end raises it before
 * asking for the next page. updateData is the single entry point for results: it uses curPageNum
 * to decide whether to replace the list or append to it. The "toy" extra is required; without any
 * extras the screen stops after setting up the toolbar.
 */
package com.welvaria.app.ui.category;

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
import com.welvaria.app.model.Comment;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.CommentListPresenter;
import com.welvaria.app.ui.category.adapter.CommentAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseBackActivity<CommentListPresenter> {
    /**
     * 注入
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    /**
     * 数据
     */
    private List<Comment> data = new ArrayList<>();
    private CommentAdapter mAdapter;
    /**
     * Page number of the request in flight or last made; updateData relies on it to tell a first
     * page from an appended one.
     */
    private int curPageNum = 1;
    private Toy toy;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("全部评价");
        initToolbarNav(mToolbar);

        //接收信息
        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns before the adapter and listeners are set up, so the
        // screen stays empty and makes no request.
        if (bundle == null) {
            return;
        }
        toy = (Toy) bundle.getSerializable("toy");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommentAdapter(data);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is used by the adapter when the list has no items, for example when page
        // 1 comes back empty.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        // A transparent 8 dp divider acts only as spacing between comment cards.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(DensityUtil.dip2px(getContext(), 8))
                .build());

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pending load-more reply would be taken for page 1, so refresh waits for it.
                if (mAdapter.isLoading()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Resetting to 1 makes the next updateData replace the list and stop the refresh
                // animation.
                curPageNum = 1;
                mPresenter.queryComment(toy.getSkuId(), curPageNum, false);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request is skipped when updateData has turned load-more off after a last
                // page.
                if (mAdapter.isLoadMoreEnable()) {
                    // Incremented before the request, so for example page 3 is asked for while
                    // curPageNum already reads 3 and updateData treats the reply as an append.
                    curPageNum++;
                    mPresenter.queryComment(toy.getSkuId(), curPageNum, false);
                }
            }
        }, mRecyclerView);


        curPageNum = 1;
        // The first load passes true, while refresh and load-more pass false.
        mPresenter.queryComment(toy.getSkuId(), curPageNum, true);
    }


    /**
     * Handles one page of comments. Example: after a refresh, curPageNum is 1, so the list is
     * replaced and load-more is enabled only if isLastPage is false. On page 2 or later, newData
     * is appended and loading ends either for good or until the next scroll.
     */
    public void updateData(List<Comment> newData, boolean isLastPage) {
        boolean refresh = curPageNum == 1 ? true : false;
        if (refresh) {
            mSmartRefreshLayout.finishRefresh();
            data.clear();
            data.addAll(newData);
            // data is already filled in place, so setNewData gets the same list instance the
            // adapter was built with.
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(!isLastPage);
        } else {
            mAdapter.addData(newData);
            if (isLastPage) {
                // loadMoreEnd stops further load-more requests after the last page, while
                // loadMoreComplete allows the next one.
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
