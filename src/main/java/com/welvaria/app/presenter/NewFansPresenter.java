/*
 * Pages through new followers for NewFansActivity and lets the user follow one back or open a
 * profile. initAdapter sets up refresh, load-more and both click listeners. getNewFansList fetches
 * one page and judges from its size whether it is the last. followUser sends the follow request
 * for a row and flips that row's follow flag in place once the server accepts. Refresh and
 * load-more share the curPageNum field.
 */
package com.welvaria.app.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.NewFans;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.message.NewFansActivity;
import com.welvaria.app.ui.message.adapter.NewFansListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class NewFansPresenter extends BasePresenter<NewFansActivity> {
    /**
     * Page counter shared by the listeners: refresh resets it to 1 and load-more increments it.
     */
    private int curPageNum = 1;
    private NewFansListAdapter mAdapter;

    @Inject
    public NewFansPresenter(HttpHelper mHttpHelper) {
        super(mHttpHelper);
    }

    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout) {
        if (mAdapter == null) {
            mAdapter = new NewFansListAdapter(null);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mView));
        // A custom empty view whose title reads "no new follows" replaces the default empty
        // layout.
        View noView = View.inflate(mView, R.layout.view_no_commit, null);
        TextView tv_title = noView.findViewById(R.id.tv_title);
        tv_title.setText("没有新增的关注");
        mAdapter.setEmptyView(noView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            getNewFansList(curPageNum);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                // After page 2 has loaded, the next load-more asks for page 3.
                curPageNum++;
                getNewFansList(curPageNum);
            }
        }, mRecyclerView);
        // A tap on a registered child view of a row passes the adapter's live data list and the
        // row position to followUser.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> followUser(adapter.getData(), position));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewFans newFans = (NewFans) adapter.getData().get(position);
            mView.toProfile(newFans.getUserId());
        });
    }


    /**
     * The parameter hides the field of the same name, so the page-1 checks below use the page that
     * was requested, not the field.
     */
    public void getNewFansList(int curPageNum) {
        addSubscribe(mHttpHelper.newFans(curPageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<NewFans>>>(mView, curPageNum == 1) {
                    @Override
                    public void onNext(Result<List<NewFans>> result) {
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                mView.stateComplete();
                                mView.showErrorMsg(result.getMessage());
                                return;
                            }
                            // A page of 7 rows passes true as the last-page argument and a page of
                            // 10 passes false, so a final page of exactly 10 rows needs one more,
                            // empty request to report the end.
                            mView.updateData(result.getData(), curPageNum == 1, mAdapter, result.getData().size() < 10);
                        }
                    }
                }));
    }


    /**
     * The same endpoint is called whether or not the row is already followed. On success the local
     * flag is inverted and only that row is redrawn. On a rejected result the server message is
     * shown as a toast.
     */
    public void followUser(List<NewFans> data, int position) {
        int userId = data.get(position).getUserId();
        addSubscribe(mHttpHelper.followUser(userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            data.get(position).setFollow(!data.get(position).isFollow());
                            mAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }


}
