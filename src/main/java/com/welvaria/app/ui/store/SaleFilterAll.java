/*
 * Builds a filter popup for the sale list: an in-stock toggle, then a headed section of brands and
 * one of categories, read from a FilterData object cached on disk under the fragment's simple
 * class name. Saved ids in Prefs mark the earlier choices as checked when the list is built. Taps
 * change only the three id fields and the checked flags. The confirm button passes those ids to
 * the fragment's setFilter and saves them, while reset passes empty strings and clears the saved
 * values. Brand and category each act as single choice, so a tap unchecks the previously checked
 * item in that section.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.BrandFilter;
import com.welvaria.app.model.CategoryFilter;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.SectionFilter;
import com.welvaria.app.model.StockFilter;
import com.welvaria.app.ui.category.adapter.AllFilterAdapter;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SaleFilterAll extends BasePopupWindow {
    /**
     * Host fragment: its activity hosts the popup, its simple class name is the cache key, and it
     * receives the chosen filter.
     */
    private SaleToyListFragment c;

    private Button btnReset;
    private Button btnOK;
    /**
     * The SALE_ keys hold the selected ids. BRAND_POS and CAT_POS hold the last tapped list
     * position and are written but never read in this class.
     */
    public static final String SALE_HAS_ID = "has";
    public static final String SALE_BRAND_ID = "brand";
    public static final String SALE_CAT_ID = "cat";
    public static final String BRAND_POS = "brand_pos";
    public static final String CAT_POS = "cat_pos";

    private RecyclerView mAllFilter;
    private String mOnlyHasStock;
    private String mBrandId;
    private String mCategoryId;
    private String mKeyword;
    /**
     * oldBrandPos and oldCategoryPos hold the list position of the item checked at
     * build time. preBrandPos and preCategoryPos hold the adapter's last tapped position. -1 means
     * none in both cases.
     */
    private int oldBrandPos = -1;
    private int preCategoryPos = -1;
    private int oldCategoryPos = -1;
    private int preBrandPos = -1;

    /**
     * The views are looked up right after super so initAllFilter can bind the adapter and button
     * listeners.
     */
    public SaleFilterAll(SaleToyListFragment c) {
        super(c.getActivity());
        this.c = c;
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(true);

        btnReset = findViewById(R.id.reset_btn);
        btnOK = findViewById(R.id.sure_btn);
        mAllFilter = findViewById(R.id.all_filter_view);

        initAllFilter();
    }

    public void initAllFilter() {
        // Without the list view nothing is built and neither button gets a listener.
        if (mAllFilter == null) {
            return;
        }
        // A null result leaves only the stock item in the list, because both sections below need a
        // non-empty list.
        FilterData filterData = (FilterData) FileUtil.readObject(getContext(), c.getClass().getSimpleName());
        final List<SectionFilter> multipleFilters = new ArrayList<>();
        StockFilter stockFilter = new StockFilter();
        stockFilter.setId("1");
        stockFilter.setName("仅看有货");
        //恢复点击
        mOnlyHasStock = Prefs.with(AppContext.get()).read(SALE_HAS_ID);
        SectionFilter sectionFilter = new SectionFilter(stockFilter);
        // The stock item is checked only when the saved value equals its fixed id "1".
        if (StrUtil.isNotEmpty(mOnlyHasStock) && mOnlyHasStock.equals(stockFilter.getId())) {
            sectionFilter.setChecked(true);
        }
        multipleFilters.add(sectionFilter);
        if (filterData != null && filterData.getProductBrandVos() != null && filterData.getProductBrandVos().size() > 0) {
            multipleFilters.add(new SectionFilter(true, "玩具品牌"));
            List<BrandFilter> productBrandVos = filterData.getProductBrandVos();
            mBrandId = Prefs.with(AppContext.get()).read(SALE_BRAND_ID);
            for (BrandFilter brandFilter : productBrandVos) {
                SectionFilter filter = new SectionFilter(brandFilter);
                if (StrUtil.isNotEmpty(mBrandId) && mBrandId.equals(brandFilter.getBrandId())) {
                    filter.setChecked(true);
                    // The position is taken from the list index only when the saved id still
                    // matches a listed brand.
                    oldBrandPos = multipleFilters.size();
                }
                // size() is read before add, so it equals the new item's index: the stock item is
                // 0 and the brand header 1, so the first brand is 2.
                multipleFilters.add(filter);
            }
        }
        if (filterData != null && filterData.getProductCategoryVos() != null && filterData.getProductCategoryVos().size() > 0) {
            multipleFilters.add(new SectionFilter(true, "玩具类型"));
            List<CategoryFilter> productCategoryVos = filterData.getProductCategoryVos();
            mCategoryId = Prefs.with(AppContext.get()).read(SALE_CAT_ID);
            for (CategoryFilter categoryFilter : productCategoryVos) {
                SectionFilter filter = new SectionFilter(categoryFilter);
                if (StrUtil.isNotEmpty(mCategoryId) && mCategoryId.equals(categoryFilter.getCategoryId())) {
                    filter.setChecked(true);
                    // Category indices follow all brands and their header. With three brands, this
                    // header is 5 and the first category is 6.
                    oldCategoryPos = multipleFilters.size();
                }
                multipleFilters.add(filter);
            }
        }
        // The layout manager is set only on the first build, so a later call to initAllFilter
        // reuses the three-column grid.
        if (mAllFilter.getLayoutManager() == null) {
            mAllFilter.setLayoutManager(new GridLayoutManager(getContext(),3));
        }
        AllFilterAdapter adapter = new AllFilterAdapter(multipleFilters);
        mAllFilter.setAdapter(adapter);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset does not touch the checked flags, because the popup is dismissed right
                // after.
                c.setFilter("", "", "");
                Prefs.with(AppContext.get()).write(SALE_HAS_ID, "");
                Prefs.with(AppContext.get()).write(SALE_BRAND_ID, "");
                Prefs.with(AppContext.get()).write(SALE_CAT_ID, "");

                dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These are the restored Prefs values if nothing was tapped, or null after an item
                // was unchecked.
                c.setFilter(mOnlyHasStock, mBrandId, mCategoryId);
                Prefs.with(AppContext.get()).write(SALE_HAS_ID, mOnlyHasStock);
                Prefs.with(AppContext.get()).write(SALE_BRAND_ID, mBrandId);
                Prefs.with(AppContext.get()).write(SALE_CAT_ID, mCategoryId);
                dismiss();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built from multipleFilters, so position indexes that same list.
                // Header taps change nothing.
                SectionFilter data = (SectionFilter) adapter.getItem(position);
                if (data.isHeader) {
                    return;
                }
                if (data.t instanceof StockFilter) {
                    // The stock item is a plain toggle with no other item to clear.
                    if (data.isChecked()) {
                        mOnlyHasStock = null;
                        data.setChecked(false);
                    } else {
                        StockFilter stockFilter = (StockFilter) data.t;
                        mOnlyHasStock = stockFilter.getId();
                        data.setChecked(true);
                    }
                } else if (data.t instanceof BrandFilter) {
                    // Tapping the checked brand unchecks it and clears the id, and leaves other
                    // items unchanged.
                    if (data.isChecked()) {
                        mBrandId = null;
                        data.setChecked(false);
                    } else {
                        BrandFilter brandFilter = (BrandFilter) data.t;
                        mBrandId = brandFilter.getBrandId();
                        data.setChecked(true);
                        // The adapter's last tapped position is read before being replaced by this
                        // one.
                        preBrandPos = ((AllFilterAdapter) adapter).getPreBrandPos();
                        ((AllFilterAdapter) adapter).setPreBrandPos(position);
                        //记录点击
                        Prefs.with(AppContext.get()).writeInt(BRAND_POS, position);
                        // If no brand was tapped yet (-1), the item checked at build time is
                        // cleared instead. Example: brand 3 restored, tap on 5 gives x = 3, so
                        // item 3 is unchecked and redrawn. A later tap on 4 gives x = 5.
                        int x = preBrandPos == -1 ? oldBrandPos : preBrandPos;
                        if (x != -1 && x != position) {
                            SectionFilter sectionFilter = multipleFilters.get(x);
                            sectionFilter.setChecked(false);
                            adapter.notifyItemChanged(x);
                        }

                    }
                } else if (data.t instanceof CategoryFilter) {
                    if (data.isChecked()) {
                        mCategoryId = null;
                        data.setChecked(false);
                    } else {
                        CategoryFilter categoryFilter = (CategoryFilter) data.t;
                        mCategoryId = categoryFilter.getCategoryId();
                        data.setChecked(true);
                        preCategoryPos = ((AllFilterAdapter) adapter).getPreCategoryPos();
                        ((AllFilterAdapter) adapter).setPreCategoryPos(position);
                        //记录点击
                        Prefs.with(AppContext.get()).writeInt(CAT_POS, position);
                        // Same fallback as for brands, using the category positions.
                        int x = preCategoryPos == -1 ? oldCategoryPos : preCategoryPos;
                        if (x != -1 && x != position) {
                            SectionFilter sectionFilter = multipleFilters.get(x);
                            sectionFilter.setChecked(false);
                            adapter.notifyItemChanged(x);
                        }

                    }
                }
                // Every non-header tap redraws the tapped item after its flag changes.
                adapter.notifyItemChanged(position);
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_filter_all);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from 350 dp above its place over 450 ms, with an overshoot tension of 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DensityUtil.dip2px(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides back up 350 dp over 450 ms, with an interpolator tension of -4.
        TranslateAnimation outAnimation = new TranslateAnimation(0, 0, 0, -DensityUtil.dip2px(getContext(), 350));
        outAnimation.setDuration(450);
        outAnimation.setInterpolator(new OvershootInterpolator(-4));
        return outAnimation;
    }
}
