/*
 * Presenter for a topic's hot notes tab, shown as a two-column staggered grid of FindAdapter
 * cards. initAdapter wires pull-to-refresh, paged load-more, card clicks that open details, and
 * child clicks that toggle a like. getNoteTopicHome fetches one page and gives its note list to
 * the fragment's updateData. noteLike updates a single card after the server accepts the like.
 * Topic id, type and page are remembered from the last fetch so both listeners can repeat it, so
 * the fragment must call getNoteTopicHome first.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentItem;
import com.welvaria.app.model.NoteTopicHome;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.adapter.FindAdapter;
import com.welvaria.app.ui.moment.TopicHotFragment;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class TopicHotPresenter extends BasePresenter<TopicHotFragment> {

    private FindAdapter mAdapter;
    private int curPageNum;
    private int noteTopicId;
    private int type;

    @Inject
    public TopicHotPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRvCommon, SmartRefreshLayout mSmartRefresh) {
        if (mAdapter == null)
            mAdapter = new FindAdapter(null);

        mRvCommon.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) mRvCommon.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRvCommon.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvCommon.setAdapter(mAdapter);

        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            getNoteTopicHome(noteTopicId, curPageNum, type, true);
        });
        // The page only advances while the adapter allows load-more. For example, after page 1 the
        // next scroll to the end requests page 2 with isRefresh false.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getNoteTopicHome(noteTopicId, curPageNum, type, false);
            }
        }, mRvCommon);

        // Any child click on a card is treated as a like toggle for that position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MomentItem item = (MomentItem) adapter.getData().get(position);
            noteLike(adapter.getData(), position);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MomentItem item = (MomentItem) adapter.getData().get(position);
            mView.toDetails(item);
        });
    }

    public void getNoteTopicHome(int topicId, int curPageNum, int type,
                                 boolean isRefresh) {
        this.noteTopicId = topicId;
        this.type = type;
        // Stored so load-more counts on from the page actually requested, including a page given
        // by a direct call.
        this.curPageNum = curPageNum;
        addSubscribe(mHttpHelper.getNoteTopicHome(topicId, curPageNum, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<NoteTopicHome>>(mView, isRefresh) {
                    @Override
                    public void onNext(Result<NoteTopicHome> homeResult) {
                        if (homeResult.isSuccess()) {
                            // A successful reply with no data ends the loading state through
                            // stateComplete and does not touch the list.
                            if (homeResult.getData() == null) {
                                mView.stateComplete();
                            } else {
                                mView.updateData(homeResult.getData().getHomeNoteVos(), isRefresh, mAdapter);
                            }
                        }
                    }
                }));
    }

    public void noteLike(List<MomentItem> data, int position) {
        // The item is captured before the request, so the reply updates this same object even if
        // positions shift in the meantime.
        MomentItem item = data.get(position);
        int id = item.getId();
        addSubscribe(mHttpHelper.noteLike(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            // The local state flips only after the server succeeds. For example,
                            // an unliked item with 5 likes becomes liked with 6, and a second
                            // success returns it to unliked with 5.
                            item.setLike(!item.isLike());
                            if (item.isLike())
                                item.setLikeNum(item.getLikeNum() + 1);
                            else
                                item.setLikeNum(item.getLikeNum() - 1);
                            // The position is looked up again because the adapter's list may have
                            // been replaced while the request was pending. If the item is gone,
                            // indexOf gives -1 and nothing is redrawn.
                            int index = mAdapter.getData().indexOf(item);
                            if (index >= 0)
                                mAdapter.notifyItemChanged(index);
                        }
                    }
                }));
    }
}
