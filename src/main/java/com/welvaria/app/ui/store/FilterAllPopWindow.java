/*
 * Builds a drop-down grid of filter choices (stock, brand, toy category, size, age, exercise
 * ability) from the FilterData object that FileUtil.readObject returns, and pre-checks each item
 * whose id equals the value saved in Prefs. The constructor looks up the views and then calls
 * initAllFilter, which builds one flat list of header rows and item rows, gives it to an
 * AllFilterAdapter and attaches the click listeners. A tap on an item toggles it, updates the
 * matching m* id field and unchecks the earlier pick in that section. The OK button sends the six
 * id fields to the fragment's setFilter and writes them to Prefs. The reset button sends and saves
 * empty strings, and both buttons then dismiss the window.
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
import com.welvaria.app.model.AbilityFilter;
import com.welvaria.app.model.AgeFilter;
import com.welvaria.app.model.BrandFilter;
import com.welvaria.app.model.CategoryFilter;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.SectionFilter;
import com.welvaria.app.model.SizeFilter;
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

/**
 * 筛选项
 */
public class FilterAllPopWindow extends BasePopupWindow {

    /**
     * Receives the chosen filters through setFilter when OK or reset is pressed; its activity also
     * hosts the popup.
     */
    private RentToyListFragment fragment;

    /**
     * These views are found in the constructor and must be set before initAllFilter runs, because
     * initAllFilter dereferences them.
     */
    private RecyclerView mAllFilter;
    private Button btnReset;
    private Button btnOK;

    //SP缓存Key
    // 是否有货
    public static final String HAS_ID = "has";
    /**
     * Each *_ID key holds a selected id string: it is read when the list is built and written on
     * OK or reset. Each *_POS key is given the adapter position of the latest pick in that section
     * through writeInt.
     */
    public static final String HAS_POS = "has_pos";
    //品牌
    public static final String BRAND_ID = "brand";
    public static final String BRAND_POS = "brand_pos";
    // 玩具分类
    public static final String CAT_ID = "cat";
    public static final String CAT_POS = "cat_pos";
    // 尺寸类型
    public static final String SIZE_ID = "size";
    public static final String SIZE_POS = "size_pos";
    // 年龄
    public static final String AGE_ID = "age";
    public static final String AGE_POS = "age_pos";
    // 锻炼能力
    public static final String EA_ID = "ea";
    public static final String EA_POS = "ea_pos";

    /**
     * Currently selected ids that OK passes to the fragment. Each starts as the value saved in
     * Prefs and becomes null when the user unchecks its item, so an unchanged section re-sends its
     * saved value.
     */
    private String mOnlyHasStock;
    private String mBrandId;
    private String mCategoryId;
    private String mSizeId;
    private String mAge;
    private String mExerciseAbilityId;
    private String mKeyword;

    /**
     * Previous position in each section as read from the adapter just before a new pick (age keeps
     * its own last pick here). -1 means no earlier pick was reported.
     */
    private int preBrandPos = -1;
    private int preCategoryPos = -1;
    private int preSizePos = -1;
    private int preAgePos = -1;
    private int preAbilityPos = -1;

    /**
     * List position of an item that was already checked when the list was built. It
     * stays -1 when no saved id matched, and it is used only when the adapter reports no previous
     * position.
     */
    private int oldBrandPos = -1;
    private int oldCategoryPos = -1;
    private int oldSizePos = -1;
    private int oldAgePos = -1;
    private int oldAbilityPos = -1;

    /**
     * The popup content comes from onCreateContentView, so the three findViewById calls must run
     * before initAllFilter, which reads those fields.
     */
    public FilterAllPopWindow(RentToyListFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(true);
        btnReset = findViewById(R.id.reset_btn);
        btnOK = findViewById(R.id.sure_btn);
        mAllFilter = findViewById(R.id.all_filter_view);
        initAllFilter();
    }

    /**
     * Builds the row list in section order and then wires the adapter and listeners. Positions
     * count header rows, so row indices depend on which sections exist.
     */
    public void initAllFilter() {

        // Without the grid there is nothing to show, so no list is built and no listener is
        // attached.
        if (mAllFilter == null) {
            return;
        }
        // The result can be null, and then only the stock section is built because every other
        // section checks filter first.
        FilterData filter = (FilterData) FileUtil.readObject(getContext(), FilterData.class.getSimpleName());
        List<SectionFilter> fs = new ArrayList<>();
        // The two-argument constructor makes a header row; the tap handler ignores rows whose
        // isHeader flag is set.
        fs.add(new SectionFilter(true, "仅看有货"));
        StockFilter stockFilter = new StockFilter();
        // The stock choice is a single fixed item with id "1". It starts checked only when the
        // saved HAS_ID equals "1".
        stockFilter.setId("1");
        stockFilter.setName("仅看有货");
        mOnlyHasStock = Prefs.with(AppContext.get()).read(HAS_ID);
        SectionFilter section0 = new SectionFilter(stockFilter);
        if (StrUtil.isNotEmpty(mOnlyHasStock)) {
            if (mOnlyHasStock.equals(stockFilter.getId())) {
                section0.setChecked(true);
            }
        }
        fs.add(section0);
        // The brand whose id matches the saved one starts checked. Its list position goes to
        // oldBrandPos so the first new pick can uncheck it.
        if (filter != null && filter.getProductBrandVos() != null && filter.getProductBrandVos().size() > 0) {
            fs.add(new SectionFilter(true, "玩具品牌"));
            List<BrandFilter> brands = filter.getProductBrandVos();
            // Each saved id is read only when its section exists. If the section is absent, the
            // field keeps its current value and OK sends that value.
            mBrandId = Prefs.with(AppContext.get()).read(BRAND_ID);
            for (BrandFilter b : brands) {
                SectionFilter sectionFilter = new SectionFilter(b);
                if (StrUtil.isNotEmpty(mBrandId)) {
                    if (mBrandId.equals(b.getBrandId())) {
                        sectionFilter.setChecked(true);
                        // This is the row's index in the list being built, which is its adapter
                        // position.
                        oldBrandPos = fs.size();
                    }
                }
                fs.add(sectionFilter);
            }
        }
        // Categories, sizes, ages and abilities follow the brand pattern. Each compares the saved
        // id with its own getter and records its old*Pos, so a second match in one section would
        // overwrite the first.
        if (filter != null && filter.getProductCategoryVos() != null && filter.getProductCategoryVos().size() > 0) {
            fs.add(new SectionFilter(true, "玩具类型"));
            List<CategoryFilter> categories = filter.getProductCategoryVos();
            mCategoryId = Prefs.with(AppContext.get()).read(CAT_ID);
            for (CategoryFilter c : categories) {
                SectionFilter sectionFilter = new SectionFilter(c);
                if (StrUtil.isNotEmpty(mCategoryId)) {
                    if (mCategoryId.equals(c.getCategoryId())) {
                        sectionFilter.setChecked(true);
                        oldCategoryPos = fs.size();
                    }
                }
                fs.add(sectionFilter);
            }
        }
        if (filter != null && filter.getSizeVoList() != null && filter.getSizeVoList().size() > 0) {
            fs.add(new SectionFilter(true, "尺寸类型"));
            List<SizeFilter> sizes = filter.getSizeVoList();
            mSizeId = Prefs.with(AppContext.get()).read(SIZE_ID);
            for (SizeFilter s : sizes) {
                SectionFilter sectionFilter = new SectionFilter(s);
                if (StrUtil.isNotEmpty(mSizeId)) {
                    if (mSizeId.equals(s.getId())) {
                        sectionFilter.setChecked(true);
                        oldSizePos = fs.size();
                    }
                }
                fs.add(sectionFilter);
            }
        }
        if (filter != null && filter.getProductApplyAgeVos() != null && filter.getProductApplyAgeVos().size() > 0) {
            fs.add(new SectionFilter(true, "年龄"));
            List<AgeFilter> ages = filter.getProductApplyAgeVos();
            mAge = Prefs.with(AppContext.get()).read(AGE_ID);
            for (AgeFilter a : ages) {
                SectionFilter sectionFilter = new SectionFilter(a);
                if (StrUtil.isNotEmpty(mAge)) {
                    if (mAge.equals(a.getAgeId())) {
                        sectionFilter.setChecked(true);
                        oldAgePos = fs.size();
                    }
                }
                fs.add(sectionFilter);
            }
        }
        if (filter != null && filter.getExerciseAbilityVoList() != null && filter.getExerciseAbilityVoList().size() > 0) {
            fs.add(new SectionFilter(true, "锻炼能力"));
            List<AbilityFilter> abilities = filter.getExerciseAbilityVoList();
            mExerciseAbilityId = Prefs.with(AppContext.get()).read(EA_ID);
            for (AbilityFilter a : abilities) {
                SectionFilter sectionFilter = new SectionFilter(a);
                if (StrUtil.isNotEmpty(mExerciseAbilityId)) {
                    if (mExerciseAbilityId.equals(a.getId())) {
                        sectionFilter.setChecked(true);
                        oldAbilityPos = fs.size();
                    }
                }
                fs.add(sectionFilter);
            }
        }

        if (mAllFilter.getLayoutManager() == null) {
            // A 3-column grid, set only once, so a later rebuild keeps the existing layout
            // manager.
            mAllFilter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // The tap handler reads rows with fs.get(pre) at adapter positions, so adapter positions
        // must equal indices in fs.
        final AllFilterAdapter adapter = new AllFilterAdapter(fs);
        mAllFilter.setAdapter(adapter);

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置
                fragment.setFilter("", "", "", "", "", "");
                // SP 清空
                Prefs.with(AppContext.get()).write(HAS_ID, "");
                Prefs.with(AppContext.get()).write(BRAND_ID, "");
                Prefs.with(AppContext.get()).write(CAT_ID, "");
                Prefs.with(AppContext.get()).write(SIZE_ID, "");
                Prefs.with(AppContext.get()).write(AGE_ID, "");
                Prefs.with(AppContext.get()).write(EA_ID, "");

                dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecked sections pass null here, and that null is also what gets written to
                // Prefs.
                fragment.setFilter(mOnlyHasStock, mBrandId, mCategoryId, mSizeId, mAge, mExerciseAbilityId);

                Prefs.with(AppContext.get()).write(HAS_ID, mOnlyHasStock);
                Prefs.with(AppContext.get()).write(BRAND_ID, mBrandId);
                Prefs.with(AppContext.get()).write(CAT_ID, mCategoryId);
                Prefs.with(AppContext.get()).write(SIZE_ID, mSizeId);
                Prefs.with(AppContext.get()).write(AGE_ID, mAge);
                Prefs.with(AppContext.get()).write(EA_ID, mExerciseAbilityId);

                dismiss();
            }
        });

        // Tapping a checked item unchecks it and clears its id. Tapping an unchecked item checks
        // it, stores its id and unchecks the previous pick in the same section. All sections
        // except age take that previous pick from the adapter's tracked position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SectionFilter sFilter = (SectionFilter) baseQuickAdapter.getItem(position);
                // Header rows carry no filter, so taps on them change nothing and redraw nothing.
                if (!sFilter.isHeader) {
                    if (sFilter.t instanceof StockFilter) {
                        if (sFilter.isChecked()) {
                            mOnlyHasStock = null;
                            sFilter.setChecked(false);
                        } else {
                            mOnlyHasStock = ((StockFilter) sFilter.t).getId();
                            sFilter.setChecked(true);
                        }
                    } else if (sFilter.t instanceof BrandFilter) {
                        if (sFilter.isChecked()) {
                            mBrandId = null;
                            sFilter.setChecked(false);
                        } else {
                            mBrandId = ((BrandFilter) sFilter.t).getBrandId();
                            sFilter.setChecked(true);
                            // The adapter's stored position is read before being replaced with
                            // this tap, so it refers to the previous brand pick made in this
                            // adapter.
                            preBrandPos = adapter.getPreBrandPos();
                            adapter.setPreBrandPos(position);
                            Prefs.with(AppContext.get()).writeInt(BRAND_POS, position);
                            // The in-session previous position is preferred, falling back to the
                            // one restored at build time. Example: the list opens with a brand
                            // restored at row 3 and the adapter reports -1. A tap on row 5
                            // unchecks row 3. A later tap on row 7 unchecks row 5.
                            int pre = (preBrandPos == -1) ? oldBrandPos : preBrandPos;
                            // The guard keeps the new pick checked when the remembered position is
                            // the tapped row. Example: tap row 5 (checked), tap row 5 again
                            // (unchecked; the adapter still remembers 5), tap row 5 a third time:
                            // pre is 5, so nothing is unchecked. An earlier pick the user already
                            // unchecked is simply set unchecked again.
                            if (pre != -1 && pre != position) {
                                SectionFilter pFilter = fs.get(pre);
                                pFilter.setChecked(false);
                                baseQuickAdapter.notifyItemChanged(pre);
                            }
                        }
                    } else if (sFilter.t instanceof CategoryFilter) {
                        if (sFilter.isChecked()) {
                            mCategoryId = null;
                            sFilter.setChecked(false);
                        } else {
                            mCategoryId = ((CategoryFilter) sFilter.t).getCategoryId();
                            sFilter.setChecked(true);
                            preCategoryPos = adapter.getPreCategoryPos();
                            adapter.setPreCategoryPos(position);
                            Prefs.with(AppContext.get()).writeInt(CAT_POS, position);
                            int pre = (preCategoryPos == -1) ? oldCategoryPos : preCategoryPos;
                            if (pre != -1 && pre != position) {
                                SectionFilter pFilter = fs.get(pre);
                                pFilter.setChecked(false);
                                baseQuickAdapter.notifyItemChanged(pre);
                            }
                        }
                    } else if (sFilter.t instanceof SizeFilter) {
                        if (sFilter.isChecked()) {
                            mSizeId = null;
                            sFilter.setChecked(false);
                        } else {
                            mSizeId = ((SizeFilter) sFilter.t).getId();
                            sFilter.setChecked(true);
                            preSizePos = adapter.getPreSizePos();
                            adapter.setPreSizePos(position);
                            Prefs.with(AppContext.get()).writeInt(SIZE_POS, position);
                            int pre = (preSizePos == -1) ? oldSizePos : preSizePos;
                            if (pre != -1 && pre != position) {
                                SectionFilter pFilter = fs.get(pre);
                                pFilter.setChecked(false);
                                baseQuickAdapter.notifyItemChanged(pre);
                            }
                        }
                    } else if (sFilter.t instanceof AgeFilter) {
                        if (sFilter.isChecked()) {
                            mAge = null;
                            sFilter.setChecked(false);
                        } else {
                            mAge = ((AgeFilter) sFilter.t).getAgeId();
                            sFilter.setChecked(true);
                            Prefs.with(AppContext.get()).writeInt(AGE_POS, position);
                            int pre = (preAgePos == -1) ? oldAgePos : preAgePos;
                            if (pre != -1 && pre != position) {
                                SectionFilter pFilter = fs.get(pre);
                                pFilter.setChecked(false);
                                baseQuickAdapter.notifyItemChanged(pre);
                            }
                            preAgePos = position;
                        }
                    } else if (sFilter.t instanceof AbilityFilter) {
                        if (sFilter.isChecked()) {
                            mExerciseAbilityId = null;
                            sFilter.setChecked(false);
                        } else {
                            mExerciseAbilityId = ((AbilityFilter) sFilter.t).getId();
                            sFilter.setChecked(true);
                            preAbilityPos = adapter.getPreAbilityPos();
                            adapter.setPreAbilityPos(position);
                            Prefs.with(AppContext.get()).writeInt(EA_POS, position);
                            int pre = (preAbilityPos == -1) ? oldAbilityPos : preAbilityPos;
                            if (pre != -1 && pre != position) {
                                SectionFilter pFilter = fs.get(pre);
                                pFilter.setChecked(false);
                                baseQuickAdapter.notifyItemChanged(pre);
                            }
                        }
                    }
                    // Redraws the tapped row in every item branch so its new checked state shows.
                    baseQuickAdapter.notifyItemChanged(position);

                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout that holds reset_btn, sure_btn and all_filter_view, which the
        // constructor looks up.
        return createPopupById(R.layout.popup_filter_all);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the panel down from 350dp above its place over 450ms. With tension 1,
        // OvershootInterpolator peaks at about 1.037 near two thirds of the time, so the panel
        // passes its resting place by about 13dp and settles back.
        TranslateAnimation enterAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -DensityUtil.dip2px(getContext(), 350),
                Animation.ABSOLUTE, 0);
        enterAnimation.setDuration(450);
        enterAnimation.setInterpolator(new OvershootInterpolator(1f));
        return enterAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {

        // Slides the panel up by 350dp over 450ms. With tension -4, OvershootInterpolator gives
        // (t-1)^2(-3(t-1)-4)+1: it dips to about -0.05 near t=0.11, reaches 0.375 at t=0.5 and
        // ends at 1, so the panel eases slightly downward before speeding away upward.
        TranslateAnimation enterAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -DensityUtil.dip2px(getContext(), 350));
        enterAnimation.setDuration(450);
        enterAnimation.setInterpolator(new OvershootInterpolator(-4));
        return enterAnimation;
    }
}
