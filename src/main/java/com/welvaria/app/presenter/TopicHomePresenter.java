/*
 * Presenter for the topic home screen. initAdapter sets up a vertical TopicListAdapter list with
 * dividers and a pull-to-refresh that repeats the last topic request. getNoteTopicHome fetches a
 * topic's home data and passes it to the activity through setTopicData, and followTopic sends a
 * follow request and reports the result. The topic id and type come from the last getNoteTopicHome
 * call, so refresh only reaches the right topic once that method has run; before that, both are 0.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.NoteTopicHome;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.TopicHomeActivity;
import com.welvaria.app.ui.moment.adapter.TopicListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class TopicHomePresenter extends BasePresenter<TopicHomeActivity> {

    private TopicListAdapter mAdapter;
    /**
     * Set to 1 by the refresh listener; getNoteTopicHome takes its page as a parameter and never
     * writes this field.
     */
    private int curPageNum;
    private int noteTopicId;
    private int type;

    @Inject
    public TopicHomePresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRvCommon, SmartRefreshLayout mSmartRefresh) {
        // The adapter is created once, so a second initAdapter call reuses the same adapter and
        // its data.
        if (mAdapter == null)
            mAdapter = new TopicListAdapter(null);

        mRvCommon.setLayoutManager(new LinearLayoutManager(mView));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRvCommon.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvCommon.setAdapter(mAdapter);
        mRvCommon.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView).colorResId(R.color.bg_main).size(DensityUtil.dip2px(mView, 1)).build());

        // Refresh always restarts at page 1 with the id and type stored by the last
        // getNoteTopicHome call.
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            getNoteTopicHome(noteTopicId, curPageNum, type, true);
        });
    }

    public void getNoteTopicHome(int topicId, int curPageNum, int type,
                                 boolean isRefresh) {
        // Stored so the refresh listener can repeat this request.
        this.noteTopicId = topicId;
        this.type = type;
        addSubscribe(mHttpHelper.getNoteTopicHome(topicId, curPageNum, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<NoteTopicHome>>(mView, false) {
                    @Override
                    public void onNext(Result<NoteTopicHome> homeResult) {
                        // A successful reply with null data is skipped, and the screen keeps what
                        // it already shows.
                        if (homeResult.isSuccess() && homeResult.getData() != null) {
                            mView.setTopicData(homeResult.getData());
                        }
                    }
                }));
    }

    /**
     * Only the topic id is sent. isFollow is handed back to the view unchanged on success, so the
     * caller decides which state the screen switches to.
     */
    public void followTopic(int topicId, boolean isFollow) {
        addSubscribe(mHttpHelper.followTopic(topicId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result result) {
                        if (result.isSuccess()) {
                            mView.followSuc(isFollow);
                        } else {
                            // On failure the server's message is shown as a short toast, and the
                            // follow state is left as it was.
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }));
    }
}
