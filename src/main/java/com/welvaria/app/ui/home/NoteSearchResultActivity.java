/*
 * Fragment that shows a topic list and three result pages for a note keyword, created with sort
 * indexes 0, 1 and 2 and labelled by mainTitles. initEventAndData reads the keyword argument, lets
 * the presenter fill the topic RecyclerView, and then builds the pages, so the keyword is set
 * before the pages receive it. updateSearch and setFilter later push a new keyword or search type
 * into those pages, and the filter button opens a popup that receives the current type.
 */
package com.welvaria.app.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welvaria.app.R;
import com.welvaria.app.presenter.NoteSearchResultPresenter;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.app.ui.moment.SearchFilterPopWindow;
import com.welvaria.app.ui.moment.SearchNoteResultFragment;
import com.welvaria.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NoteSearchResultActivity extends BaseFragment<NoteSearchResultPresenter> {
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Null until it is read from the arguments; each page receives it unchanged when the page is
     * created.
     */
    private String keyword;
    private SearchNoteResultFragment fragment1;
    private SearchNoteResultFragment fragment2;
    private SearchNoteResultFragment fragment3;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Search type handed to new pages and to the filter popup; it starts at 1 and is replaced by
     * setFilter.
     */
    private int noteSearchType = 1;

    public static NoteSearchResultActivity newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        NoteSearchResultActivity fragment = new NoteSearchResultActivity();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            keyword = bundle.getString("keyword");
        }
        mPresenter.initTopicAdapter(rvTopic);
        mPresenter.getTopicList();
        initTabLayout();
    }

    private void initTabLayout() {
        fragment1 = SearchNoteResultFragment.newInstance(noteSearchType, 0, keyword);
        fragment2 = SearchNoteResultFragment.newInstance(noteSearchType, 1, keyword);
        fragment3 = SearchNoteResultFragment.newInstance(noteSearchType, 2, keyword);
        String[] mainTitles = {"综合", "最新", "最热"};
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        viewPager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), mFragments));
        // setViewPager attaches the titles to the tab strip; the listeners below also keep the
        // pager and the tab strip in step.
        tabLayout.setViewPager(viewPager, mainTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the tab strip only when it lags behind the pager, so a tab tap that has
                // already moved both does nothing more.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With three pages, a limit of 3 keeps all of them alive once they have been created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    /**
     * Sends the new keyword to all three pages; initTabLayout must have run first, because the
     * page fields are null before that.
     */
    public void updateSearch(String content) {
        fragment1.setKeyWord(content);
        fragment2.setKeyWord(content);
        fragment3.setKeyWord(content);
    }

    /**
     * Stores the type for the next popup and applies it only to the page of the current tab, while
     * the other pages keep their earlier type. A tab index outside 0 to 2 changes no page.
     */
    public void setFilter(int noteSearchType) {
        this.noteSearchType=noteSearchType;
        switch (tabLayout.getCurrentTab()) {
            case 0:
                fragment1.setSearchType(noteSearchType);
                break;
            case 1:
                fragment2.setSearchType(noteSearchType);
                break;
            case 2:
                fragment3.setSearchType(noteSearchType);
                break;
        }
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_note_search_result;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_filtrate)
    public void filtrate() {
        // Anchors the popup to the tab strip and passes it this fragment and the current search
        // type.
        new SearchFilterPopWindow(this,noteSearchType).showPopupWindow(tabLayout);
    }
}
