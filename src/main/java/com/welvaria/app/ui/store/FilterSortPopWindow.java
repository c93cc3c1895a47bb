/*
 * Shows a single-choice sort list built from the sort entries of the FilterData object that
 * FileUtil.readObject returns. The entry whose id equals the SORT_ID value saved in Prefs is
 * marked, or the first entry is marked when nothing is saved. prePosition links the build step and
 * the click listener: a tap unmarks the row at prePosition, marks the tapped row, saves its id,
 * passes it to the fragment's setSort and dismisses. The constructor finds the list view before
 * initSortFilter runs.
 */
package com.welvaria.app.ui.store;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welvaria.app.R;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.SortFilter;
import com.welvaria.app.ui.category.adapter.SortFilterAdapter;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 排序
 */
public class FilterSortPopWindow extends BasePopupWindow {

    private RentToyListFragment fragment;
    private List<SortFilter> mSortData;
    private RecyclerView mSortFilter;
    /**
     * Prefs key for the chosen sort id. It is read when the list is built and written on each tap.
     */
    public static final String SORT_ID = "id";

    /**
     * Index of the marked row, 0 by default so the first entry is chosen when no id is saved. If a
     * saved id matches no entry, no row is marked but this stays 0, so the first tap clears row
     * 0's flag.
     */
    private int prePosition = 0;

    private String mSortId;

    public FilterSortPopWindow(RentToyListFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(false);
        mSortFilter = findViewById(R.id.rv_list);
        initSortFilter();
    }

    /**
     * Builds the list only when sort entries exist. Otherwise the RecyclerView gets no layout
     * manager, adapter or listener.
     */
    public void initSortFilter() {

        FilterData filter = (FilterData) FileUtil.readObject(getContext(), FilterData.class.getSimpleName());

        if (filter != null && filter.getSortVoList() != null && filter.getSortVoList().size() > 0) {
            mSortData = filter.getSortVoList();
            mSortId = Prefs.with(AppContext.get()).read(SORT_ID);

            if (mSortData != null) {
                if (!StrUtil.isEmpty(mSortId)) {
                    for (SortFilter s : mSortData) {
                        if (mSortId.equals(s.getId())) {
                            s.setChoosed(true);
                            // Records the index of the matching entry so that the first tap
                            // unmarks that row. The break stops at the first matching entry.
                            prePosition = mSortData.indexOf(s);
                            break;
                        }
                    }
                } else {
                    // An empty saved id falls back to index 0, which exists because the list size
                    // was checked to be greater than 0.
                    mSortData.get(prePosition).setChoosed(true);
                }
            } else {
                mSortData = new ArrayList<>();
            }
            mSortFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            SortFilterAdapter adapter = new SortFilterAdapter(mSortData);
            mSortFilter.setAdapter(adapter);
            // 分割线
            mSortFilter.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.line_gray_2).size(2).build());
            //点击
            mSortFilter.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SortFilter sort = (SortFilter) adapter.getItem(position);
                    // prePosition is read before this tap overwrites it, so it still names the row
                    // marked before this tap.
                    SortFilter preSort = (SortFilter) adapter.getItem(prePosition);
                    sort.setChoosed(true);
                    preSort.setChoosed(false);
                    adapter.notifyItemChanged(prePosition);
                    adapter.notifyItemChanged(position);

                    // The id is saved in Prefs before setSort, so the next build marks this same
                    // entry again.
                    mSortId = sort.getId();
                    Prefs.with(AppContext.get()).write(SORT_ID, mSortId);
                    prePosition = position;
                    fragment.setSort(mSortId);
                    dismiss();
                }
            });
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_filter_new);
    }

    @Override
    protected Animation onCreateShowAnimation() {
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
