/*
 * Sets up the paged point record list for PointRecordFragment and fetches pages of records. The
 * refresh and load-more listeners send no request themselves; they call the fragment's getList
 * with a page number. getUserIntegral is the request that loads one page of records for a user and
 * passes its list, the flag and the adapter to the fragment's updateData.
 */
package com.welvaria.app.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.PointRecord;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.PointRecordFragment;
import com.welvaria.app.ui.me.adapter.PointRecordAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import javax.inject.Inject;

public class PointRecordPresenter extends BasePresenter<PointRecordFragment> {
    private PointRecordAdapter mAdapter;
    /**
     * Page counter shared by both listeners; each load-more adds one before calling getList, so a
     * refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int curPageNum = 1;

    @Inject
    public PointRecordPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * 初始化 Adapter
     *
     * @param recyclerView
     * @param refreshLayout
     */
    public void initAdapter(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // Created only on the first call and reused afterwards.
        if (mAdapter == null) {
            mAdapter = new PointRecordAdapter(null);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) recyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        // A 1 dp divider_color divider; since addItemDecoration appends, each call on the same
        // RecyclerView adds another.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.divider_color)
                .size(DensityUtil.dip2px(mView.getActivity(), 1)).build());

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh resets curPageNum to the first page and asks the fragment for it.
            curPageNum = 1;
            mView.getList(curPageNum, true);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            if (mAdapter.isLoadMoreEnable()) {
                curPageNum++;
                // Load-more passes true to getList, the same flag value as refresh.
                mView.getList(curPageNum, true);
            }
        }, recyclerView);
    }

    /**
     * isShow goes both to BaseSubscriber and to updateData; the page number is not handed back to
     * the fragment.
     */
    public void getUserIntegral(int userId,int pageNum,boolean isShow) {
        addSubscribe(mHttpHelper.getUserIntegral(userId,pageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<PointRecord>>>(mView, isShow) {
                    @Override
                    public void onNext(Result<Page<PointRecord>> result) {
                        if (result.isSuccess()) {
                            // getData() is read without a null check, so a successful result must
                            // carry a page.
                            mView.updateData(result.getData().getList(), isShow, mAdapter);
                        }
                    }
                }));
    }
}
