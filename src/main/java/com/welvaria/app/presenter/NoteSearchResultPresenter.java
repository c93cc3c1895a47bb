/*
 * Shows hot topics on a search result screen: initTopicAdapter sets up a horizontal RecyclerView
 * with a lazily created adapter, and getTopicList fetches the topics and hands the list from the
 * returned page to that adapter. getTopicList writes into the adapter field, so initTopicAdapter
 * has to be called first.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.model.HotTopic;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.home.NoteSearchResultActivity;
import com.welvaria.app.ui.home.adapter.TopicListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class NoteSearchResultPresenter extends BasePresenter<NoteSearchResultActivity> {

    @Inject
    public NoteSearchResultPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Built once in initTopicAdapter; the callback in getTopicList fills it with data.
     */
    private TopicListAdapter topicListAdapter;

    public void initTopicAdapter(RecyclerView recyclerView) {
        if (topicListAdapter == null) {
            // Starts with no data; rows only appear once getTopicList succeeds.
            topicListAdapter = new TopicListAdapter(null);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView.getActivity());
        // Horizontal orientation lays the topics out in a single sideways-scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(topicListAdapter);
        // White vertical dividers 10 dp wide act as plain gaps between the side-by-side items.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.white)
                .size(DensityUtil.dip2px(mView.getActivity(), 10)).build()
        );

        topicListAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    public void getTopicList() {
        addSubscribe(mHttpHelper.getHotTopic()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<HotTopic>>>(mView,false){
                    @Override
                    public void onNext(Result<Page<HotTopic>> result) {
                        // Only a successful result replaces the adapter's data; on failure the
                        // rows already shown stay as they were.
                        if (result.isSuccess()) {
                            topicListAdapter.setNewData(result.getData().getList());
                        }
                    }
                })
        );
    }
}
