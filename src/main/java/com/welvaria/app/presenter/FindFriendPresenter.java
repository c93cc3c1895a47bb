/*
 * Drives the find-friend screen: it matches the phone's contacts against server users, pages
 * through recommended friends in a refresh-and-load-more list, and follows users from that list.
 * initAdapter creates the adapter once, hooks pull-to-refresh to page 1 and hooks load-more to the
 * page after curPageNum. getRecommendFriend records the requested page only when data arrives. It
 * then hands that page's list, with its first and last flags, to the activity along with the
 * adapter.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.UserList;
import com.welvaria.app.ui.me.FindFriendActivity;
import com.welvaria.app.ui.me.adapter.RecommendFriendAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class FindFriendPresenter extends BasePresenter<FindFriendActivity> {

    /**
     * Page last loaded; 0 until the first page arrives.
     */
    private int curPageNum;
    /**
     * Built with no data on the first initAdapter call and reused afterwards; rows reach it only
     * through the activity's updateData.
     */
    private RecommendFriendAdapter mAdapter;

    @Inject
    public FindFriendPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        if (mAdapter == null) {
            mAdapter = new RecommendFriendAdapter(null);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        // Refresh sets curPageNum to 1 before the request, so it reads 1 even if that request
        // fails.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            getRecommendFriend(curPageNum);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The next page is requested, for example 4 after 3, and the page advances only once it
            // loads. The adapter's load-more flag gates this.
            if (mAdapter.isLoadMoreEnable()) {
                getRecommendFriend(curPageNum + 1);
            }
        }, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                followUser(adapter.getData(), position));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    /**
     * The phone list is sent as it is. A successful reply with null data sets the top view count
     * to 0. Otherwise the matched users fill the contact view and their count, for example 3 for
     * three matches, goes to setTopView.
     */
    public void queryContact(List<String> phones) {
        addSubscribe(mHttpHelper.getPhoneFriends(phones)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<UserList>>>(mView) {
                    @Override
                    public void onNext(Result<List<UserList>> result) {
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                mView.setTopView(0);
                            } else {
                                mView.setContactView(result.getData());
                                mView.setTopView(result.getData().size());

                            }
                        }
                    }
                }));
    }

    public void getRecommendFriend(int pageNum) {
        // The subscriber's second argument is true only when the first page is requested.
        addSubscribe(mHttpHelper.getRecommendFriend(pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<UserList>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<UserList>> result) {
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                mView.stateComplete();
                            } else {
                                // Set here rather than at request time, so a failed load-more, or
                                // one that returns null data, asks for the same page again next
                                // time.
                                curPageNum = pageNum;
                                // The list and the page's first and last flags are passed on with
                                // the adapter; how they are applied is left to the activity.
                                mView.updateData(result.getData().getList(), result.getData().isFirstPage(), mAdapter, result.getData().isLastPage());
                            }
                        }
                    }
                }));
    }


    /**
     * The position is read again when the reply arrives, so the flag flipped and the row redrawn
     * belong to whatever item sits at that position in data at that time.
     */
    public void followUser(List<UserList> data, int position) {
        int friendAccountId = data.get(position).getUserId();
        addSubscribe(mHttpHelper.followUser(friendAccountId).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            data.get(position).setFollowed(!data.get(position).isFollowed());
                            mAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }

}
