/*
 * Feeds the discovery feed in FindFragment. initAdapter wires a two-column staggered grid to one
 * FindAdapter and routes refresh, load-more, like-button and item clicks back into this presenter.
 * findNoteList fetches a page and records the status filter in mStatus, which refresh and
 * load-more reuse. mCurPageNum is reset to 1 by refresh and advanced by load-more. noteLike
 * toggles an item's like locally after the server accepts it and redraws that row.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.FindFragment;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class MomentFindPresenter extends BasePresenter<FindFragment> {
    private FindAdapter mAdapter;
    /**
     * The status filter last passed to findNoteList. Refresh and load-more repeat it, so the first
     * explicit findNoteList call sets the filter for later paging.
     */
    private int mStatus;
    private int mCurPageNum = 1;

    @Inject
    public MomentFindPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout) {
        // The adapter is created once and kept. Calling initAdapter again binds that same adapter,
        // with its data, to the new RecyclerView and replaces its listeners.
        if (mAdapter == null) {
            mAdapter = new FindAdapter(null);

        }
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The parent of the RecyclerView must be a ViewGroup, because the empty view is inflated
        // into it.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            mCurPageNum = 1;
            findNoteList(mCurPageNum, mStatus);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                // The page number is advanced before the request and is not rolled back if the
                // request fails. For example, load-more from page 2 requests page 3 even if page 3
                // never arrives.
                mCurPageNum++;
                findNoteList(mCurPageNum, mStatus);
            }
        }, mRecyclerView);

        // Any child click inside an item is treated as a like toggle for the item at that
        // position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<MomentItem> data = adapter.getData();
            noteLike(data, position);


        });



        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MomentItem item = mAdapter.getData().get(position);
            mView.toDetails(item);
        });
    }

    public void findNoteList(int pageNum, int status) {
        mStatus = status;
        addSubscribe(mHttpHelper.findNoteList(pageNum, status)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView, (pageNum == 1)) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if (result.isSuccess()) {
                            // A successful reply without data stops the refresh state and shows
                            // the server message instead of touching the list.
                            if (result.getData() == null) {
                                mView.stateComplete();
                                mView.showErrorMsg(result.getMessage());
                                return;
                            }
                            // Whether the list is replaced or appended depends on the requested
                            // pageNum being 1, not on the server's page info. The last-page flag
                            // does come from the server.
                            mView.updateData(result.getData().getList(), pageNum == 1, mAdapter, result.getData().isLastPage());
                        }
                    }
                }));

    }

    /**
     * The item is captured at click time, so the change applies to that item wherever it sits
     * when the response arrives.
     */
    public void noteLike(List<MomentItem> data, int position) {
        MomentItem item = data.get(position);
        int id = item.getId();
        addSubscribe(mHttpHelper.noteLike(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            // The new like state is flipped locally, not read from the reply, so
                            // each successful call inverts it. For example, like false with
                            // likeNum 5 becomes like true with likeNum 6.
                            item.setLike(!item.isLike());
                            if (item.isLike()) {
                                item.setLikeNum(item.getLikeNum() + 1);
                            } else {
                                item.setLikeNum(item.getLikeNum() - 1);
                            }
                            // The item is looked up again by indexOf, because the list may have
                            // been reloaded while the request was in flight. When the item is
                            // gone, no row is redrawn.
                            int index = mAdapter.getData().indexOf(item);
                            if (index < 0) {
                                return;
                            }
                            mAdapter.notifyItemChanged(index);
                        }
                    }
                }));
    }
}
