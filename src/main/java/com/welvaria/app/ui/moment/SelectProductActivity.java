/*
 * Lets the user pick a product from two tabs, rent and buy, each a fragment in a ViewPager, and
 * search through a toolbar field. Tapping a tab moves the pager, and swiping the pager moves the
 * tab. Both paths set pagePosition. Pressing the keyboard search action sends the current text to
 * whichever fragment pagePosition names. initEventAndData builds the tabs first, then the toolbar,
 * and both use views that ButterKnife.bind assigned in onCreate.
 */
package com.welvaria.app.ui.moment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welvaria.app.R;
import com.welvaria.app.model.TabEntity;
import com.welvaria.app.presenter.SelectProductPresenter;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class SelectProductActivity extends BaseBackActivity<SelectProductPresenter> {

    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_search)
    EditText toolbarSearch;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 0 is the rent tab and 1 the buy tab. It decides which fragment receives the search text and
     * is set from onTabSelect and onPageSelected.
     */
    private int pagePosition = 0;

    /**
     * The number of titles sets how many tab entries are built, and the same array gives the pager
     * titles. The order rent-then-buy must match mFragments and the pagePosition check in
     * initToolbar.
     */
    private String[] titles = {"租赁", "购买"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Both fragments are created once and kept in fields so the search handler can call searchData
     * on them directly.
     */
    private RentFragment rentFragment = new RentFragment();
    private ProductFragment productFragment = new ProductFragment();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void initToolbar() {
        initToolbarNav(toolbar);
        toolbarSearch.setHint("搜索商品");
        searchBtn.setTextColor(ContextCompat.getColor(this, R.color.bg_main));
        // Only IME_ACTION_SEARCH is handled and returns true. Other actions return false so the
        // default editor handling goes on. Empty text is passed on unchecked.
        toolbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = toolbarSearch.getText().toString();
                    if (pagePosition == 0) {
                        rentFragment.searchData(searchContent);
                    } else if (pagePosition == 1) {
                        productFragment.searchData(searchContent);
                    }

                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the annotated view fields on this activity to views from its window.
        ButterKnife.bind(this);
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        initTabLayout();
        initToolbar();
    }


    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_product;
    }


    private void initTabLayout() {
        mFragments.add(rentFragment);
        mFragments.add(productFragment);

        // One tab entry per title, so two tabs, in the same order as the fragments added above.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }

        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // pagePosition is set here as well as in onPageSelected, so a search right after a
                // tap reaches the tapped page.
                pagePosition = position;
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
                pagePosition = position;
                // When the change came from a tab tap, the tab already shows this position, so
                // setting it again is skipped.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With only two pages, a limit of 2 keeps both fragments retained while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }


}
