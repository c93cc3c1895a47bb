/*
 * Shows a paged two-column grid of toys that the user narrows with four dropdown panels, a search
 * field and a reset button. The panels are age, brand, sort, and a combined panel for stock,
 * category, size and exercise ability. Every choice follows the same path: the chosen id goes into
 * one of the query fields, curPageNum returns to 1, and getToyData sends all fields to mPresenter.
 * The dropdowns are built from a FilterData object read from local storage the first time each one
 * is opened, and they share one mask view. Preset keywords or filters can also arrive through the
 * fragment arguments ("type" 101 or 103) or as activity results; afterwards the type is set back
 * to -1 so they are applied only once.
 */
package com.welvaria.app.ui.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.AbilityFilter;
import com.welvaria.app.model.AgeFilter;
import com.welvaria.app.model.BrandFilter;
import com.welvaria.app.model.CategoryFilter;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.More;
import com.welvaria.app.model.SectionFilter;
import com.welvaria.app.model.SizeFilter;
import com.welvaria.app.model.SortFilter;
import com.welvaria.app.model.StockFilter;
import com.welvaria.app.model.Toy;
import com.welvaria.app.presenter.CategoryPresenter;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.category.adapter.AgeFilterAdapter;
import com.welvaria.app.ui.category.adapter.AllFilterAdapter;
import com.welvaria.app.ui.category.adapter.BrandFilterAdapter;
import com.welvaria.app.ui.category.adapter.CategoryAdapter;
import com.welvaria.app.ui.category.adapter.SortFilterAdapter;
import com.welvaria.app.ui.home.SearchActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.thirdlib.divider.DividerItemDecoration;
import com.welvaria.common.thirdlib.divider.DividerItemDecoration2;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing in this class calls the public updateData, searchFailure, addCartSuccess or
 * addCartFailure methods itself. They are the entry points for the results of the list and cart
 * requests sent through mPresenter.
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter> {

    /**
     * ButterKnife fills these fields from the layout ids. The four *_filter_tv labels also carry
     * view tags (filter_position, filter_id), and the dropdown click handlers use them to find the
     * row that was selected before.
     */
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_btn)
    Button mResetBtn;
    @BindView(R.id.toolbar_search)
    TextView mSearch;
    @BindView(R.id.age_filter_tv)
    TextView mAgeText;
    @BindView(R.id.brand_filter_tv)
    TextView mBrandText;
    @BindView(R.id.sort_filter_tv)
    TextView mSortText;
    @BindView(R.id.all_filter_tv)
    TextView mAllText;
    /**
     * These arrow views are rotated by animateArrow: to -180 degrees when their dropdown opens and
     * back to 0 when it closes.
     */
    @BindView(R.id.age_arrow_iv)
    View mAgeArrow;
    @BindView(R.id.brand_arrow_iv)
    View mBrandArrow;
    @BindView(R.id.sort_arrow_iv)
    View mSortArrow;
    @BindView(R.id.all_arrow_iv)
    View mAllArrow;
    /**
     * The age, brand and sort lists are shown and hidden directly. The combined filter list sits
     * inside mAllFilterContainer, and the container is what gets shown or hidden.
     */
    @BindView(R.id.age_filter_view)
    RecyclerView mAgeFilter;
    @BindView(R.id.brand_filter_view)
    RecyclerView mBrandFilter;
    @BindView(R.id.sort_filter_view)
    RecyclerView mSortFilter;
    @BindView(R.id.all_filter_view)
    RecyclerView mAllFilter;
    @BindView(R.id.all_filter_container)
    View mAllFilterContainer;
    /**
     * One mask serves all dropdowns: it becomes visible with whichever dropdown opens, and tapping
     * it closes the open one.
     */
    @BindView(R.id.mask_view)
    View maskView;
    /**
     * These two buttons belong to the combined filter panel. They are separate from the toolbar's
     * mResetBtn.
     */
    @BindView(R.id.reset_btn)
    Button resetBtn;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Rows of the age and brand dropdowns, including a synthetic "all" row inserted at index 0.
     * They stay null until the dropdown is first opened.
     */
    private List<AgeFilter> mAgeData;
    private List<BrandFilter> mBrandData;
    /**
     * Rows of the sort dropdown, taken as stored without a synthetic row, so list index and
     * adapter position are the same.
     */
    private List<SortFilter> mSortData;
    /**
     * Query parameters sent by getToyData; null means that filter is not applied. The toolbar
     * reset sets mKeyword to an empty string rather than null.
     */
    private String mAgeId;
    private String mBrandId;
    private String mCategoryId;
    private String mSortId;
    private String mKeyword;
    private String mSizeId;
    private String mExerciseAbilityId;
    /**
     * Holds the stock row's id "1" while the "only in stock" toggle is on, otherwise null.
     */
    private String mOnlyHasStock;
    /**
     * Backing list handed to the adapter. updateData clears and refills it on every page-1 load.
     */
    private List<Toy> data = new ArrayList<>();
    private CategoryAdapter mCategoryAdapter;
    /**
     * One-based page number. Load-more increments it, every filter change resets it to 1, and
     * searchFailure steps it back when a later page fails.
     */
    private int curPageNum = 1;

    /**
     * Creates the fragment with an empty argument Bundle, so getArguments() is non-null and its
     * "type" can later be written back to -1.
     */
    public static CategoryFragment newInstance() {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_category;
    }

    /**
     * Injects the presenter through the base class's fragment component. This must run before any
     * mPresenter call in initEventAndData.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Wires all listeners and asks the presenter for filter data. It then loads the first page or
     * applies the preset named by the arguments' "type".
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // When a dropdown is open, the tap only closes it. Otherwise it opens SearchActivity with
        // request code 101, handled in onActivityResult.
        mSearch.setOnClickListener(view -> {
            if (isHiddenFilter()) return;
            toNextForResult(SearchActivity.class, 101, null);
        });
        // Clears every query field, including stock and keyword, and puts each loaded dropdown
        // back on its first row. It then rebuilds the combined panel and reloads page 1.
        mResetBtn.setOnClickListener(view -> {
            mAgeId          = null;
            mBrandId        = null;
            mCategoryId     = null;
            mSortId         = null;
            mKeyword        = "";
            mSizeId         = null;
            mExerciseAbilityId = null;
            mOnlyHasStock   = null;
            mSearch.setText("");
            // All rows are unmarked, row 0 is marked, and the label's position tag is set to 0 so
            // the next dropdown click unmarks row 0. A dropdown that was never opened only gets
            // its default label text.
            if (mAgeData != null && mAgeData.size() > 0) {
                for (AgeFilter ageFilter : mAgeData) {
                    ageFilter.setChoosed(false);
                }
                mAgeData.get(0).setChoosed(true);
                mAgeText.setTag(R.id.filter_position, 0);
                if (mAgeFilter.getAdapter() != null) {
                    mAgeFilter.getAdapter().notifyDataSetChanged();
                }
                mAgeText.setText(mAgeData.get(0).getApplyAgeContent());
            } else {
                mAgeText.setText("全部年龄");
            }
            if (mBrandData != null && mBrandData.size() > 0) {
                for (BrandFilter brandFilter : mBrandData) {
                    brandFilter.setChoosed(false);
                }
                mBrandData.get(0).setChoosed(true);
                mBrandText.setTag(R.id.filter_position, 0);
                if (mBrandFilter.getAdapter() != null) {
                    mBrandFilter.getAdapter().notifyDataSetChanged();
                }
                mBrandText.setText(mBrandData.get(0).getName());
            } else {
                mBrandText.setText("全部品牌");
            }
            if (mSortData != null && mSortData.size() > 0) {
                for (SortFilter sortFilter : mSortData) {
                    sortFilter.setChoosed(false);
                }
                mSortData.get(0).setChoosed(true);
                mSortText.setTag(R.id.filter_position, 0);
                if (mSortFilter.getAdapter() != null) {
                    mSortFilter.getAdapter().notifyDataSetChanged();
                }
                mSortText.setText(mSortData.get(0).getName());
            } else {
                mSortText.setText("综合排序");
            }
            // Rebuilding after the fields are cleared leaves every check in the combined panel
            // off.
            initAllFilter();
            curPageNum = 1;
            getToyData(true);
        });
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // around to fill column gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mCategoryAdapter = new CategoryAdapter(data);
        mRecyclerView.setAdapter(mCategoryAdapter);
        // The empty view is placed in the RecyclerView's parent and hidden at once, so it does not
        // appear before the first result. updateData shows it when a page-1 load returns no rows.
        mCategoryAdapter.setEmptyView(R.layout.view_no_toy, (ViewGroup) mRecyclerView.getParent());
        mCategoryAdapter.getEmptyView().setVisibility(View.GONE);
        mCategoryAdapter.openLoadAnimation();
        mCategoryAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Glide image requests are paused while the grid is dragged or flinging and resumed once
        // it is idle. Exceptions from Glide are printed and swallowed so scrolling carries on.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        Glide.with(getFragment()).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Glide.with(getFragment()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Colour 0 is fully transparent, so this only adds a 6dp gap both horizontally and
        // vertically between cards.
        mRecyclerView.addItemDecoration(DividerItemDecoration.builder()
                .color(0)
                .width(DensityUtil.dip2px(getContext(), 6))
                .height(DensityUtil.dip2px(getContext(), 6))
                .build());
        mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Only the add-to-cart button inside a card reacts; other child clicks are ignored.
        mCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.add_cart_btn) {
                // A missing or false "Login" preference sends the user to LoginActivity (request
                // 100) instead of adding to the cart.
                if (!Prefs.with(getContext()).readBoolean("Login")) {
                    reLogin();
                } else {
                    Toy toy = (Toy)adapter.getItem(position);
                    int stockNum = toy.getStockNum();
                    String skuId = toy.getSkuId();
                    // Items with no stock or no SKU id return silently: no request and no message.
                    if (stockNum <= 0 || StrUtil.isEmpty(skuId)) {
                        return;
                    }
                    mPresenter.addCart(skuId);
                }
            }
        });
        // Pull-to-refresh reloads page 1 after a 300 ms delay.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is turned off during the refresh, so reaching the bottom cannot start a
            // later-page request while page 1 reloads. updateData turns it back on according to
            // noMore.
            mCategoryAdapter.setEnableLoadMore(false);
            refreshLayout.getLayout().postDelayed(() -> {
                curPageNum = 1;
                getToyData(true);
            }, 300);
        });
        // The page number is increased before the request. If the request fails, searchFailure
        // decreases it again, so the retry asks for the same page.
        mCategoryAdapter.setOnLoadMoreListener(() -> {
            curPageNum ++;
            getToyData(false);
        }, mRecyclerView);
        mCategoryAdapter.disableLoadMoreIfNotFullPage();
        // Clears only category, size and ability, then rebuilds the panel. The stock toggle is
        // left as is, and no request is made until the confirm button is tapped.
        resetBtn.setOnClickListener(view -> {
            mCategoryId = null;
            mSizeId = null;
            mExerciseAbilityId = null;
            initAllFilter();
        });
        // Taps in the panel have already written their ids to the fields. Confirming closes the
        // panel and queries from page 1 with those ids.
        sureBtn.setOnClickListener(view -> {
            hiddenAllFilter();
            curPageNum = 1;
            getToyData(true);
        });
        // Requests filter data here; the dropdowns read it from storage only when first opened.
        mPresenter.getToyFilter();
        Bundle bundle = getArguments();
        int type = -1;
        if (bundle != null) {
            type = bundle.getInt("type", -1);
        }
        // 101 carries a "keyword" string and 103 a serialized More preset. Any other value,
        // including missing arguments, loads unfiltered page 1.
        if (type == 101) {
            getToyByKeyword(bundle);
        } else if (type == 103) {
            getMoreData(bundle);
        } else {
            curPageNum = 1;
            getToyData(true);
        }
    }

    /**
     * Runs each time the fragment becomes visible. It returns while the base class's isLazyInited
     * flag is false, leaving the first pass to initEventAndData. Because the handlers set "type"
     * to -1, showing the fragment again without new arguments does nothing.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        if (!isLazyInited) {
            return;
        }
        int type = bundle.getInt("type", -1);
        if (type == 101) {
            getToyByKeyword(bundle);
        } else if (type == 103) {
            getMoreData(bundle);
        }
    }

    /**
     * Closes any open dropdown when the fragment is hidden, so it is not still open when the
     * fragment returns.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isHiddenFilter();
    }

    /**
     * Sends every query field plus the page number. updateData treats showLoading as
     * replace-versus-append: page-1 loads here pass true and load-more passes false.
     */
    public void getToyData(boolean showLoading) {
        mPresenter.getToyData(mAgeId, mBrandId, mCategoryId, mSortId, mKeyword, mSizeId, mExerciseAbilityId, mOnlyHasStock,
                curPageNum, showLoading);
    }

    /**
     * Applies a search keyword from arguments or a SearchActivity result. Age, brand, category,
     * sort, size and ability are all cleared; the stock toggle is kept.
     */
    public void getToyByKeyword(Bundle bundle) {
        if (bundle == null) return;
        String keyword = bundle.getString("keyword");
        mAgeId = null;
        mBrandId = null;
        mCategoryId = null;
        mSortId = null;
        mKeyword = keyword;
        mSizeId = null;
        mExerciseAbilityId = null;
        mSearch.setText(keyword);
        // Only the labels go back to row 0's text. The rows' chosen flags and position tags keep
        // their earlier values.
        if (mAgeData != null && mAgeData.size() > 0) {
            mAgeText.setText(mAgeData.get(0).getApplyAgeContent());
        }
        if (mBrandData != null && mBrandData.size() > 0) {
            mBrandText.setText(mBrandData.get(0).getName());
        }
        if (mSortData != null && mSortData.size() > 0) {
            mSortText.setText(mSortData.get(0).getName());
        }
        curPageNum = 1;
        getToyData(true);
        initAllFilter();
        // Writing -1 marks the request as used, so onSupportVisible does not apply it again. For
        // an Intent-extras bundle this write has no later effect.
        bundle.putInt("type", -1);
    }

    /**
     * Applies a More preset from the "more" extra. A null More leaves everything unchanged and
     * sends no request.
     */
    public void getMoreData(Bundle bundle) {
        More more = (More)bundle.getSerializable("more");
        if (more == null) return;
        SortFilter ageFilter = more.getAge();
        SortFilter brandFilter = more.getBrand();
        SortFilter sortFilter = more.getSort();
        SortFilter categoryFilter = more.getCategory();
        SortFilter sizeFilter = more.getSize();
        String keyword = more.getKeyword();
        // Age, brand and sort each either take the preset's id, plus its name as the label when
        // the name is non-empty, or are cleared back to the default label.
        if (ageFilter != null) {
            mAgeId = ageFilter.getId();
            if (StrUtil.isNotEmpty(ageFilter.getName())) {
                mAgeText.setText(ageFilter.getName());
            }
        } else {
            mAgeText.setText("全部年龄");
            mAgeId = null;
        }
        if (brandFilter != null) {
            mBrandId = brandFilter.getId();
            if (StrUtil.isNotEmpty(brandFilter.getName())) {
                mBrandText.setText(brandFilter.getName());
            }
        } else {
            mBrandText.setText("全部品牌");
            mBrandId = null;
        }
        if (sortFilter != null) {
            mSortId = sortFilter.getId();
            if (StrUtil.isNotEmpty(sortFilter.getName())) {
                mSortText.setText(sortFilter.getName());
            }
        } else {
            mSortId = null;
            mSortText.setText("综合排序");
        }
        // Category and size are only overwritten when the preset has them; otherwise their
        // previous ids stay in the query.
        if (categoryFilter != null) {
            mCategoryId = categoryFilter.getId();
        }
        if (sizeFilter != null) {
            mSizeId = sizeFilter.getId();
        }
        if (StrUtil.isNotEmpty(keyword)) {
            mKeyword = keyword;
            mSearch.setText(more.getKeyword());
        } else {
            mKeyword = "";
            mSearch.setText("");
        }
        curPageNum = 1;
        getToyData(true);
        initAllFilter();
        bundle.putInt("type", -1);
    }

    /**
     * Saves the page number and the filter ids and keyword so a recreated fragment queries with
     * the same filters.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curPageNum", curPageNum);
        outState.putString("ageId", mAgeId);
        outState.putString("brandId", mBrandId);
        outState.putString("sortId", mSortId);
        outState.putString("categoryId", mCategoryId);
        outState.putString("sizeId", mSizeId);
        outState.putString("exerciseAbilityId", mExerciseAbilityId);
        outState.putString("keyword", mKeyword);
    }

    /**
     * Reads the saved values back; the page falls back to 1 when the key is absent.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            curPageNum  = savedInstanceState.getInt("curPageNum", 1);
            mAgeId      = savedInstanceState.getString("ageId");
            mBrandId    = savedInstanceState.getString("brandId");
            mSortId     = savedInstanceState.getString("sortId");
            mCategoryId = savedInstanceState.getString("categoryId");
            mSizeId     = savedInstanceState.getString("sizeId");
            mExerciseAbilityId = savedInstanceState.getString("exerciseAbilityId");
            mKeyword    = savedInstanceState.getString("keyword");
        }
    }

    /**
     * Closes the loading dialog that stateLoading opened, as well as doing the base error
     * handling.
     */
    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    /**
     * Only closes the loading dialog.
     */
    @Override
    public void stateComplete() {
        dismissDialog();
    }

    /**
     * With showLoading true, the result replaces the list and ends the refresh; with false, it is
     * appended and the load-more footer is finished.
     */
    public void updateData(List<Toy> list, boolean showLoading, boolean noMore) {
        if (showLoading) {
            mSmartRefreshLayout.finishRefresh();
            data.clear();
            data.addAll(list);
            mCategoryAdapter.setNewData(data);
            // noMore true disables load-more at once, so a single short page never triggers a
            // page-2 request.
            mCategoryAdapter.setEnableLoadMore(!noMore);
            // The empty view is only made visible here, when a page-1 load returns zero rows.
            if (data != null && data.size() == 0) {
                mCategoryAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else {
            mCategoryAdapter.addData(list);
            // loadMoreEnd shows the footer's end state; loadMoreComplete lets the next scroll to
            // the bottom load again.
            if (noMore) {
                mCategoryAdapter.loadMoreEnd();
            } else {
                mCategoryAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Ends the refresh as failed. When a later page fails the page goes back one and the footer
     * shows a failure: page 3 failing leaves curPageNum at 2, so the next load-more asks for 3
     * again. A failed page 1 only shows the message, or the fixed fallback text when the message
     * is empty.
     */
    public void searchFailure(String msg) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
        }
        if (curPageNum > 1) {
            curPageNum--;
            mCategoryAdapter.loadMoreFail();
        }
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "查询失败" : msg);
    }

    /**
     * Shows the message or its fallback text, then calls addBadgeAt(3, 1, true) on the host
     * activity. That cast throws ClassCastException unless the host is a MainActivity.
     */
    public void addCartSuccess(String msg) {
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "添加购物车成功" : msg);
        ((MainActivity)getActivity()).addBadgeAt(3, 1, true);
    }

    public void addCartFailure(String msg) {
        ToastUtil.showShort(StrUtil.isEmpty(msg) ? "添加购物车失败" : msg);
    }

    /**
     * Request code 100; onActivityResult returns on that result without reloading.
     */
    public void reLogin() {
        toNextForResult(LoginActivity.class, 100, null);
    }

    /**
     * Rotates about the view's centre at a linear rate for 300 ms. setFillAfter keeps the final
     * angle after the animation ends. clearAnimation cancels a running rotation first, so a quick
     * toggle restarts from fromDegrees.
     */
    public void animateArrow(final View view, float fromDegrees, float toDegrees) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.clearAnimation();
        view.startAnimation(rotate);
    }

    /**
     * Only RESULT_OK results are handled. 101 applies a keyword from the extras and 103 applies a
     * More preset; either is ignored when the Intent is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 100) {
                return;
            } else if (requestCode == 101 && data != null) {
                getToyByKeyword(data.getExtras());
            } else if (requestCode == 103 && data != null) {
                getMoreData(data.getExtras());
            }
        }
    }

    /**
     * Each filter header toggles its own dropdown, and tapping the mask closes whichever is open.
     */
    @OnClick({R.id.all_filter_layout, R.id.brand_filter_layout, R.id.sort_filter_layout,
            R.id.age_filter_layout, R.id.mask_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_filter_layout:
                showAllFilter();
                break;
            case R.id.brand_filter_layout:
                showBrandFilter();
                break;
            case R.id.sort_filter_layout:
                showSortFilter();
                break;
            case R.id.age_filter_layout:
                showAgeFilter();
                break;
            case R.id.mask_view:
                isHiddenFilter();
                break;
        }
    }

    /**
     * Builds the age dropdown from stored FilterData. When nothing is stored, or the age list is
     * empty, it returns without an adapter, so showAgeFilter tries again on the next open.
     */
    public void initAgeFilter() {
        FilterData data = (FilterData)FileUtil.readObject(getContext(), FilterData.class.getSimpleName());
        if (data == null) {
            return;
        }
        if (data.getProductApplyAgeVos() != null && data.getProductApplyAgeVos().size() > 0) {
            mAgeData = data.getProductApplyAgeVos();
            AgeFilter filter = new AgeFilter();
            filter.setApplyAgeContent("全部年龄");
            if (mAgeData != null) {
                // The stored row whose id matches mAgeId is marked. When none matches, no row is
                // marked and the tag stays unset, so the click handler takes position 0 as the
                // previous row.
                if (!StrUtil.isEmpty(mAgeId)) {
                    for (AgeFilter ageFilter : mAgeData) {
                        if (mAgeId.equals(ageFilter.getAgeId())) {
                            ageFilter.setChoosed(true);
                            // indexOf is taken before the "all" row is inserted at index 0, so +1
                            // gives the adapter position afterwards. A match at stored index 2 is
                            // tagged 3, its position once row 0 is added.
                            mAgeText.setTag(R.id.filter_position, mAgeData.indexOf(ageFilter) + 1);
                            break;
                        }
                    }
                } else {
                    filter.setChoosed(true);
                }
            } else {
                mAgeData = new ArrayList<>();
            }
            // The "all" row is inserted into the list read from storage, ahead of every stored
            // age.
            mAgeData.add(0, filter);
            mAgeFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            AgeFilterAdapter adapter = new AgeFilterAdapter(mAgeData);
            mAgeFilter.setAdapter(adapter);
            mAgeFilter.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.line_gray_2)
                    .size(2)
                    .build());
            // The previous row comes from the label's position tag (0 when unset) and is unmarked;
            // the tapped row is marked. Both rows are redrawn, the dropdown closes, and the new
            // id, label and tags are stored before page 1 is reloaded.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                int prePos = 0;
                if (mAgeText.getTag(R.id.filter_position) != null) {
                    prePos = (int)mAgeText.getTag(R.id.filter_position);
                }
                AgeFilter curFilter = (AgeFilter)baseQuickAdapter.getItem(position);
                AgeFilter preFilter = (AgeFilter)baseQuickAdapter.getItem(prePos);
                curFilter.setChoosed(true);
                preFilter.setChoosed(false);
                hiddenAgeFilter();
                baseQuickAdapter.notifyItemChanged(prePos);
                baseQuickAdapter.notifyItemChanged(position);
                curPageNum = 1;
                mAgeId = curFilter.getAgeId();
                mAgeText.setText(curFilter.getApplyAgeContent());
                mAgeText.setTag(R.id.filter_position, position);
                mAgeText.setTag(R.id.filter_id, curFilter.getAgeId());
                getToyData(true);
            });
        }
    }

    /**
     * Same as the age dropdown, but shown as a two-column grid and matched on brand id. The +1
     * again accounts for the "all" row added at index 0.
     */
    public void initBrandFilter() {
        FilterData data = (FilterData)FileUtil.readObject(getContext(), FilterData.class.getSimpleName());
        if (data == null) {
            return;
        }
        if (data.getProductBrandVos() != null && data.getProductBrandVos().size() > 0) {
            mBrandData = data.getProductBrandVos();
            BrandFilter filter = new BrandFilter();
            filter.setName("全部品牌");
            if (mBrandData != null) {
                if (StrUtil.isEmpty(mBrandId)) {
                    filter.setChoosed(true);
                } else {
                    for (BrandFilter brandFilter : mBrandData) {
                        if (mBrandId.equals(brandFilter.getBrandId())) {
                            brandFilter.setChoosed(true);
                            mBrandText.setTag(R.id.filter_position, mBrandData.indexOf(brandFilter) + 1);
                            break;
                        }
                    }
                }
            } else {
                mBrandData = new ArrayList<>();
            }
            mBrandData.add(0, filter);
            mBrandFilter.setLayoutManager(new GridLayoutManager(getContext(), 2));
            BrandFilterAdapter adapter = new BrandFilterAdapter(mBrandData);
            mBrandFilter.setAdapter(adapter);
            mBrandFilter.addItemDecoration(new DividerItemDecoration2(ContextCompat.getDrawable(getContext(), R.drawable.grid_divider_2)));
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                int prePos = 0;
                if (mBrandText.getTag(R.id.filter_position) != null) {
                    prePos = (int)mBrandText.getTag(R.id.filter_position);
                }
                BrandFilter curFilter = (BrandFilter)baseQuickAdapter.getItem(position);
                BrandFilter preFilter = (BrandFilter)baseQuickAdapter.getItem(prePos);
                curFilter.setChoosed(true);
                preFilter.setChoosed(false);
                hiddenBrandFilter();
                baseQuickAdapter.notifyItemChanged(prePos);
                baseQuickAdapter.notifyItemChanged(position);
                mBrandId = curFilter.getBrandId();
                mBrandText.setText(curFilter.getName());
                mBrandText.setTag(R.id.filter_position, position);
                mBrandText.setTag(R.id.filter_id, curFilter.getBrandId());
                curPageNum = 1;
                getToyData(true);
            });
        }
    }

    /**
     * The sort list has no added row, so positions equal list indexes. With no mSortId, stored row
     * 0 is marked but the tag stays unset, which the click handler reads as 0 anyway.
     */
    public void initSortFilter() {
        FilterData data = (FilterData)FileUtil.readObject(getContext(), FilterData.class.getSimpleName());
        if (data == null) {
            return;
        }
        if (data.getSortVoList() != null && data.getSortVoList().size() > 0) {
            mSortData = data.getSortVoList();
            if (mSortData != null) {
                if (StrUtil.isEmpty(mSortId)) {
                    mSortData.get(0).setChoosed(true);
                } else {
                    for (SortFilter sortFilter : mSortData) {
                        if (mSortId.equals(sortFilter.getId())) {
                            sortFilter.setChoosed(true);
                            mSortText.setTag(R.id.filter_position, mSortData.indexOf(sortFilter));
                            break;
                        }
                    }
                }
            } else {
                mSortData = new ArrayList<>();
            }
            mSortFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            SortFilterAdapter adapter = new SortFilterAdapter(mSortData);
            mSortFilter.setAdapter(adapter);
            mSortFilter.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.line_gray_2)
                    .size(2)
                    .build());
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                int prePos = 0;
                if (mSortText.getTag(R.id.filter_position) != null) {
                    prePos = (int)mSortText.getTag(R.id.filter_position);
                }
                SortFilter curFilter = (SortFilter)baseQuickAdapter.getItem(position);
                SortFilter preFilter = (SortFilter)baseQuickAdapter.getItem(prePos);
                curFilter.setChoosed(true);
                preFilter.setChoosed(false);
                hiddenSortFilter();
                baseQuickAdapter.notifyItemChanged(prePos);
                baseQuickAdapter.notifyItemChanged(position);
                mSortId = curFilter.getId();
                mSortText.setText(curFilter.getName());
                mSortText.setTag(R.id.filter_position, position);
                mSortText.setTag(R.id.filter_id, curFilter.getId());
                curPageNum = 1;
                getToyData(true);
            });
        }
    }

    /**
     * Rebuilds the combined panel from the current field values. It runs on first open, on each
     * reset, and after a keyword or preset is applied. It returns early while the list view is not
     * bound yet.
     */
    public void initAllFilter() {
        if (mAllFilter == null) {
            return;
        }
        FilterData data = (FilterData)FileUtil.readObject(getContext(), FilterData.class.getSimpleName());
        // A flat list: the stock toggle at 0, then, for each non-empty group, a header row
        // followed by its items. With three categories, the header is at 1 and the categories at 2
        // to 4.
        List mData = new ArrayList<>();
        StockFilter stockFilter = new StockFilter();
        stockFilter.setId("1");
        stockFilter.setName("仅看有货");
        SectionFilter sectionFilter = new SectionFilter(stockFilter);
        if (StrUtil.isNotEmpty(mOnlyHasStock) && mOnlyHasStock.equals(stockFilter.getId())) {
            sectionFilter.setChecked(true);
        }
        mData.add(sectionFilter);
        // Adapter position of the checked category, or -1 when none is checked. mData.size()
        // before the add is the index the row will take: a match on the second category gives 3.
        int preCategoryPos = -1;
        if (data != null && data.getProductCategoryVos() != null && data.getProductCategoryVos().size() > 0) {
            mData.add(new SectionFilter(true, "玩具类型"));
            for (CategoryFilter categoryFilter : data.getProductCategoryVos()) {
                SectionFilter sectionFilter1 = new SectionFilter(categoryFilter);
                if (StrUtil.isNotEmpty(mCategoryId) && mCategoryId.equals(categoryFilter.getCategoryId())) {
                    sectionFilter1.setChecked(true);
                    preCategoryPos = mData.size();
                }
                mData.add(sectionFilter1);
            }
        }
        if (data != null && data.getSizeVoList() != null && data.getSizeVoList().size() > 0) {
            mData.add(new SectionFilter(true, "尺寸类型"));
            for (SizeFilter sizeFilter : data.getSizeVoList()) {
                SectionFilter sectionFilter1 = new SectionFilter(sizeFilter);
                if (StrUtil.isNotEmpty(mSizeId) && mSizeId.equals(sizeFilter.getId())) {
                    sectionFilter1.setChecked(true);
                }
                mData.add(sectionFilter1);
            }
        }
        if (data != null && data.getExerciseAbilityVoList() != null && data.getExerciseAbilityVoList().size() > 0) {
            mData.add(new SectionFilter(true, "锻炼能力"));
            for (AbilityFilter abilityFilter : data.getExerciseAbilityVoList()) {
                SectionFilter sectionFilter1 = new SectionFilter(abilityFilter);
                if (StrUtil.isNotEmpty(mExerciseAbilityId) && mExerciseAbilityId.equals(abilityFilter.getId())) {
                    sectionFilter1.setChecked(true);
                }
                mData.add(sectionFilter1);
            }
        }
        // The layout manager and divider are added only on the first build. Later rebuilds swap
        // only the adapter, so dividers are not stacked.
        if (mAllFilter.getLayoutManager() == null) {
            mAllFilter.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mAllFilter.addItemDecoration(new DividerItemDecoration2(ContextCompat.getDrawable(getContext(), R.drawable.grid_divider)));
        }
        // A new adapter is made on every build, and the checked category's position is handed to
        // it for the first deselect.
        AllFilterAdapter adapter = new AllFilterAdapter(mData);
        adapter.setPreCategoryPos(preCategoryPos);
        mAllFilter.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            SectionFilter sectionFilter1 = (SectionFilter)baseQuickAdapter.getItem(position);
            // Header rows do nothing. Every other row toggles: tapping a checked item clears its
            // field, and tapping an unchecked one stores its id.
            if (sectionFilter1.isHeader) return;
            if (sectionFilter1.t instanceof StockFilter) {
                if (sectionFilter1.isChecked()) {
                    mOnlyHasStock = null;
                    sectionFilter1.setChecked(false);
                } else {
                    mOnlyHasStock = ((StockFilter)sectionFilter1.t).getId();
                    sectionFilter1.setChecked(true);
                }
            } else if (sectionFilter1.t instanceof CategoryFilter) {
                if (sectionFilter1.isChecked()) {
                    mCategoryId = null;
                    sectionFilter1.setChecked(false);
                } else {
                    mCategoryId = ((CategoryFilter)sectionFilter1.t).getCategoryId();
                    sectionFilter1.setChecked(true);
                    int prePos = ((AllFilterAdapter)baseQuickAdapter).getPreCategoryPos();
                    ((AllFilterAdapter)baseQuickAdapter).setPreCategoryPos(position);
                    if (prePos != -1 && prePos != position) {
                        SectionFilter sectionFilter2 = (SectionFilter)mData.get(prePos);
                        sectionFilter2.setChecked(false);
                        baseQuickAdapter.notifyItemChanged(prePos);
                    }
                }
            } else if (sectionFilter1.t instanceof SizeFilter) {
                if (sectionFilter1.isChecked()) {
                    mSizeId = null;
                    sectionFilter1.setChecked(false);
                } else {
                    mSizeId = ((SizeFilter)sectionFilter1.t).getId();
                    sectionFilter1.setChecked(true);
                    int prePos = ((AllFilterAdapter)baseQuickAdapter).getPreSizePos();
                    ((AllFilterAdapter)baseQuickAdapter).setPreSizePos(position);
                    if (prePos != -1 && prePos != position) {
                        SectionFilter sectionFilter2 = (SectionFilter)mData.get(prePos);
                        sectionFilter2.setChecked(false);
                        baseQuickAdapter.notifyItemChanged(prePos);
                    }
                }
            } else if (sectionFilter1.t instanceof AbilityFilter) {
                if (sectionFilter1.isChecked()) {
                    mExerciseAbilityId = null;
                    sectionFilter1.setChecked(false);
                } else {
                    mExerciseAbilityId = ((AbilityFilter)sectionFilter1.t).getId();
                    sectionFilter1.setChecked(true);
                    int prePos = ((AllFilterAdapter)baseQuickAdapter).getPreAbilityPos();
                    ((AllFilterAdapter)baseQuickAdapter).setPreAbilityPos(position);
                    if (prePos != -1 && prePos != position) {
                        SectionFilter sectionFilter2 = (SectionFilter)mData.get(prePos);
                        sectionFilter2.setChecked(false);
                        baseQuickAdapter.notifyItemChanged(prePos);
                    }
                }
            }
            // Redraws the tapped row. Nothing is queried until the confirm button is pressed.
            baseQuickAdapter.notifyItemChanged(position);
        });
    }

    /**
     * Toggles the age dropdown. If another dropdown was open, this tap only closes it; a second
     * tap opens age.
     */
    public void showAgeFilter() {
        if (hiddenBrandFilter() || hiddenSortFilter() || hiddenAllFilter()) {
            return;
        }
        // The dropdown is built the first time it is opened.
        if (mAgeFilter != null && mAgeFilter.getAdapter() == null) {
            initAgeFilter();
        }
        if (mAgeFilter.getVisibility() == View.GONE) {
            mAgeFilter.setVisibility(View.VISIBLE);
            mAgeFilter.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            maskView.setVisibility(View.VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
            animateArrow(mAgeArrow, 0f, -180f);
        } else {
            hiddenAgeFilter();
        }
    }

    /**
     * Returns true only when it actually closed the dropdown, which lets callers treat the tap as
     * used.
     */
    public boolean hiddenAgeFilter() {
        if (mAgeFilter != null && mAgeFilter.getVisibility() == View.VISIBLE) {
            mAgeFilter.setVisibility(View.GONE);
            mAgeFilter.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            animateArrow(mAgeArrow, -180f, 0f);
            return true;
        }
        return false;
    }

    /**
     * Toggles the brand dropdown by the same rules as showAgeFilter.
     */
    public void showBrandFilter() {
        if (hiddenAgeFilter() || hiddenSortFilter() || hiddenAllFilter()) {
            return;
        }
        if (mBrandFilter != null && mBrandFilter.getAdapter() == null) {
            initBrandFilter();
        }
        if (mBrandFilter.getVisibility() == View.GONE) {
            mBrandFilter.setVisibility(View.VISIBLE);
            mBrandFilter.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            maskView.setVisibility(View.VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
            animateArrow(mBrandArrow, 0f, -180f);
        } else {
            hiddenBrandFilter();
        }
    }

    public boolean hiddenBrandFilter() {
        if (mBrandFilter != null && mBrandFilter.getVisibility() == View.VISIBLE) {
            mBrandFilter.setVisibility(View.GONE);
            mBrandFilter.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            animateArrow(mBrandArrow, -180f, 0f);
            return true;
        }
        return false;
    }

    /**
     * Toggles the sort dropdown by the same rules as showAgeFilter.
     */
    public void showSortFilter() {
        if (hiddenAgeFilter() || hiddenBrandFilter() || hiddenAllFilter()) {
            return;
        }
        if (mSortFilter != null && mSortFilter.getAdapter() == null) {
            initSortFilter();
        }
        if (mSortFilter.getVisibility() == View.GONE) {
            mSortFilter.setVisibility(View.VISIBLE);
            mSortFilter.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            maskView.setVisibility(View.VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
            animateArrow(mSortArrow, 0f, -180f);
        } else {
            hiddenSortFilter();
        }
    }

    public boolean hiddenSortFilter() {
        if (mSortFilter != null && mSortFilter.getVisibility() == View.VISIBLE) {
            mSortFilter.setVisibility(View.GONE);
            mSortFilter.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            animateArrow(mSortArrow, -180f, 0f);
            return true;
        }
        return false;
    }

    /**
     * Toggles the combined panel by the same rules, showing or hiding its container rather than
     * the list.
     */
    public void showAllFilter() {
        if (hiddenAgeFilter() || hiddenBrandFilter() || hiddenSortFilter()) {
            return;
        }
        if (mAllFilterContainer != null && mAllFilter.getAdapter() == null) {
            initAllFilter();
        }
        if (mAllFilterContainer.getVisibility() == View.GONE) {
            mAllFilterContainer.setVisibility(View.VISIBLE);
            mAllFilterContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            maskView.setVisibility(View.VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
            animateArrow(mAllArrow, 0f, -180f);
        } else {
            hiddenAllFilter();
        }
    }

    public boolean hiddenAllFilter() {
        if (mAllFilterContainer != null && mAllFilterContainer.getVisibility() == View.VISIBLE) {
            mAllFilterContainer.setVisibility(View.GONE);
            mAllFilterContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            animateArrow(mAllArrow, -180f, 0f);
            return true;
        }
        return false;
    }

    /**
     * The || stops at the first dropdown it closes. Since opening one dropdown first closes the
     * others, at most one is open, so this closes whichever is showing. It returns false when none
     * was open.
     */
    public boolean isHiddenFilter() {
        return hiddenAgeFilter() || hiddenBrandFilter() || hiddenSortFilter() || hiddenAllFilter();
    }
}
