/*
 * Runs a paged list screen that shows either a user's followed topics (page type 103) or users
 * (any other type, with 101 for fans and 102 for follows). initAdapter wires the RecyclerView,
 * pull-to-refresh and load-more to the matching fetch method. Each fetch stores the user id and
 * page number it asked for, and the listeners reuse them. Results go to the view together with
 * mAdapter or mTopicAdapter, and those adapters are created only in initAdapter, so initAdapter
 * must run before any fetch result arrives. Follow buttons send one request and flip the item's
 * followed flag locally when it succeeds.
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
import com.welvaria.app.model.UserList;
import com.welvaria.app.ui.me.CommUserListFragment;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.me.adapter.CommUserListAdapter;
import com.welvaria.app.ui.me.adapter.FollowTopicListAdapter;
import com.welvaria.app.ui.moment.TopicHomeActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

/**
 * 通用 用户列表
 */
public class CommUserListPresenter extends BasePresenter<CommUserListFragment> {

    /**
     * Page most recently requested. Refresh resets it to 1, load-more increments it before
     * requesting, and every fetch overwrites it with its pageNum.
     */
    private int curPageNum;
    /**
     * Whose lists are shown. Each fetch call sets it, and refresh and load-more reuse it, so it
     * stays 0 until a fetch has been called explicitly.
     */
    private int userId;


    /**
     * Adapter for the user lists (every type except 103). It is created lazily and handed to the
     * view with each page.
     */
    private CommUserListAdapter mAdapter;

    /**
     * Adapter for the followed-topic list (type 103).
     */
    private FollowTopicListAdapter mTopicAdapter;

    @Inject
    public CommUserListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * fromPageType 103 selects the topic adapter and any other value selects the user adapter. The
     * refresh and load-more switches, however, fetch only for 101 and 102.
     */
    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, int fromPageType) {
        // 103: 关注的话题列表, 101: 粉丝列表, 102: 关注列表
        if(fromPageType == 103){
            // Reusing an existing adapter keeps its loaded rows when initAdapter runs again.
            if(mTopicAdapter == null){
                mTopicAdapter = new FollowTopicListAdapter(null);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
            // The empty view is attached to the RecyclerView's parent, so that parent must be a
            // ViewGroup.
            mTopicAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
            mTopicAdapter.setLoadMoreView(new CustomLoadMoreView());
            recyclerView.setAdapter(mTopicAdapter);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                    .colorResId(R.color.bg_main)
                    .size(DensityUtil.dip2px(mView.getActivity(),1f))
                    .build());
            // A refresh always restarts at page 1 for the stored userId.
            refreshLayout.setOnRefreshListener(refreshLayout1 -> {
                curPageNum = 1;
                getFollowTopicList(curPageNum, userId);
            });
            // Load-more advances one page before fetching: with page 2 loaded, the request is for
            // page 3. Nothing is fetched while load-more is disabled.
            mTopicAdapter.setOnLoadMoreListener(() -> {
                if(mTopicAdapter.isLoadMoreEnable()){
                    curPageNum++;
                    getFollowTopicList(curPageNum, userId);
                }

            }, recyclerView);

            // The child click (the follow button) toggles following of the topic at that row.
            mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> followTopic(adapter.getData(), position));

            mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
                FollowTopicList item = (FollowTopicList) adapter.getData().get(position);
                int topicId = item.getId();

                // Only a positive topic id opens the topic screen; an id of 0 or below is ignored.
                if(topicId > 0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("topicId", topicId);
                    mView.toNext(TopicHomeActivity.class, bundle);
                }

            });

        }else{
            if(mAdapter == null){
                mAdapter = new CommUserListAdapter(null, fromPageType);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
            mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            recyclerView.setAdapter(mAdapter);
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                    .colorResId(R.color.bg_main)
                    .size(DensityUtil.dip2px(mView.getActivity(),1f))
                    .build());
            refreshLayout.setOnRefreshListener(refreshLayout1 -> {
                curPageNum = 1;
                // Only 101 (fans) and 102 (follows) trigger a request; any other type leaves the
                // list unchanged.
                switch (fromPageType) {
                    case 101:
                        getFansList(curPageNum, userId);
                        break;
                    case 102:
                        getFollowList(curPageNum, userId);
                        break;

                }
            });
            mAdapter.setOnLoadMoreListener(() -> {
                if (mAdapter.isLoadMoreEnable()) {
                    curPageNum++;

                    switch (fromPageType) {
                        case 101:
                            getFansList(curPageNum, userId);
                            break;
                        case 102:
                            getFollowList(curPageNum, userId);
                            break;

                    }
                }

            }, recyclerView);

            // The child click toggles following of the user at that row.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> followUser(adapter.getData(), position));

            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                UserList item = (UserList) adapter.getData().get(position);
                // This local variable shadows the field: it holds the tapped user's id, not the
                // list owner's id.
                int userId = item.getUserId();

                Bundle bundle = new Bundle();
                bundle.putInt("userId", userId);
                mView.toNext(ProfileActivity.class, bundle);
            });
        }
    }


    /**
     * 获取粉丝列表
     */
    public void getFansList(int pageNum, int userId) {
        // Stored here so that later refresh and load-more calls hit the same user and continue
        // from this page.
        this.userId = userId;
        this.curPageNum = pageNum;
        addSubscribe(mHttpHelper.getFansList(pageNum, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<UserList>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<UserList>> result) {
                        if (result.isSuccess()) {
                            // The server's first-page and last-page flags are passed through
                            // unchanged. Nothing happens when isSuccess is false.
                            mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                })
        );
    }

    /**
     * 获取关注列表
     */
    public void getFollowList(int pageNum, int userId) {
        this.userId = userId;
        this.curPageNum = pageNum;
        addSubscribe(mHttpHelper.getFollowList(pageNum, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<UserList>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<UserList>> result) {
                        if (result.isSuccess()) {
                            // The follow list is shown through the same adapter as the fan list.
                            mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                })
        );
    }

    /**
     * 获取某个用户的关注话题列表
     */
    public void getFollowTopicList(int pageNum, int userId) {
        this.userId = userId;
        this.curPageNum = pageNum;
        addSubscribe(mHttpHelper.getFollowTopicList(pageNum, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<FollowTopicList>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<FollowTopicList>> result) {

                        if (result.isSuccess()) {
                            // Topic pages go to a separate view method, paired with mTopicAdapter.
                            mView.updateTopicListData(result.getData().getList(), result.getData().isFirstPage(), mTopicAdapter, result.getData().isLastPage());
                        }
                    }
                })
        );
    }


    /**
     * 关注话题
     */
    public void followTopic(List<FollowTopicList> data, int position) {
        // The id is read before the request. data and position are captured so the reply can
        // update the same row.
        int topicId = data.get(position).getId();

        addSubscribe(mHttpHelper.followTopic(topicId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if(result.isSuccess()){
                            // The flag is inverted locally rather than read back. The request
                            // carries only the id, so following and unfollowing send the same
                            // call.
                            data.get(position).setFollowed(!data.get(position).isFollowed());
                            // Only the changed row is redrawn.
                            mTopicAdapter.notifyItemChanged(position);
                        }else{
                            // When the call fails, the server's message is shown and the flag
                            // stays as it was.
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * 关注用户
     */
    public void followUser(List<UserList> data, int position) {
        int userId = data.get(position).getUserId();

        addSubscribe(mHttpHelper.followUser(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if(result.isSuccess()){
                            // The user row is updated the same way as a topic row: the flag is
                            // inverted and only that row is redrawn.
                            data.get(position).setFollowed(!data.get(position).isFollowed());
                            mAdapter.notifyItemChanged(position);
                        }else{
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                })
        );
    }
}
