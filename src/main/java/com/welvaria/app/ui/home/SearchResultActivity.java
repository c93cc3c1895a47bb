/*
 * Shows search results for one keyword in three pages (notes, users and topics), each page a
 * fragment that receives the keyword at creation. The tab strip and the view pager follow each
 * other: selecting a tab moves the pager, and swiping moves the tab. A keyboard search action in
 * the toolbar box sends the new keyword to all three fragments instead of opening a new screen.
 */
package com.welvaria.app.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welvaria.app.R;
import com.welvaria.app.model.TabEntity;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseBackActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.toolbar_search)
    EditText toolbarSearch;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles in page order. They must match the order fragments are added to mFragments.
     */
    private String[] titles = {"笔记", "用户", "话题"};
    private String keyword;
    private NoteSearchResultActivity noteFragment;
    private UserSearchResultFragment userFragment;
    private TopicSearchResultFragment topicFragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        toolbarSearch.setHint("搜索笔记");
        // The keyword comes from the "keyword" extra put by the search screen. With no extras it
        // stays null and each fragment is created with null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
        // The search button is hidden; searching here only happens through the keyboard action.
        searchBtn.setVisibility(View.GONE);
        initToolbarNav(toolbar);
        initTabLayout();
        initSearch();
    }

    /**
     * 初始化切换分类
     */
    private void initTabLayout() {
        // The fragment instances are kept in fields so initSearch can call updateSearch on them
        // directly.
        noteFragment = NoteSearchResultActivity.newInstance(keyword);
        userFragment = UserSearchResultFragment.newInstance(keyword);
        topicFragment = TopicSearchResultFragment.newInstance(keyword);
        mFragments.add(noteFragment);
        mFragments.add(userFragment);
        mFragments.add(topicFragment);
        // One tab entry per title; the count is three, matching the three fragments.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        CommonPagerAdapter adapter = new CommonPagerAdapter(
                getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(0);
        // Selecting a tab moves the pager to the same index; reselecting does nothing.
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
                // The check skips setting a tab that is already current, for example after
                // onTabSelect has just moved the pager.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of three keeps every fragment alive, so updateSearch reaches
        // pages that are off screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    private void initSearch() {
        toolbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed only when a non-empty keyword was sent to the fragments.
                // Empty text shows a toast and returns false, and other actions also return false.
                boolean eat = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = toolbarSearch.getText().toString();
                    if (!StringUtils.isEmpty(keyword)) {
                        noteFragment.updateSearch(keyword);
                        userFragment.updateSearch(keyword);
                        topicFragment.updateSearch(keyword);
                        eat = true;
                    } else {
                        ToastUtil.showShort("输入要搜索的笔记");
                    }
                }
                return eat;
            }
        });
    }
}
