/*
 * Shows a popup list of sort options taken from the same cached FilterData, keyed by the
 * fragment's simple class name. The sort id saved in Prefs marks its option as chosen, and the
 * first option is chosen when no id is saved. A tap moves the chosen mark from prePosition to the
 * tapped row, saves the new id, calls the fragment's setSort and closes the popup. prePosition
 * must name the row marked as chosen so that the next tap can clear it.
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

public class SaleFilterSort extends BasePopupWindow {
    private SaleToyListFragment c;

    /**
     * Prefs key for the chosen sort id.
     */
    public static final String SALE_SORT_ID = "id";
    private RecyclerView mSortFilter;
    private List<SortFilter> mSortData;
    private String mSortId;

    /**
     * Starts at 0 to match the first option, which is marked when no id is saved.
     */
    private int prePosition = 0;

    public SaleFilterSort(SaleToyListFragment c) {
        super(c.getActivity());
        this.c = c;
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(false);

        mSortFilter = findViewById(R.id.rv_list);
        initSortFilter();
    }

    public void initSortFilter() {
        FilterData filterData = (FilterData) FileUtil.readObject(getContext(), c.getClass().getSimpleName());
        // With no sort list, no adapter or click listener is set, so the list stays empty.
        if (filterData != null && filterData.getSortVoList() != null && filterData.getSortVoList().size() > 0) {
            mSortData = filterData.getSortVoList();
            mSortId = Prefs.with(AppContext.get()).read(SALE_SORT_ID);
            if (mSortData != null) {
                // If the saved id matches no option, nothing is marked and prePosition stays 0.
                if (!StrUtil.isEmpty(mSortId)) {
                    for (SortFilter sortFilter : mSortData) {
                        if (mSortId.equals(sortFilter.getId())) {
                            sortFilter.setChoosed(true);
                            // track the restored selection so the next click clears it
                            prePosition = mSortData.indexOf(sortFilter);
                            break;
                        }
                    }
                } else {
                    // No saved id, so the option at prePosition, still 0 here, is marked.
                    mSortData.get(prePosition).setChoosed(true);
                }
            } else {
                mSortData = new ArrayList<>();
            }
            mSortFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            final SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(mSortData);
            mSortFilter.setAdapter(sortFilterAdapter);
            // Draws a divider of size 2 in the line_gray_2 colour between rows.
            mSortFilter.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.line_gray_2).size(2).build());
            mSortFilter.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SortFilter unSelectedItem = (SortFilter) adapter.getItem(position);
                    // Example: prePosition 0 and a tap on row 2 marks row 2, clears row 0, redraws
                    // both and sets prePosition to 2. If the tapped row is the chosen one, both
                    // calls hit the same item and the later false is kept.
                    SortFilter preItem = (SortFilter) adapter.getItem(prePosition);
                    unSelectedItem.setChoosed(true);
                    preItem.setChoosed(false);
                    adapter.notifyItemChanged(prePosition);
                    adapter.notifyItemChanged(position);
                    mSortId = unSelectedItem.getId();
                    //存储临时筛选的sortid
                    Prefs.with(AppContext.get()).write(SALE_SORT_ID, mSortId);
                    prePosition = position;
                    c.setSort(mSortId);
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
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DensityUtil.dip2px(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation outAnimation = new TranslateAnimation(0, 0, 0, -DensityUtil.dip2px(getContext(), 350));
        outAnimation.setDuration(450);
        outAnimation.setInterpolator(new OvershootInterpolator(-4));
        return outAnimation;
    }
}
