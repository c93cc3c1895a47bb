/*
 * Pop-up filter panel that lists search-type options in a three-column grid and, on confirm,
 * passes the chosen type id to the NoteSearchResultActivity before closing. mSearchType holds the
 * current choice from construction through the clicks to confirm, and it becomes 0 when the user
 * unchecks the chosen option. oldPos marks the row that matched the starting type, and the
 * adapter's pre-ability position marks the latest pick; together they decide which row to uncheck
 * when a new option is picked. The panel slides down into place and slides back up when dismissed.
 */
package com.welvaria.app.ui.moment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.Filter;
import com.welvaria.app.model.FilterData;
import com.welvaria.app.model.SearchTypeFilter;
import com.welvaria.app.model.SectionFilter;
import com.welvaria.app.ui.category.adapter.AllFilterAdapter;
import com.welvaria.app.ui.home.NoteSearchResultActivity;
import com.welvaria.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SearchFilterPopWindow extends BasePopupWindow {

    private RecyclerView mAllFilter;
    /**
     * Row indexes into the adapter list, with -1 meaning none; they count the section header, so
     * the first option is row 1.
     */
    private int oldPos = -1,prePos = -1;

    private NoteSearchResultActivity activity;

    private Button btnReset, btnOK;
    private int mSearchType;

    public SearchFilterPopWindow(NoteSearchResultActivity activity,int searchType) {
        super(activity.getActivity());

        this.activity = activity;
        mSearchType = searchType;
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(true);
        btnReset = (Button) findViewById(R.id.reset_btn);
        btnOK = (Button) findViewById(R.id.sure_btn);
        mAllFilter = (RecyclerView) findViewById(R.id.all_filter_view);

        initAllFilter();
    }

    public void initAllFilter(){
        // When the grid is absent this returns before the adapter or the button listeners are set.
        if (mAllFilter == null) return ;

        List sectionFilters;
        FilterData filterData = new FilterData();
        //一些假数据
        {
            // Builds the option list locally with ids 1, 2 and 3, and the first one flagged as
            // chosen.
            ArrayList<SearchTypeFilter> searchTypeFilter = new ArrayList<>();
            SearchTypeFilter searchTypeFilter0 = new SearchTypeFilter();
            SearchTypeFilter searchTypeFilter1 = new SearchTypeFilter();
            SearchTypeFilter searchTypeFilter2 = new SearchTypeFilter();
            searchTypeFilter0.setId(1);
            searchTypeFilter0.setChoosed(true);
            searchTypeFilter0.setContent("图片");
            searchTypeFilter1.setId(2);
            searchTypeFilter1.setChoosed(false);
            searchTypeFilter1.setContent("视频");
            searchTypeFilter2.setId(3);
            searchTypeFilter2.setChoosed(false);
            searchTypeFilter2.setContent("二手");
            searchTypeFilter.add(searchTypeFilter0);
            searchTypeFilter.add(searchTypeFilter1);
            searchTypeFilter.add(searchTypeFilter2);
            filterData.setSearchTypeFilter(searchTypeFilter);
            sectionFilters = new ArrayList();
        }

        //searchType
        if (filterData.getSearchTypeFilter() != null && filterData.getSearchTypeFilter().size() > 0) {
            // The adapter list holds one header followed by one item per option, so option i sits
            // at position i + 1. For example, with mSearchType 2 the option at i = 1 is checked
            // and oldPos becomes 2.
            sectionFilters.add(new SectionFilter(true, "笔记类型"));
            List searchTypeFilter = filterData.getSearchTypeFilter();
            for (int i = 0; i < searchTypeFilter.size(); i++) {
                SectionFilter sectionFilter = new SectionFilter((Filter) searchTypeFilter.get(i));
                if (mSearchType == ((SearchTypeFilter) searchTypeFilter.get(i)).getId()) {
                    sectionFilter.setChecked(true);
                    oldPos = i + 1;
                }
                sectionFilters.add(sectionFilter);
            }
            for (SearchTypeFilter searchTypeFilters : (List<SearchTypeFilter>) searchTypeFilter) {
            }
        }

        // An existing layout manager is kept, so a repeated call does not replace it.
        if (mAllFilter.getLayoutManager() == null) {
            mAllFilter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        AllFilterAdapter adapter = new AllFilterAdapter(sectionFilters);
        mAllFilter.setAdapter(adapter);
        btnReset.setText("取消");
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports mSearchType as the clicks last left it, which is 0 if the user
                // unchecked the chosen option.
                activity.setFilter(mSearchType);
                dismiss();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SectionFilter sectionFilter = (SectionFilter) adapter.getItem(position);

                if (sectionFilter.t instanceof SearchTypeFilter) {
                    // Tapping the checked option clears the choice; the adapter's stored pick
                    // position stays as it was.
                    if (sectionFilter.isChecked()) {
                        mSearchType = 0;
                        sectionFilter.setChecked(false);
                    } else {
                        mSearchType = ((SearchTypeFilter) sectionFilter.t).getId();
                        sectionFilter.setChecked(true);
                        // The previous pick is read before this row is stored as the newest pick.
                        prePos = ((AllFilterAdapter)adapter).getPreAbilityPos();
                        ((AllFilterAdapter) adapter).setPreAbilityPos(position);
                        // Unchecks the earlier pick when one exists and it is not this row, using
                        // prePos, or oldPos if prePos is -1. For example, with oldPos 1 and prePos
                        // -1, tapping position 3 unchecks and redraws row 1. position indexes
                        // sectionFilters directly, since the adapter was built on that list.
                        if ((prePos != -1 || oldPos != -1) && (prePos == -1 ? oldPos : prePos) != position) {
                            int cancelPos;
                            if (prePos == -1)
                                cancelPos = oldPos;
                            else
                                cancelPos = prePos;
                            ((SectionFilter) sectionFilters.get(cancelPos)).setChecked(false);
                            adapter.notifyItemChanged(cancelPos);
                        }
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_filter_all);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The panel starts 350 dp above its place and slides down over 450 ms. With tension 1 the
        // interpolation peaks at 1 + 1/27 about two thirds through, so it passes the end by
        // roughly 13 dp before settling.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DensityUtil.dip2px(getContext(), 350), 0);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1f));
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DensityUtil.dip2px(getContext(), 350));
        animation.setDuration(450);
        // With tension -4 the interpolated value dips slightly below 0 early on (about -0.024 at
        // 0.2 of the time), so the panel moves a little downward before rising 350 dp.
        animation.setInterpolator(new OvershootInterpolator(-4));
        return animation;
    }

}
