/*
 * Drives a friend list: it binds a paged list of users to a RecyclerView, loads pages from the
 * server, and opens a chat with the user who is tapped. initAdapter has to run before either fetch
 * method, because the fetch callbacks pass mAdapter to ChatFriendActivity.updateData. initAdapter
 * also connects pull-to-refresh and load-more to getFollowList. The fetch methods store the user
 * id so those listeners can reuse it, and getFollowList also stores the page number that load-more
 * increments. Only successful results reach the view.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.model.Conversation;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.UserList;
import com.welvaria.app.ui.me.adapter.CommUserListAdapter;
import com.welvaria.app.ui.message.ChatFriendActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class ChatFriendPresenter extends BasePresenter<ChatFriendActivity> {
    /**
     * Created on the first initAdapter call and then kept, so a repeat call binds the existing
     * adapter again instead of replacing it.
     */
    private CommUserListAdapter mAdapter;
    /**
     * The page last requested: refresh sets it to 1, and load-more increments it before each
     * request.
     */
    private int curPageNum;
    /**
     * Written by both fetch methods and read by the refresh and load-more listeners, which send 0
     * if neither fetch has run yet.
     */
    private int userId;

    @Inject
    public ChatFriendPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView rv, SmartRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            mAdapter = new CommUserListAdapter(null, 0);
        }
        rv.setLayoutManager(new LinearLayoutManager(mView));
        // The empty view is attached to the RecyclerView's parent, so that parent has to be a
        // ViewGroup for this cast.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rv.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(mAdapter);

        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 1))
                .build());

        // Pull-to-refresh always reloads page 1 of the follow list, even when the list was first
        // filled by getFansList.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            curPageNum = 1;
            getFollowList(curPageNum, userId);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // For example, after page 2 has loaded, curPageNum becomes 3 and page 3 is requested.
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getFollowList(curPageNum, userId);
            }
        }, rv);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserList userList = (UserList) adapter.getData().get(position);
            // The chat target is the user's login mobile number; if no conversation can be
            // created, a toast is shown instead.
            Conversation conversation = Conversation.createSingleConversation(userList.getLoginMobile());
            if (conversation != null) {
                ((ChatFriendActivity) mView).toChat(conversation.getTargetId(), conversation.getTargetAppKey(),
                        conversation.getTitle());
            } else {
                //找不到该用户
                ToastUtil.showShort("找不到当前用户");
            }
        });
    }

    /**
     * Stores userId but leaves curPageNum unchanged; the refresh and load-more listeners call
     * getFollowList, not this method.
     */
    public void getFansList(int pageNum, int userId) {
        this.userId = userId;
        // Passes whether this is page 1 to BaseSubscriber. On success, the view gets the page's
        // list, the first-page and last-page flags, and the shared adapter.
        addSubscribe(mHttpHelper.getFansList(pageNum, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<UserList>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<UserList>> result) {
                        if (result.isSuccess()) {
                            ((ChatFriendActivity) mView).updateData(result.getData().getList(), result.getData()
                                    .isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }

    /**
     * Stores both pageNum and userId before the request, so later refresh and load-more calls
     * continue from this call's values.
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
                            ((ChatFriendActivity) mView).updateData(result.getData().getList(), result.getData()
                                    .isFirstPage(), mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }
}
