/*
 * Shows a store's toys for sale in a pull-to-refresh list, with popups that sort or filter it. The
 * store's phone, address and id arrive as fragment arguments; on start the presenter loads the
 * filter options, hooks its adapter to the list and refresh layout, and requests page 1. The sort
 * and filter popups call back into setSort or setFilter, which reset parts of the stored query and
 * reload page 1 through getToyData. The presenter returns pages through updateData, and the state
 * callbacks show or hide a loading dialog and stop the refresh spinner.
 */
package com.welvaria.app.ui.store;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.SaleToyList;
import com.welvaria.app.presenter.SaleToyListPresenter;
import com.welvaria.app.ui.store.adapter.SaleToyListAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 出售玩具列表
 */

public class SaleToyListFragment extends BaseFragment<SaleToyListPresenter> {

    private String tel = "";
    private String address = "";
    /**
     * Sent with both detail navigation and cart additions; stays 0 if the fragment was created
     * without arguments.
     */
    private int storeId;

    /**
     * Query state read by getToyData; each field stays null until setFilter or setSort assigns it,
     * so the first page request sends null brand, category, sort and keyword.
     */
    private String mOnlyHasStock;
    private String mBrandId;
    private String mCategoryId;
    private String mSort;
    private String mKeyWord;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.iv_arrow_new)
    ImageView ivArrowNew;
    @BindView(R.id.iv_arrow_all)
    ImageView ivArrowAll;

    @BindView(R.id.recycle_view)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Values go into the arguments Bundle rather than fields, so Android restores them when it
     * re-creates the fragment.
     */
    public static SaleToyListFragment newInstance(String tel, String address, int storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        bundle.putString("address", address);
        bundle.putInt("storeId", storeId);
        SaleToyListFragment fragment = new SaleToyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // Without arguments, tel and address keep their empty defaults and storeId keeps 0.
        if (arguments != null) {
            this.tel = arguments.getString("tel");
            this.address = arguments.getString("address");
            storeId = arguments.getInt("storeId");
        }

        // initAdapter runs before the first getToyData, so the list and refresh layout are hooked
        // up before page 1 is requested.
        mPresenter.getToyFilter();

        // 加载 Adapter
        mPresenter.initAdapter(rv, refresh);
        getToyData(true, 1);

        // Each start writes empty strings under the keys id, has, cat and brand, so values saved
        // under those keys earlier do not carry over.
        Prefs.with(AppContext.get()).write("id", "");
        Prefs.with(AppContext.get()).write("has", "");
        Prefs.with(AppContext.get()).write("cat", "");
        Prefs.with(AppContext.get()).write("brand", "");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_sale_toy_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    public void search(String keyWord) {
        // The keyword is not stored in mKeyWord, so a later getToyData call sends the fields held
        // by the fragment instead of this search.
        mPresenter.getSaleToyList(1, true, "", "", "", keyWord);
    }

    /**
     * 根据返回结果更新 Adapter
     *
     * @param saleToyListList List
     * @param isRefresh       是否刷新 Adapter
     * @param isLastPage      是否是最后一页
     * @param adapter         SaleToyListAdapter
     */
    public void updateData(List<SaleToyList> saleToyListList, boolean isRefresh, boolean isLastPage, SaleToyListAdapter adapter) {
        // A refresh replaces the list, and a load-more appends to it. For example, isRefresh false
        // with isLastPage true appends the rows and marks the list ended, so no further page is
        // requested.
        if (isRefresh) {
            refresh.finishRefresh();
            adapter.setNewData(saleToyListList);
            // If the first page is already the last, load-more is switched off entirely.
            adapter.setEnableLoadMore(!isLastPage);
        } else {
            adapter.addData(saleToyListList);
            if (isLastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    // 去详情页
    public void toToyDetails(int skuId) {
        Bundle bundle = new Bundle();
        // skuId is sent as a String; toyType TOY_SALE marks the detail page as a sale item.
        bundle.putSerializable("skuId", skuId + "");
        bundle.putInt("storeId",storeId);
        bundle.putInt("toyType", ToyDetailsActivity.TOY_SALE);
        toNext(ToyDetailsActivity.class,bundle);
    }

    /**
     * 购买
     *
     * @param id 出售玩具商品 id
     */
    public void toBuy(int id) {
        // Always adds a quantity of 1 for this store.
        mPresenter.addCart(id, storeId,1);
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
        // refresh is null once the view bindings are cleared, so a late callback must not touch
        // it.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @OnClick({R.id.layout_filter_new, R.id.layout_filter_all})
    public void filter(View v) {
        switch (v.getId()) {
            case R.id.layout_filter_new:
                // Each branch anchors its popup on layoutFilter, turns its arrow to 180 degrees on
                // open, and turns it back to 0 when the popup is dismissed.
                SaleFilterSort sort = new SaleFilterSort(this);
                sort.showPopupWindow(layoutFilter);
                sort.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animateArrow(ivArrowNew, 180.0f, 0.0f);
                    }
                });
                animateArrow(ivArrowNew, 0.0f, 180.0f);
                break;
            case R.id.layout_filter_all:
                //全部筛选popwindow
                SaleFilterAll filter = new SaleFilterAll(this);
                filter.showPopupWindow(layoutFilter);
                filter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animateArrow(ivArrowAll, 180.0f, 0.0f);
                    }
                });
                animateArrow(ivArrowAll, 0.0f, 180.0f);
                break;
        }
    }

    /**
     * 点击筛选按钮动画
     *
     * @param view
     * @param from
     * @param to
     */
    public void animateArrow(View view, float from, float to) {
        // Pivots at the view's centre (0.5 of its own width and height).
        RotateAnimation rotate = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(300);
        // setFillAfter keeps the final angle after the 300 ms turn; clearAnimation cancels any
        // running turn so the new one starts from the given angle.
        rotate.setFillAfter(true);
        view.clearAnimation();
        view.startAnimation(rotate);
    }

    /**
     * 全部筛选点击确定后，重新请求数据
     *
     * @param onlyHasStock
     * @param brandId
     * @param categoryId
     */
    public void setFilter(String onlyHasStock, String brandId, String categoryId) {
        // Keeps mSort and clears the keyword, then reloads from page 1 so the list is replaced
        // rather than appended.
        mOnlyHasStock = onlyHasStock;
        mBrandId = brandId;
        mCategoryId = categoryId;
        mKeyWord = "";
        getToyData(true, 1);
    }

    /**
     * 排序点击请求数据方法
     *
     * @param sort
     */
    public void setSort(String sort) {
        // Clears stock, category and keyword but keeps mBrandId. For example, brand "5" with
        // category "2" becomes brand "5" with no category.
        mOnlyHasStock = "";
        mCategoryId = "";
        mKeyWord = "";
        mSort = sort;
        getToyData(true, 1);
    }

    /**
     * 获取数据
     *
     * @param isRefresh
     * @param pageNum
     */
    public void getToyData(boolean isRefresh, int pageNum) {
        // isRefresh true makes updateData replace the list; false appends the page.
        mPresenter.getSaleToyList(pageNum, isRefresh, mBrandId, mCategoryId, mSort, mKeyWord);
    }
}
