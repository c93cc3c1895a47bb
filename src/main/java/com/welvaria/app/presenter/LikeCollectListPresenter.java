/*
 * Drives a paged list of like and collect entries for LikeCollectListActivity. initAdapter wires
 * the RecyclerView, the pull-to-refresh layout, and the adapter's load-more and click listeners.
 * Refresh and load-more both adjust curPageNum and call getLikeList, whose results go back to the
 * view together with the adapter. The page counter is state shared by these callbacks, so
 * initAdapter has to run before any paging takes place.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.LikeCollect;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.message.LikeCollectListActivity;
import com.welvaria.app.ui.message.adapter.LikeCollectListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class LikeCollectListPresenter extends BasePresenter<LikeCollectListActivity> {

    /**
     * Created on the first initAdapter call with no data and reused on later calls.
     */
    private LikeCollectListAdapter mAdapter;


    /**
     * Next page to request, counted from 1. Refresh resets it to 1 and load-more increments it.
     */
    private int curPageNum = 1;

    @Inject
    public LikeCollectListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        if (mAdapter == null) {
            mAdapter = new LikeCollectListAdapter(null);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mView));
        mAdapter.setEmptyView(R.layout.view_no_commit, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            curPageNum = 1;
            getLikeList(curPageNum);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Advances the page only while the adapter still has load-more enabled.
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getLikeList(curPageNum);
            }
        }, recyclerView);


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LikeCollect likeCollect = (LikeCollect) adapter.getData().get(position);

            // Status 4 and status 5 each show a toast and return, so neither opens anything. Every
            // other status opens the profile for the entry's user id.
            if(likeCollect.getStatus() == 4) {
                ToastUtil.showShort("该笔记已删除！");
                return;
            }

            if(likeCollect.getStatus() == 5) {
                ToastUtil.showShort("该笔记已封禁！");
                return;
            }

            mView.toProfile(likeCollect.getUserId());

        });
        // Tapping the row applies the same status checks as the child click, but opens the note
        // details using the note id and note type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LikeCollect likeCollect = (LikeCollect) adapter.getData().get(position);

            if(likeCollect.getStatus() == 4) {
                ToastUtil.showShort("该笔记已删除！");
                return;
            }

            if(likeCollect.getStatus() == 5) {
                ToastUtil.showShort("该笔记已封禁！");
                return;
            }

            mView.toDetails(likeCollect.getNoteId(), likeCollect.getNoteType());

        });

    }

    /**
     * The parameter shadows the field, so the callback below compares the requested page against
     * 1, not curPageNum.
     */
    public void getLikeList(int curPageNum) {
        addSubscribe(mHttpHelper.likeList(curPageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<LikeCollect>>>(mView, curPageNum == 1) {
                    @Override
                    public void onNext(Result<List<LikeCollect>> result) {
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                mView.stateComplete();
                                mView.showErrorMsg(result.getMessage());
                                return;
                            }
                            // The second argument is true only for page 1. The last argument is
                            // true when the page held fewer than 10 items: 7 gives true and 10
                            // gives false.
                            mView.updateData(result.getData(), curPageNum == 1, mAdapter, (result.getData().size() < 10));
                        }
                    }
                })
        );
    }


}
