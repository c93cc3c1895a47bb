/*
 * Runs the user search result list. initAdapter binds a RecyclerView and SmartRefreshLayout to one
 * CommUserListAdapter, whose refresh and load-more listeners call search with curPageNum and the
 * stored keyword. search posts a JSON body and passes each page, the adapter and the server's
 * paging flags to the fragment's updateData. A child-view tap toggles following through
 * followUser, and a row tap opens the user's profile. initAdapter must run before search replies
 * arrive, since they hand mAdapter to the fragment.
 */
package com.welvaria.app.presenter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.UserList;
import com.welvaria.app.ui.home.UserSearchResultFragment;
import com.welvaria.app.ui.me.ProfileActivity;
import com.welvaria.app.ui.me.adapter.CommUserListAdapter;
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
 * 用户搜索结果 Presenter
 */
public class UserSearchResultPresenter extends BasePresenter<UserSearchResultFragment> {

    /**
     * Built on the first initAdapter call and reused after that; search replies pass it to the
     * fragment.
     */
    private CommUserListAdapter mAdapter;
    /**
     * Refresh resets it to 1 and each allowed load-more adds 1, so two load-mores after a refresh
     * request page 3.
     */
    private int curPageNum = 1;
    /**
     * Stored by search so refresh and load-more repeat the same query; it is null before the first
     * search.
     */
    private String keyword;

    @Inject
    public UserSearchResultPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 初始化适配器
     */
    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout) {
        // The adapter starts with no data and is kept across repeated initAdapter calls.
        if (mAdapter == null) mAdapter = new CommUserListAdapter(null,104);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        // The empty-state layout is inflated into the RecyclerView's parent, which must be a
        // ViewGroup for the cast.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView.getActivity(), 1f)).build());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            search(curPageNum, keyword);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The next page is requested only while the adapter still allows load-more.
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum += 1;
                search(curPageNum, keyword);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<UserList> data = adapter.getData();
            followUser(data, position);
        });
        // Every row opens the profile, passing its userId under the key userId. Unlike the topic
        // list, the id is not checked first.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<UserList> data = adapter.getData();
            UserList user = data.get(position);
            Bundle bundle=new Bundle();
            bundle.putInt("userId",user.getUserId());
            mView.toNext(ProfileActivity.class,bundle);
        });
    }

    /**
     * 用户搜索
     */
    public void search(int pageNum, String keyword) {
        this.keyword = keyword;
        // Parameters are collected in a map and serialized to JSON at once. The field
        // searchTopicUserType is 1 here, while the topic search sends 2.
        Map<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("search", keyword);
            map.put("searchTopicUserType",1);// 1:搜索用户
        // With a null media type, the body carries no Content-Type of its own.
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(map));

        addSubscribe(mHttpHelper.searchUser(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<UserList>>>(mView, pageNum == 1) {
                    @Override
                    public void onNext(Result<Page<UserList>> pageResult) {
                        // Failed results are dropped, and the paging flags passed on come from the
                        // server, not from pageNum.
                        if (pageResult.isSuccess()) {
                                mView.updateData(pageResult.getData().getList(),
                                        pageResult.getData().isFirstPage(),
                                        mAdapter,pageResult.getData().isLastPage());
                        }
                    }
                }));
    }

    /**
     * Sends only the user id. After a successful reply the row's followed flag is inverted and
     * that single row is redrawn.
     */
    public void followUser(List<UserList> data, int position) {
        int userId = data.get(position).getUserId();
        addSubscribe(mHttpHelper.followUser(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            data.get(position).setFollowed(!data.get(position).isFollowed());
                            mAdapter.notifyItemChanged(position);
                        } else {
                            // On failure the row stays as it was and the server's message is
                            // shown.
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }
}
