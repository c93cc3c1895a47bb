/*
 * Drives the fragment's rent list of MomentRent rows. initAdapter wires a RecyclerView and a
 * pull-to-refresh layout to one RentListAdapter. The adapter's refresh and load-more listeners
 * both call getRentList, which fetches one page through HttpHelper and hands the rows, the refresh
 * flag, the adapter and the last-page flag to the fragment's updateRentData. rentCurPageNum is
 * shared by the listeners and the request and holds the page last asked for. initAdapter must run
 * before addHeadView, because the header goes onto the adapter it creates; tapping a row or the
 * header reports the choice back through toResult or toResultNull.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.MomentRent;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.RentFragment;
import com.welvaria.app.ui.moment.adapter.RentListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;
import com.welvaria.common.widget.record.utils.UIUtils;

import javax.inject.Inject;

public class RentPresenter extends BasePresenter<RentFragment> {

    /**
     * Header inflated by addHeadView; it stays null until that method runs.
     */
    private View mHeaderView = null;
    private RentListAdapter rentListAdapter;  //租圈列表
    /**
     * Page most recently requested: 0 before any request, set to 1 on refresh, raised by
     * load-more, overwritten by getRentList and stepped back when a load-more fails.
     */
    private int rentCurPageNum;

    @Inject
    public RentPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView rv, SmartRefreshLayout smartRefreshLayout) {
        // The adapter is created only once and then reused, so a second initAdapter call keeps the
        // rows and header already loaded.
        if (rentListAdapter == null) {
            rentListAdapter = new RentListAdapter(null);
        }
        rv.setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        // The empty view is attached to the RecyclerView's parent, so rv must already sit inside a
        // ViewGroup.
        rentListAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) rv.getParent());
        rentListAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv.setAdapter(rentListAdapter);
        // Draws a 1dp divider in the bg_main colour between rows.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView.getActivity())
                .colorResId(R.color.bg_main).size(DensityUtil.dip2px(mView.getActivity(), 1))
                .build());
        smartRefreshLayout.setOnRefreshListener(refresh -> {
            rentCurPageNum = 1;
            // A refresh always restarts at page 1 and sends an empty search key.
            getRentList(true, rentCurPageNum, "");

        });

        rentListAdapter.setOnLoadMoreListener(() -> {
            // The page only advances while the adapter still allows loading more; for example,
            // after page 2 has loaded, the next load-more asks for page 3.
            if (rentListAdapter.isLoadMoreEnable()) {
                rentCurPageNum++;
                getRentList(false, rentCurPageNum, "");
            }
        }, rv);


        //回调
        rentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's data list; the row is cast to MomentRent, and its
                // product name and SKU id are passed back to the fragment.
                MomentRent moment = (MomentRent) adapter.getData().get(position);
                mView.toResult(moment.getProductName(), moment.getSkuId());
            }
        });
    }


    public void addHeadView() {
        // Inflated with a null parent, so the layout params on the XML root are not applied to the
        // header.
        mHeaderView = LayoutInflater.from(mView.getActivity()).inflate(R.layout.item_create_topic, null);

        LinearLayout layoutCreateTopic = mHeaderView.findViewById(R.id.layout_create_topic);
        TextView tvCreateTopic = mHeaderView.findViewById(R.id.tv_create_topic);
        TextView tvTitle = mHeaderView.findViewById(R.id.tv_title);
        // Hides the layout's title and shows the create-topic row, which turns this layout into a
        // "no product" option.
        tvTitle.setVisibility(View.GONE);
        layoutCreateTopic.setVisibility(View.VISIBLE);
        // 左侧图标
        Drawable d = UIUtils.getResources().getDrawable(R.drawable.ic_none);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum width and height.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tvCreateTopic.setCompoundDrawables(d, null, null, null);
        tvCreateTopic.setCompoundDrawablePadding(ConvertUtils.dp2px(10));

        tvCreateTopic.setText("不选择商品");
        tvCreateTopic.setPadding(ConvertUtils.dp2px(10),
                ConvertUtils.dp2px(10),
                ConvertUtils.dp2px(10),
                ConvertUtils.dp2px(10));
        tvCreateTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the header reports that no product was selected.
                mView.toResultNull();
            }
        });

        // initAdapter must have run first; otherwise rentListAdapter is still null here.
        rentListAdapter.addHeaderView(mHeaderView);


    }

    //获取租圈列表
    public void getRentList(boolean isRefresh, int curPageNum, String searchKey) {
        // Stores the requested page, so direct callers and the listeners share one counter.
        rentCurPageNum = curPageNum;

        addSubscribe(mHttpHelper.getMomentRent(searchKey, curPageNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<Page<MomentRent>>>(mView, isRefresh) {
                    @Override
                    public void onNext(Result<Page<MomentRent>> result) {

                        // A result that is not successful is dropped here and leaves the list as
                        // it was.
                        if (result.isSuccess()) {
                            mView.updateRentData(result.getData().getList(), isRefresh, rentListAdapter, result.getData().isLastPage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps the counter back so that a retry asks for the same page.
                        if (!isRefresh && rentCurPageNum == curPageNum) {
                            // Example: page 3 fails while the counter still reads 3, so it drops
                            // to 2 and the next load-more goes back to 3. If a refresh or a newer
                            // request has already moved the counter, it is left unchanged.
                            rentCurPageNum = curPageNum - 1;
                        }
                        // BaseSubscriber's own error handling still runs after the counter has
                        // been adjusted.
                        super.onError(e);
                    }
                })
        );
    }


}
