/*
 * Presenter for choosing a topic. initAdapter sets up a vertical list of hot topics with dividers,
 * pull-to-refresh and paged load-more, and a tap on a topic hands it to the activity's toResult.
 * addHeadView adds a top row whose tap calls toResultNull. searchTopic fetches topics matching a
 * name and gives them to searchSuc. getSaleToyList loads one page of hot topics and forwards the
 * list with its last-page flag to updateData. addHeadView uses the adapter, so it must run after
 * initAdapter.
 */
package com.welvaria.app.presenter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.HotTopic;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.TopicListActivity;
import com.welvaria.app.ui.moment.adapter.TopicListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;
import com.welvaria.common.widget.record.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class TopicListPresenter extends BasePresenter<TopicListActivity> {

    private TopicListAdapter mAdapter;
    /**
     * Starts at 1. Only the refresh listener (reset to 1) and the load-more listener (plus one)
     * change it, so a direct getSaleToyList call leaves it unchanged.
     */
    private int curPageNum = 1;
    private View mHeaderView = null;

    @Inject
    public TopicListPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRvCommon, SmartRefreshLayout mSmartRefresh) {
        if (mAdapter == null)
            mAdapter = new TopicListAdapter(null);

        mRvCommon.setLayoutManager(new LinearLayoutManager(mView));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRvCommon.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvCommon.setAdapter(mAdapter);
        mRvCommon.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView).colorResId(R.color.bg_main).size(DensityUtil.dip2px(mView, 1)).build());

        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            curPageNum = 1;
            getSaleToyList(curPageNum, true);
        });
        // Load-more advances only while the adapter allows it. For example, with page 1 loaded,
        // reaching the end requests page 2 with isRefresh false.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                getSaleToyList(curPageNum, false);
            }
        }, mRvCommon);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotTopic topic = (HotTopic) adapter.getData().get(position);
            mView.toResult(topic);
        });
    }

    public void addHeadView() {
        // Inflated without a parent; the adapter attaches it as a header at the end of this
        // method.
        mHeaderView = LayoutInflater.from(mView).inflate(R.layout.item_create_topic, null);
        LinearLayout layout_create_topic = mHeaderView.findViewById(R.id.layout_create_topic);
        TextView tv_create_topic = mHeaderView.findViewById(R.id.tv_create_topic);
        TextView tv_title = mHeaderView.findViewById(R.id.tv_title);
        // The create-topic layout is reused here with its title hidden and the create-topic row
        // made visible.
        tv_title.setVisibility(View.GONE);
        layout_create_topic.setVisibility(View.VISIBLE);
        Drawable drawable0 = UIUtils.getResources().getDrawable(R.drawable.ic_none);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; without this the bounds would be empty and the icon would not be
        // drawn.
        drawable0.setBounds(0, 0,
                drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
        tv_create_topic.setCompoundDrawables(drawable0, null, null, null);
        // Puts a 10 dp gap, converted to pixels, between the icon and the label.
        tv_create_topic.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
        tv_create_topic.setText("不参与任何话题");
        tv_create_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.toResultNull();
            }
        });

        // Every call inflates and adds a new header, so calling this twice gives two rows.
        mAdapter.addHeaderView(mHeaderView);
    }

    public void getSaleToyList(int curPageNum, boolean isRefresh) {
        addSubscribe(mHttpHelper.getHotTopic(curPageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<HotTopic>>>(mView, isRefresh) {
                    @Override
                    public void onNext(Result<Page<HotTopic>> result) {
                        if (result.isSuccess()) {
                            // The page's last-page flag goes to the view along with the list, so
                            // the view knows whether more pages follow.
                            mView.updateData(result.getData().getList(), isRefresh, mAdapter, result.getData().isLastPage());
                        }
                    }
                }));
    }

    /**
     * The reply is a plain list rather than a page, and the query name is passed back to the view
     * with it.
     */
    public void searchTopic(String name) {
        addSubscribe(mHttpHelper.searchTopic(name)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<HotTopic>>>(mView) {
                    @Override
                    public void onNext(Result<List<HotTopic>> result) {
                        if (result.isSuccess()) {
                            mView.searchSuc(result.getData(), mAdapter, name);
                        }
                    }
                }));
    }
}
