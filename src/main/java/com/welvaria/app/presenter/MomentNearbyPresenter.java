/*
 * Drives a two-column feed of moments near a location and a horizontal strip of hot topics for
 * NearbyFragment. initAdapter and initTopicAdapter set up both lists and their listeners,
 * nearbyFollowNoteList fetches one page of moments for the view, and getTopicList fills the topic
 * strip. The last coordinates and page number passed to nearbyFollowNoteList stay in fields, so
 * refresh and load-more send requests only after a call has stored positive latitude and
 * longitude. getTopicList writes into topicListAdapter, so initTopicAdapter must run before it.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.HotTopic;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.NearbyFragment;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.home.adapter.TopicListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class MomentNearbyPresenter extends BasePresenter<NearbyFragment> {
    /**
     * Page of the most recent moments request: refresh sets it to 1, load-more increments it, and
     * nearbyFollowNoteList overwrites it with the page it was given.
     */
    private int curPageNum;
    private FindAdapter mAdapter;
    private TopicListAdapter topicListAdapter;
    /**
     * Coordinates from the last nearbyFollowNoteList call; while either is zero or below, the
     * refresh and load-more listeners send no request.
     */
    private double lat = 0.00, lng = 0.00;


    @Inject
    public MomentNearbyPresenter(HttpHelper mHttpHelper) {
        super(mHttpHelper);

    }


    /**
     * The adapter is created only once, so calling this again rebinds the same adapter and its
     * data to the given views.
     */
    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout) {
        if (mAdapter == null) {
            mAdapter = new FindAdapter(null, 3);
        }
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//防闪烁
        // The empty view is placed in the RecyclerView's parent, so the RecyclerView must already
        // sit inside a ViewGroup.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            // Starting from the initial 0.00 values, a refresh sends nothing until a located fetch
            // has stored coordinates; each page asks for 3 items.
            if (lat > 0.00 && lng > 0.00) {
                nearbyFollowNoteList("", lat, lng, curPageNum, 3);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                // After page 1 the next load-more asks for page 2; the counter is raised before
                // the coordinate check, so it grows even when no request goes out.
                curPageNum++;
                if (lat > 0.00 && lng > 0.00) {
                    nearbyFollowNoteList("", lat, lng, curPageNum, 3);
                }
            }

        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast relies on every item in the adapter's data being a MomentItem.
            MomentItem momentItem = (MomentItem) adapter.getData().get(position);
            mView.toDetails(momentItem);
        });
    }


    /**
     * The adapter is created only once, but each call adds one more divider decoration to the
     * given RecyclerView.
     */
    public void initTopicAdapter(RecyclerView mRecyclerView) {
        if (topicListAdapter == null) {
            topicListAdapter = new TopicListAdapter(null);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mView.getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(topicListAdapter);
        // White 10dp gaps between topic items, converted to pixels with the activity's density.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.white)
                .size(DensityUtil.dip2px(mView.getActivity(), 10))
                .build());

        topicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotTopic hotTopic = (HotTopic) adapter.getData().get(position);
            mView.toTopicHome(hotTopic.getId());

        });
    }


    /**
     * The coordinates and page are stored before the request goes out, so later refresh and
     * load-more calls reuse them; the second subscriber argument is true only for page 1.
     */
    public void nearbyFollowNoteList(String keyword, double latitude, double longitude, int pageNum, int pageSize) {
        lat = latitude;
        lng = longitude;
        curPageNum = pageNum;
        addSubscribe(mHttpHelper.nearbyFollowNoteList(keyword, latitude, longitude, pageNum, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentItem>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<MomentItem>> result) {
                        if (result.isSuccess()) {
                            // A successful result without data ends the view's loading state and
                            // shows the server message instead of updating the list.
                            if (result.getData() == null) {
                                mView.stateComplete();
                                mView.showErrorMsg(result.getMessage());
                                return;
                            }
                            // The server's first-page and last-page flags go to the view together
                            // with the adapter, and the view decides how to apply the page.
                            mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }

    /**
     * Loads the hot topics once, passing false as the subscriber's second argument, unlike a
     * first-page moments request.
     */
    public void getTopicList() {
        addSubscribe(mHttpHelper.getHotTopic()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<HotTopic>>>(mView, false) {
                    @Override
                    public void onNext(Result<Page<HotTopic>> result) {
                        if (result.isSuccess()) {
                            // Replaces the whole topic strip with the returned list.
                            topicListAdapter.setNewData(result.getData().getList());
                        }
                    }
                }));
    }
}
