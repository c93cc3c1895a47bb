/*
 * Shows the user's favorites as a two-column grid with pull-to-refresh and paged loading. loadData
 * reads the stored User and, if one exists, asks the presenter for one page. The presenter answers
 * through updateData, which replaces the list on page 1 and appends to it on later pages. The data
 * field is the same list the adapter was built with, so clearing and refilling it changes what the
 * adapter shows. Tapping a row opens the product detail screen, and the cart icon either adds the
 * item to the cart or removes the favorite, depending on stock.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvaria.app.R;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.CollectPresenter;
import com.welvaria.app.ui.me.adapter.CollectAdapter;
import com.welvaria.app.ui.store.StoreDetailsActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment<CollectPresenter> implements CollectPresenter.CollectView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CollectAdapter mCollectAdapter;
    private List<Toy> data = new ArrayList<>();
    /**
     * Page last requested. It starts at 1, loadData sets it, and each load-more raises it by one.
     */
    private int curPageNum = 1;

    public static CollectFragment newInstance() {
        Bundle bundle = new Bundle();
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mCollectAdapter = new CollectAdapter(data);
        mCollectAdapter.enableSwipeItem();
        // Two columns, filled top to bottom.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mCollectAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter shows this view when it has no rows; it is inflated into the list's parent.
        mCollectAdapter.setEmptyView(R.layout.view_no_note, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mCollectAdapter);
        // Adds 8dp of transparent spacing between rows, converted to pixels for the screen
        // density.
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(android.R.color.transparent).size(DensityUtil.dip2px(getContext(), 8f)).build();
        mRecyclerView.addItemDecoration(build);

        mCollectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_add_cart:
                        Toy item = (Toy) adapter.getItem(position);
                        // Stock above 0 adds the SKU to the cart. Stock of 0 or less removes the
                        // item from favorites instead.
                        if (item.getStockNum() > 0) {
                            mPresenter.addCart(item.getSkuId());
                        } else {
                            mPresenter.removeFavor(item);
                        }
                        break;
                }
            }
        });
        mCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the item's skuId and storeId so the detail screen can load that product.
                Toy item = (Toy) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("skuId", item.getSkuId());
                bundle.putInt("storeId", item.getStoreId());
                toNext(StoreDetailsActivity.class, bundle);
            }
        });
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, which makes updateData replace the
                // list.
                loadData(1);
            }
        });
        mCollectAdapter.setOnLoadMoreListener(() -> {
            // The check skips a load when load-more is off, for example after updateData received
            // isNoMore. Example: after page 2 has loaded, reaching the end makes curPageNum 3 and
            // requests page 3.
            if (mCollectAdapter.isLoadMoreEnable()) {
                curPageNum++;
                loadData(curPageNum);
            }
        }, mRecyclerView);

        loadData(1);
    }

    private void loadData(int pageNum) {
        // Keeps curPageNum in step with the requested page. After several load-mores, a refresh
        // resets it to 1, so the next load-more asks for page 2 again.
        if (curPageNum != pageNum) {
            curPageNum = pageNum;
        }

        // Without a stored User no request is sent, so no callback follows.
        User nativeUser = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());

        if (nativeUser != null) {
            mPresenter.getUserCollect(curPageNum, nativeUser.getUserId());
        }

    }

    public void updateData(List<Toy> list, int pageNum, boolean isNoMore) {
        // Page 1 means a fresh list, whether it comes from the first load or from a refresh.
        boolean noPage = pageNum == 1;

        if (noPage) {
            mSmartRefreshLayout.finishRefresh();
            // Clearing and refilling the shared list before notifying keeps the adapter's rows in
            // step with it.
            data.clear();
            data.addAll(list);
            // An empty first page skips setNewData and only notifies the adapter.
            if (data != null && data.size() > 0) {
                mCollectAdapter.setNewData(data);
            } else {
                mCollectAdapter.notifyDataSetChanged();
            }
            // If isNoMore is true on page 1, the adapter never offers a second page.
            mCollectAdapter.setEnableLoadMore(!isNoMore);
        } else {
            mCollectAdapter.addData(list);
            // loadMoreEnd marks the end of the list, while loadMoreComplete lets the next scroll
            // to the bottom fire load-more again.
            if (isNoMore) {
                mCollectAdapter.loadMoreEnd();
            } else {
                mCollectAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Removes the item from the shared list by equals, then redraws all rows.
     */
    public void removeSuccess(Toy item) {
        if (data != null) {
            data.remove(item);
        }
        mCollectAdapter.notifyDataSetChanged();
    }

    public void addCartSuccess(String msg) {
        // Falls back to a fixed message when the presenter gives none.
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "已加入购物车" : msg);
    }

    public void addCartFailure(String msg) {
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "加入购物车失败" : msg);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect;
    }
}
