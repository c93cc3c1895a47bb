/*
 * Feeds the follow feed in FollowFragment. The list setup matches the discovery feed, with a
 * two-column staggered grid on one FindAdapter, and refresh, load-more and clicks routed back
 * here. Each page request goes through nearbyFollowNoteList with an empty keyword, zero
 * coordinates and distance 1. mCurPageNum is the only paging state: refresh sets it to 1 and
 * load-more increments it. noteLike flips an item's like locally after the server accepts it.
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
import com.welvaria.app.ui.home.FollowFragment;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class MomentFollowPresenter extends BasePresenter<FollowFragment> {
    private FindAdapter mAdapter;
    /**
     * The field starts at 0, so a load-more that fires before any refresh increments it to 1 and
     * requests page 1.
     */
    private int mCurPageNum;

    @Inject
    public MomentFollowPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }


    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout) {
        // The adapter is created once and reused across calls to initAdapter. Each later call
        // rebinds the same adapter and its data to the given views and re-registers the listeners.
        if (mAdapter == null) {
            mAdapter = new FindAdapter(null);
        }
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            mCurPageNum = 1;
            // Refresh and load-more both send a fixed empty keyword, latitude and longitude of
            // 0.0, and distance 1, so only the page number changes between calls.
            nearbyFollowNoteList("", 0.0, 0.0, mCurPageNum, 1);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                // The counter moves forward before the request and stays there if the request
                // fails.
                mCurPageNum++;
                nearbyFollowNoteList("", 0.0, 0.0, mCurPageNum, 1);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<MomentItem> data = adapter.getData();
            noteLike(data, position);


        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MomentItem item = mAdapter.getData().get(position);
            mView.toDetails(item);
        });
    }

    public void nearbyFollowNoteList(String keyWord, double lat, double lon, int pageNum, int distance) {
        addSubscribe(mHttpHelper.nearbyFollowNoteList(keyWord,lat,lon,pageNum,distance)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView, (pageNum == 1)) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if (result.isSuccess()) {
                            // Without data, a successful reply ends the loading state and shows
                            // the server message, and the list stays unchanged.
                            if (result.getData() == null) {
                                mView.stateComplete();
                                mView.showErrorMsg(result.getMessage());
                                return;
                            }
                            // Unlike the discovery feed, this one takes the first-page flag from
                            // the server's page info rather than from the requested pageNum.
                            mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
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
                            // The like state is inverted on the client and the count moves by one
                            // to match. For example, like true with likeNum 3 becomes like false
                            // with likeNum 2.
                            item.setLike(!item.isLike());
                            if (item.isLike()) {
                                item.setLikeNum(item.getLikeNum() + 1);
                            } else {
                                item.setLikeNum(item.getLikeNum() - 1);
                            }
                            // The row is found again by indexOf, because a refresh may have
                            // replaced or moved items while the request ran. It is redrawn only if
                            // the item is still present.
                            int index = mAdapter.getData().indexOf(item);
                            if (index >= 0) {
                                mAdapter.notifyItemChanged(index);
                            }
                        }
                    }
                }));
    }
}
