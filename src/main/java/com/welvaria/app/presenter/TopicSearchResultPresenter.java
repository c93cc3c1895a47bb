/*
 * Runs the topic search result list. initAdapter wires a RecyclerView and SmartRefreshLayout to
 * one FollowTopicListAdapter. Pull-to-refresh and load-more both call search with curPageNum and
 * the keyword stored by the last search. search posts a JSON body and hands each page, with the
 * adapter and the server's paging flags, to the fragment's updateTopicListData. Tapping a child
 * view of a row runs followTopic, which flips the row's followed flag only after the server
 * accepts it. Tapping a row opens the topic home screen. initAdapter must run before any search
 * reply arrives, because the reply passes mTopicAdapter on.
 */
package com.welvaria.app.presenter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.FollowTopicList;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.TopicSearchResultFragment;
import com.welvaria.app.ui.me.adapter.FollowTopicListAdapter;
import com.welvaria.app.ui.moment.TopicHomeActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 话题搜索结果 Presenter
 */
public class TopicSearchResultPresenter extends BasePresenter<TopicSearchResultFragment> {

    /**
     * Page most recently requested by the list's own listeners. Refresh sets it back to 1 and each
     * load-more adds 1, so after one refresh and two load-mores it is 3. Calling search from
     * outside does not change it.
     */
    private int curPageNum = 1;
    private FollowTopicListAdapter mTopicAdapter;
    /**
     * Last keyword given to search, reused by refresh and load-more so they repeat the same query;
     * it is null until search is first called.
     */
    private String keyword;

    @Inject
    public TopicSearchResultPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 初始化适配器
     */
    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout) {
        // The adapter is built once with no data and then kept, so calling initAdapter again
        // reuses it and its rows.
        if (mTopicAdapter == null) mTopicAdapter = new FollowTopicListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        // The empty-state layout is inflated into the RecyclerView's parent, so that parent must
        // be a ViewGroup for the cast to hold.
        mTopicAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mTopicAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mTopicAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView.getActivity(), 1f)).build());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            search(curPageNum,keyword);
        });
        mTopicAdapter.setOnLoadMoreListener(() -> {
            // The next page is fetched only while the adapter still has load-more enabled; once it
            // is disabled, reaching the end sends no request and curPageNum stays put.
            if (mTopicAdapter.isLoadMoreEnable()) {
                curPageNum += 1;
                search(curPageNum,keyword);
            }
        }, mRecyclerView);

        mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<FollowTopicList> data = adapter.getData();
            followTopic(data, position);
        });
        mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FollowTopicList> data = adapter.getData();
            int id = data.get(position).getId();
            // Only rows with a positive id open the topic home screen, and the id travels under
            // the key topicId.
            if (id > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("topicId", id);
                mView.toNext(TopicHomeActivity.class, bundle);
            }
        });
    }

    /**
     * 话题搜索
     */
    public void search(int pageNum, String keyword) {
        this.keyword = keyword;
        // Parameters are collected in a map and serialized to JSON right away.
        Map<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("search", keyword);
        map.put("searchTopicUserType", 2);// 2:搜索话题
        // With a null media type, OkHttp gives this body no Content-Type of its own.
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));

        addSubscribe(mHttpHelper.searchTopic(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<FollowTopicList>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<FollowTopicList>> pageResult) {
                        // Unsuccessful results are dropped here, so the fragment only ever
                        // receives real page data.
                        if (pageResult.isSuccess()) {
                            // The server's first-page and last-page flags, not pageNum, go to the
                            // fragment together with the adapter that should show the list.
                            mView.updateTopicListData(pageResult.getData().getList(), pageResult.getData().isFirstPage(),mTopicAdapter,pageResult.getData().isLastPage());
                        }
                    }
                }));
    }

    /**
     * The request carries only the topic id, not its current state. After a successful reply the
     * local followed flag is inverted and just that row is redrawn.
     */
    public void followTopic(List<FollowTopicList> data, int position) {
        int id = data.get(position).getId();
        addSubscribe(mHttpHelper.followTopic(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {

                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            data.get(position).setFollowed(!data.get(position).isFollowed());
                            mTopicAdapter.notifyItemChanged(position);
                        } else {
                            // On failure the row is left unchanged and the server's message is
                            // shown.
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

}
