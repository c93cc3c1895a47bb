/*
 * Points-area screen with three tabs over a ViewPager, set up the same way as the order tabs.
 * Titles come from mTabTitle, pages come from PointPagerAdapter, and the indicator is bound to the
 * pager. It opens on the tab given by the "type" extra and shows the cached user's integral in the
 * toolbar's right text. On every resume it asks PointManagerPresenter for user info, and
 * initPointNum is the entry point for updating the shown count. A PointOrderEvent from EventBus
 * switches the pager to the page carried by the event.
 */
package com.welvaria.app.ui.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.PointManagerPresenter;
import com.welvaria.app.ui.me.adapter.PointPagerAdapter;
import com.welvaria.base.BaseBusActivity;
import com.welvaria.common.event.PointOrderEvent;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointManagerActivity extends BaseBusActivity<PointManagerPresenter> {

    @BindView(R.id.indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Starting page index. It stays 0 when the intent has no extras.
     */
    private int pos = 0;
    /**
     * Read once from Prefs in initEventAndData and reused for every resume request.
     */
    private int userId;

    /**
     * Tab labels in page order. The length sets the tab count, and each index is the page a click
     * selects, so the array must match PointPagerAdapter's pages.
     */
    private String[] mTabTitle = {"星球币商品", "星球币记录", "星球币订单"};

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_point_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The start tab comes from the "type" key here, not "pos" as in the order screen.
            pos = bundle.getInt("type");
        }

        initToolbarNav(toolbar);
        toolbarTitle.setText("星球币专区");

        // The cached user is read from file storage by class name. If nothing is stored, the
        // right-hand text stays hidden.
        User resp = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        if (resp != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("星球币：" + resp.getIntegral());
        }

        userId = Prefs.with(this).readInt("userId");
        initNavigator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests user info each time the screen comes back to the foreground, so the count does
        // not rely only on the cached user.
        mPresenter.getUserInfo(userId);
    }

    /**
     * Overwrites the right-hand text with num but does not change its visibility, so the text
     * stays hidden if no cached user made it visible.
     */
    public void initPointNum(int num){
        tvRight.setText("星球币：" + num);
    }

    /**
     * MAIN thread mode lets this handler touch the ViewPager even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuc(PointOrderEvent event) {
        // event.pos is a page index, and ViewPager clamps values outside the adapter's range.
        mViewPager.setCurrentItem(event.pos);
    }

    public void initNavigator() {

        mViewPager.setAdapter(new PointPagerAdapter(getSupportFragmentManager()));

        //初始化magicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three tabs evenly across the strip instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends between the normal and selected colours while the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTabTitle[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#878787"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#EF3F71"));
                // Tapping title 1 calls setCurrentItem(1), using the final index captured by the
                // listener.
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
        // This runs after setAdapter, because ViewPager ignores setCurrentItem with no adapter. A
        // "type" of 5 with three pages would open page 2.
        mViewPager.setCurrentItem(pos);
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding adds a page-change listener, so swipes, clicks and event-driven page changes all
        // move the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

}
