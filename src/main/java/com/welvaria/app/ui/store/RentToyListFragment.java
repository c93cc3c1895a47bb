/*
 * Lists a store's toys in a two-column staggered grid with pull-to-refresh, paged loading, and
 * filter, sort and search controls. Every request goes through getToyData, which sends the current
 * filter fields and page number curNum to the presenter; answers come back through updateData and
 * the state callbacks. curNum decides whether a response replaces the list or is appended, so each
 * entry point that starts over sets it to 1 first. Row taps open toy details, and a row's child
 * button adds to cart or toggles favourite.
 */
package com.welvaria.app.ui.store;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.presenter.RentToysListPresenter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.store.adapter.ToyListAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RentToyListFragment extends BaseFragment<RentToysListPresenter> {


    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView rvList;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.iv_arrow_all)
    ImageView ivArrowAll;
    @BindView(R.id.layout_filter_all)
    FrameLayout layoutFilterAll;
    @BindView(R.id.iv_arrow_new)
    ImageView ivArrowNew;
    private ToyListAdapter mAdapter;

    /**
     * Row whose child button was last tapped; updateFavorStatus and updateCartStatus redraw this
     * row.
     */
    private int cbPosition;

    /**
     * Store whose toys are listed; taken from the arguments, 0 when none were set, and sent with
     * every request and to the details screen.
     */
    private int storeId = 0;
    private String mOnlyHasStock;
    private String mBrandId;
    private String mCategoryId;
    private String mAge;
    private String mKeyWord;
    /**
     * 1-based page number for the next request; load-more raises it and a failed load-more lowers
     * it back.
     */
    private int curNum = 1;
    private String mSort;
    private String mSizeId;
    private String mExerciseAbilityId;

    public static RentToyListFragment newInstance(int istore) {
        Bundle args = new Bundle();
        args.putInt("storeId", istore);
        RentToyListFragment fragment = new RentToyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_toy_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Read before the first request, since getToyData sends storeId.
            storeId = bundle.getInt("storeId");
        }
        //设置adapter
        initAdapter();
        //获取筛选数据
        mPresenter.getToyFilter();
        //获取列表数据
        getToyData(true);

        // Overwrites seven stored preference keys with empty values each time this fragment sets
        // up its data.
        Prefs.with(AppContext.get()).write("id", "");
        Prefs.with(AppContext.get()).write("has", "");
        Prefs.with(AppContext.get()).write("cat", "");
        Prefs.with(AppContext.get()).write("brand", "");
        Prefs.with(AppContext.get()).write("size", "");
        Prefs.with(AppContext.get()).write("age", "");
        Prefs.with(AppContext.get()).write("ea", "");

        actionSearch();
    }

    private void actionSearch() {
    }

    private void initAdapter() {
        // An existing adapter is reused with its data and only attached to the current
        // RecyclerView with a fresh layout manager.
        if (null == mAdapter) {
            mAdapter = new ToyListAdapter(null);
        }
        rvList.setAdapter(mAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is switched off while page 1 reloads; updateData turns it back on unless
            // that page was the last, and stateError turns it on after a failure.
            mAdapter.setEnableLoadMore(false);
            curNum = 1;
            getToyData(true);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request; if the request fails, stateError takes it
            // back down.
            curNum++;
            getToyData(false);
        }, rvList);

        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();

        //条目点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreDetails.ListBean info = (StoreDetails.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("skuId", info.getSkuId() + "");//产品ID
            bundle.putInt("storeId", this.storeId);// 体验店ID
            toNext(ToyDetailsActivity.class,bundle);
        });
        //条目内点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取选中position[收藏，加车]
                cbPosition = position;
                StoreDetails.ListBean info = (StoreDetails.ListBean) adapter.getData().get(position);
                // In-stock toys go to the cart; for out-of-stock ones the button toggles
                // favourite, e.g. isFav 1 sends 0 and isFav 0 sends 1.
                if (info.getStockNum() > 0) {
                    mPresenter.addCart(info.getSkuId(), storeId, info);
                } else {
                    mPresenter.doFavor(info.getSkuId() + "", info.getIsFav() == 1 ? 0 : 1, storeId, info);
                }
            }
        });
    }

    public void updateData(List<StoreDetails.ListBean> mlist, boolean isLastPage) {
        //刷新
        boolean isRefresh = curNum == 1;
        if (isRefresh) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(mlist);
            mAdapter.setEnableLoadMore(!isLastPage);
            // Only a non-null list of size 0 shows the empty view; a null list just clears the
            // rows.
            if (mlist != null && mlist.size() == 0) {
                View view = mAdapter.getEmptyView();
                view.setVisibility(View.VISIBLE);
            }
        } else {
            mAdapter.addData(mlist);
            if (isLastPage) {//上拉加载完成
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    public void reLogin() {
        toNextForResult(LoginActivity.class, 100, null);
    }

    /**
     * Replaces all six filter values, clears the keyword and reloads from page 1; the sort order
     * is kept.
     */
    public void setFilter(String mOnlyHasStock, String mBrandId, String mCategoryId, String mSizeId, String mAge,
                          String mExerciseAbilityId) {
        this.mOnlyHasStock = mOnlyHasStock;
        this.mBrandId = mBrandId;
        this.mCategoryId = mCategoryId;
        this.mSizeId = mSizeId;
        this.mAge = mAge;
        this.mExerciseAbilityId = mExerciseAbilityId;
        this.curNum = 1;
        this.mKeyWord = "";
        getToyData(true);
    }

    /**
     * Changing the sort clears the stock, category, size and exercise filters and the keyword but
     * keeps brand and age, then reloads from page 1.
     */
    public void setSort(String mSort) {
        this.mOnlyHasStock = "";
        this.mCategoryId = "";
        this.mSizeId = "";
        this.mExerciseAbilityId = "";
        this.mKeyWord = "";
        this.mSort = mSort;
        this.curNum = 1;
        getToyData(true);
    }

    /**
     * A keyword search clears the same four filters as setSort, keeps brand, age and sort, and
     * reloads from page 1.
     */
    public void search(String keyword) {
        this.mOnlyHasStock = "";
        this.mCategoryId = "";
        this.mSizeId = "";
        this.mExerciseAbilityId = "";
        this.mKeyWord = keyword;
        this.mSizeId = "";
        this.curNum = 1;
        getToyData(true);
    }

    public void getToyData(boolean isRefresh) {
        mPresenter.getToyData(storeId, mBrandId, mCategoryId, mSort, mKeyWord, mSizeId, mAge, mExerciseAbilityId,
                mOnlyHasStock, curNum, isRefresh);
    }

    public void updateFavorStatus(int isFav, StoreDetails.ListBean listBean) {
        // The row object is changed in place and the row at cbPosition is redrawn, with no search
        // for listBean in the adapter.
        listBean.setIsFav(isFav);
        mAdapter.notifyItemChanged(cbPosition);
    }

    public void updateCartStatus(StoreDetails.ListBean listBean) {
        ToastUtil.showShort("添加成功");
        listBean.setCart(1);
        mAdapter.notifyItemChanged(cbPosition);
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
        // refreshLayout is checked for null because unbinding clears it; a refresh indicator still
        // spinning is stopped here.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
        // The earlier toys are cleared; the empty view is attached under the refresh layout's parent.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) refreshLayout.getParent());
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            // After a failed pull-to-refresh load-more is switched back on, since the refresh
            // listener turned it off.
            mAdapter.setEnableLoadMore(true);
        }
        // A failed load-more undoes its page increase, e.g. page 3 fails, curNum returns to 2, and
        // the next load-more asks for 3 again.
        if (null != mAdapter && mAdapter.isLoading()) {
            curNum--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(msg);
    }

    @OnClick({R.id.layout_filter_all, R.id.layout_filter_new})
    public void filter(View view) {
        switch (view.getId()) {
            case R.id.layout_filter_new:
                // Each tap builds a new popup anchored to the filter bar and given this fragment;
                // the arrow turns to 180 degrees while the popup is open and back to 0 when it is
                // dismissed.
                final FilterSortPopWindow filterSortPopWindow = new FilterSortPopWindow(this);
                filterSortPopWindow.showPopupWindow(layoutFilter);
                filterSortPopWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animateArrow(ivArrowNew, 180, 0);
                    }
                });
                animateArrow(ivArrowNew, 0, 180);
                break;
            case R.id.layout_filter_all:
                final FilterAllPopWindow filterAllPopWindow = new FilterAllPopWindow(this);
                filterAllPopWindow.showPopupWindow(layoutFilter);
                filterAllPopWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animateArrow(ivArrowAll, 180, 0);
                    }
                });
                animateArrow(ivArrowAll, 0, 180);
                break;
        }
    }

    //旋转动画
    public void animateArrow(View view, float start, float end) {

        // Rotates about the view's centre over 300 ms; fillAfter keeps the final angle so the
        // arrow stays turned, and clearing first stops any rotation still running.
        RotateAnimation animation = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(300);
        animation.setFillAfter(true);
        // 清除动画
        view.clearAnimation();
        // 让控件执行动画
        view.startAnimation(animation);
    }
}
