/*
 * Shows a paged, pull-to-refresh list of messages and opens a follow-up screen when a message is
 * tapped. The presenter is asked for pages by number. The refresh listener, the load-more listener
 * and the first load in initEventAndData all write the page number to curPageNum before calling
 * it. updateData, stateError and stateComplete read curPageNum back: page 1 means the list is
 * replaced and the refresh spinner is stopped, while a higher page means rows are appended or the
 * load-more footer is updated. A tap parses the message's JSON content into a MessageBody and
 * routes on msgType.
 */
package com.welvaria.app.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.Message;
import com.welvaria.app.model.MessageBody;
import com.welvaria.app.model.Order;
import com.welvaria.app.presenter.MessagePresenter;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.adapter.MessageAdapter;
import com.welvaria.app.ui.me.OrderDetailActivity;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseBackActivity<MessagePresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction; a refresh clears and refills this same
     * list before passing it to setNewData.
     */
    private List<Message> data = new ArrayList<>();
    /**
     * Page of the latest request; 1 marks a refresh, it is raised before each load-more and
     * lowered again when that load-more fails.
     */
    private int curPageNum = 1;


    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component, which the later getMessage calls depend
        // on.
        getActivityComponent().inject(this);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("消息");
        initToolbarNav(mToolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MessageAdapter(data, MessageActivity.this);
        // The empty view is attached to the RecyclerView's parent, and the adapter shows it while
        // the list has no rows.
        mAdapter.setEmptyView(R.layout.view_no_message, ((ViewGroup) mRecyclerView.getParent()));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        //去除条目之间的横线
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).
                colorResId(android.R.color.transparent).
                size(DensityUtil.dip2px(getContext(), 8f)).
                build());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = (Message) adapter.getItem(position);
                int msgType = message.getMsgType();
                MessageBody body = null;
                // An empty content string leaves body null. The same early return also covers
                // toObject yielding null, so such a tap does nothing.
                if (StrUtil.isNotEmpty(message.getContent())) {
                    body = GsonUtil.toObject(message.getContent(), MessageBody.class);
                }
                if (body == null)
                    return;

                // Type 1 opens order detail, and type 2 opens a web page when a link is present.
                // Any other value leaves the switch without navigating.
                switch (msgType) {
                    case 1: {
                        String orderCode = body.getOrderCode();
                        if (StrUtil.isNotEmpty(orderCode)) {
                            Bundle bundle = new Bundle();
                            // The order passed under key "order" carries only its code; the detail
                            // screen gets nothing else from here.
                            Order order = new Order();
                            order.setOrderCode(orderCode);
                            bundle.putSerializable("order", order);
                            toNext(OrderDetailActivity.class, bundle);
                        }
                    }
                    break;
                    case 2: {//跳转H5
                        String h5Url = body.getCmsLinkUrl();
                        // A return here ends the handler just as the break would, so a message
                        // without a link is ignored.
                        if (StrUtil.isEmpty(h5Url))
                            return;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", message.getTitle());
                        bundle.putString("url", h5Url);
                        toNext(WebActivity.class, bundle);
                    }
                    break;
                    case 3: {
                        StrUtil.isNotEmpty(body.getSkuId());
                    }
                    break;
                }

            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes updateData treat the answer as a refresh and replace the
                // list instead of appending.
                curPageNum = 1;
                mPresenter.getMessage(curPageNum);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is disabled by updateData once a refresh reports the end. For example,
                // after page 1 arrives with isEnd false, scrolling raises curPageNum to 2 and
                // requests page 2.
                if (mAdapter.isLoadMoreEnable()) {
                    curPageNum++;
                    mPresenter.getMessage(curPageNum);
                }
            }
        }, mRecyclerView);

        // First load at start-up goes through the same page-1 path as a pull-to-refresh.
        curPageNum = 1;
        mPresenter.getMessage(curPageNum);

    }

    /**
     * Applies one page of results, judging by curPageNum which request it answers. The page-1
     * branch resets the list and the load-more switch. Later pages append, then close the footer
     * with either "end" or "complete" depending on isEnd.
     */
    public void updateData(List<Message> resultList, boolean isEnd) {
        boolean isRefresh = (curPageNum == 1);
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            data.clear();
            data.addAll(resultList);
            // setNewData gets the same list the adapter already holds, so data and the adapter's
            // rows stay one object.
            mAdapter.setNewData(data);
            // If the first page is already the last, load-more is turned off so no page 2 is
            // requested.
            mAdapter.setEnableLoadMore(!isEnd);
        } else {
            mAdapter.addData(resultList);
            if (isEnd) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }


    public void toToyDetails(String skuId, int storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("skuId", skuId);
        bundle.putInt("storeId", storeId);
        toNext(ToyDetailsActivity.class, bundle);
    }

    @Override
    public void stateError() {
        super.stateError();
        // A failed refresh only stops the spinner. A failed load-more steps the page back: if page
        // 3 fails, curPageNum returns to 2, so the next load-more asks for page 3 again while
        // loadMoreFail shows the footer's failed state.
        if (curPageNum == 1 && mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        } else if (curPageNum > 1) {
            curPageNum--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        // Only the refresh spinner is stopped here; the load-more footer state is set by
        // updateData.
        if (curPageNum == 1 && mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }
}
