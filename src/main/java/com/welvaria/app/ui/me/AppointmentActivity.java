/*
 * Shows a paged list of Toy appointments that the adapter draws straight from the field data, so
 * every change to data is followed by notifyDataSetChanged. Pages are requested through loadData,
 * which records the page in curPageNum. Results come back through updateData, which replaces the
 * list for page 1 and appends otherwise, switching SmartRefreshLayout's load-more on or off.
 * Tapping a row opens the store details and the detail button opens AppointmentDetailActivity. The
 * cancel button stores the row position, shows a CancelDialog, and on confirm asks the presenter
 * to cancel; removeSuccess then drops that Toy.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.AppointmentPresenter;
import com.welvaria.app.ui.me.adapter.AppointmentAdapter;
import com.welvaria.app.ui.store.StoreDetailsActivity;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CancelDialog;
import com.welvaria.common.widget.IDialogClick;

import java.util.ArrayList;
import java.util.List;

public class AppointmentActivity extends BaseBackActivity<AppointmentPresenter> {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mTitle;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    private AppointmentAdapter mAdapter;

    private List<Toy> data = new ArrayList<>();
    /**
     * Page last requested; starts at 1, goes back to 1 on pull-to-refresh through loadData(1), and
     * goes up by one on each load-more.
     */
    private int curPageNum = 1; //当前页
    /**
     * Row whose cancel button was last tapped; read when the dialog is confirmed to pick the skuId
     * and storeId to cancel.
     */
    private int nowPosition;  // 删除的时候使用
    private CancelDialog mCancelDialog;
    private IDialogClick iDialogClick;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // view
        mTitle.setText("到货提醒");
        initToolbarNav(mToolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AppointmentAdapter(data);
        // The adapter shows this layout in place of rows while data is empty, attached to the
        // RecyclerView's parent.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        // A transparent divider sized by dip2px(8), so it only adds space between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent).size(DensityUtil.dip2px(getContext(),8)).build());
        // 单击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toy toy = (Toy) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The whole Toy goes in under "toy", and its skuId and storeId are also put in as
                // separate extras.
                bundle.putSerializable("toy", toy);
                bundle.putString("skuId", toy.getSkuId());
                bundle.putInt("storeId", toy.getStoreId());
                toNext(StoreDetailsActivity.class, bundle);
            }
        });
        // 子类 item 事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rent_detail_btn) {
                    // 查看详情
                    Toy toy = (Toy) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("toy",toy);
                    toNext(AppointmentDetailActivity.class, bundle);
                }else if (view.getId() == R.id.rent_cancel_btn) {
                    // 取消预约
                    nowPosition = position;
                    // The dialog is built on the first cancel tap and then reused. By then
                    // iDialogClick has been assigned further down in this method, so the dialog
                    // gets the real callback rather than null.
                    if (mCancelDialog == null)
                        mCancelDialog = new CancelDialog(AppointmentActivity.this, "", "确定取消预约吗?", iDialogClick);
                    mCancelDialog.show();
                }
            }
        });
        // 删除对话框接口,当用户点击"确定",执行删除
        iDialogClick = new IDialogClick() {
            @Override
            public void confirmClickCallback() {
                // Uses nowPosition from the last cancel tap; the row itself is removed only later,
                // in removeSuccess.
                mPresenter.cancelProductAppointment(data.get(nowPosition).getSkuId(), data.get(nowPosition).getStoreId());
            }
            @Override
            public void cancelClickCallBack() {}
        };

        // 加载 获取网络数据
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(1);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1, a pull-up sets curPageNum to 2 and requests page 2.
                curPageNum += 1;
                loadData(curPageNum);
            }
        });
        // 页面加载完毕，向网络请求一次列表数据
        loadData(1);
    }

    /**
     * Clearing data and notifying lets the adapter show its empty view.
     */
    public void setEmptyView() {
        data.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 向服务器请求列表数据
     *
     * @param pageNum
     *            请求第几页（第一页的索引值是1，第二页是2，后面依次类推·····）
     */
    public void loadData(int pageNum) {
        // Ends with curPageNum equal to pageNum, so later load-more counts on from the page just
        // requested.
        if (curPageNum != pageNum)
            curPageNum = pageNum;
        mPresenter.getProductAppointment(curPageNum);
    }

    public void updateData(List<Toy> data, int pageNum, boolean isLastPage) {
        // Page 1 replaces the list. If isLastPage is true, load-more is turned off; otherwise it
        // is turned on and any no-more-data state left from an earlier last page is cleared.
        if (pageNum == 1) {
            this.data.clear();
            mSmartRefreshLayout.finishRefresh();
            if (isLastPage) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
                mSmartRefreshLayout.setNoMoreData(false);
            }
        } else {
            // Later pages are appended; reaching the last page turns load-more off until a refresh
            // of page 1 turns it on again.
            if (isLastPage) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
            mSmartRefreshLayout.finishLoadMore();
        }
        // Appends to the list the adapter holds; the parameter named data shadows the field, hence
        // this.data.
        this.data.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    // 取消预约成功 删除 adapter 中数据
    public void removeSuccess(Toy toy) {
        // List.remove(Object) drops the first element equal to toy by Toy.equals. If none matches,
        // nothing is removed, but the adapter is still refreshed.
        if (data != null)
            data.remove(toy);
        mAdapter.notifyDataSetChanged();
    }

    // 加入购物车成功
    public void addCartSuccess(String msg) {
        // Shows the message passed in, or the default text when StrUtil.isEmpty finds it empty;
        // addCartFailure does the same with its own default.
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "已加入购物车" : msg);
    }

    // 加入购物车 失败
    public void addCartFailure(String msg) {
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "加入购物车失败" : msg);
    }
}
