/*
 * Shows a list of users, or of users and topics, in fragments chosen by the "type" extra. It reads
 * userId, title and type from the intent, sets the title and then builds the pages. Type 1 hides
 * the tab bar and shows one CommUserListFragment with code 101. Type 2 shows two fragments, 102
 * and 103, under the "用户" and "话题" tabs, and keeps tab selection and page swipes in step in both
 * directions.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welvaria.app.R;
import com.welvaria.app.model.TabEntity;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.ArrayList;
import java.util.List;

public class CommUserListActivity extends BaseBackActivity {
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_tab)
    FrameLayout layoutTab;
    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Stays 0 when no extras arrive; neither branch of initTabLayout then runs, and the pager gets
     * no adapter.
     */
    private int type;
    private int userId;
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(mToolbar);
        // Missing extras leave userId at 0 and leave the title as set in the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            String title = bundle.getString("title");
            type = bundle.getInt("type");
            mTitle.setText(title);
        }
        initTabLayout();

    }

    /**
     * 初始化Tab选项
     */
    private void initTabLayout() {
        if (type == 1) {
            layoutTab.setVisibility(View.GONE);
            // A single page; the fragment receives 101 and userId and decides from them what to
            // list.
            mFragments.add(CommUserListFragment.newInstance(101, userId));
            viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), mFragments));
        } else if (type == 2) {
            mFragments.add(CommUserListFragment.newInstance(102, userId));
            mFragments.add(CommUserListFragment.newInstance(103, userId));
            // The titles go to both the pager adapter and the tab bar, giving one tab per fragment
            // in the same order.
            String[] titles = {"用户", "话题"};
            for (int i = 0; i < titles.length; i++) {
                mTabEntities.add(new TabEntity(titles[i]));
            }
            viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), mFragments, titles));
            tabLayout.setTabData(mTabEntities);
            tabLayout.setCurrentTab(0);
            // Tapping a tab moves the pager; reselecting a tab does nothing.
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
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Sets the tab only when it differs, so a page change started by a tab tap
                    // does not set the tab a second time.
                    if (tabLayout.getCurrentTab() != i) {
                        tabLayout.setCurrentTab(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // A limit of 2 keeps both pages alive when switching, so neither fragment is rebuilt.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comm_user_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches this activity's window, so the layout must already be in place when
        // this runs.
        ButterKnife.bind(this);
    }

}
