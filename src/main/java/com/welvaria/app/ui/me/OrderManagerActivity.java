/*
 * Shows an order-management screen with five tabs over a ViewPager, using MagicIndicator's
 * CommonNavigator for the tab strip. initEventAndData sets up the toolbar and reads the starting
 * page from the "pos" intent extra. It then installs OrderPagerAdapter and builds the navigator,
 * whose titles switch the pager when clicked. Finally it binds the indicator to the pager so that
 * swiping moves the strip. Titles and adapter pages are matched only by index.
 */
package com.welvaria.app.ui.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.ui.me.adapter.OrderPagerAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.DensityUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderManagerActivity extends BaseBackActivity {

    @BindView(R.id.indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Tab labels in page order. The array length is the navigator's tab count, and each index is
     * also the page a click selects, so this array must line up with OrderPagerAdapter's pages.
     */
    private String[] mTabTitle = {"全部", "待支付", "待发货", "待收货", "待归还"};
    /**
     * Starting page index. It stays 0, the first tab, when the intent carries no "pos" extra.
     */
    private int pos = 0;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("订单管理");
        initToolbarNav(mToolbar);
        pos = getIntent().getIntExtra("pos", 0);

        mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));

        //初始化magicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the page scrolls, rather than switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTabTitle[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#878787"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#EF3F71"));
                // index is final so the listener can capture it. Tapping title 2 calls
                // setCurrentItem(2).
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#EF3F71"));
                linePagerIndicator.setMode(1);
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(getContext(), 2.0F));
                return linePagerIndicator;
            }
        });
        // This must run after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter. An out-of-range pos is clamped: 9 with five pages opens page 4.
        mViewPager.setCurrentItem(pos);
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding registers a page-change listener on the pager, so swipes and title clicks keep
        // the strip and the pages in step.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_manager;
    }

}
