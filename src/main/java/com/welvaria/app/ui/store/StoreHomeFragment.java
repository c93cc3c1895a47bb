/*
 * Shows one store's home screen: a header with the store's name and address, a rent list and a
 * sale list in two tabs, a side drawer of account pages, and buttons for search, calling,
 * membership and cart. initEventAndData asks the presenter for the store details and the home
 * config. initTopData takes the loaded details, stores tel, address and name, and only then builds
 * the two tab fragments, because the sale list and the sale cart need those values. viewPosition
 * is kept in step by the tab and pager listeners, and it decides which list a search goes to and
 * which cart opens.
 */
package com.welvaria.app.ui.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.navigation.NavigationView;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity2;
import com.welvaria.app.R;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.StoreDetails;
import com.welvaria.app.model.StoreHomeConfig;
import com.welvaria.app.model.TabEntity;
import com.welvaria.app.presenter.StoreHomePresenter;
import com.welvaria.app.ui.CommonPagerAdapter;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.cart.CartsActivity;
import com.welvaria.app.ui.me.AddressActivity;
import com.welvaria.app.ui.me.AppointmentActivity;
import com.welvaria.app.ui.me.BlackListActivity;
import com.welvaria.app.ui.me.DraftActivity;
import com.welvaria.app.ui.me.FindFriendActivity;
import com.welvaria.app.ui.me.OrderManagerActivity;
import com.welvaria.app.ui.me.PointManagerActivity;
import com.welvaria.app.ui.me.SaleOrderListActivity;
import com.welvaria.app.ui.me.SaleVipListActivity;
import com.welvaria.app.ui.me.SettingsActivity;
import com.welvaria.app.ui.vip.ExchangeVipActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the drawer's item listener so that taps on menu items come straight to
 * onNavigationItemSelected.
 */
public class StoreHomeFragment extends BaseFragment<StoreHomePresenter> implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.iv_loc)
    ImageView ivLoc;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.toolbar_search)
    EditText toolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rv_config)
    RecyclerView rvConfig;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation)
    NavigationView navigation;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Read from the "show" argument. True gives a back button that finishes the activity; false
     * leaves room for the status bar instead.
     */
    private boolean isHide = false;
    /**
     * Read from the "storeId" argument. Bundle.getInt gives 0 when the key is absent, as it is
     * with the empty bundle from newInstance.
     */
    private int storeId = 0;
    /**
     * Index 0 is the rent list and index 1 is the sale list. mFragments and the viewPosition
     * checks in search and toCart use the same order.
     */
    private String[] titles = {"租玩具", "买玩具"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Null until initTopData builds the tabs, which is why search checks for null.
     */
    private RentToyListFragment rentToyListFragment;
    private SaleToyListFragment saleToyListFragment;
    /**
     * Set from the store details. toCall, the sale list and the sale cart read them, so they are
     * null before the details load.
     */
    private String tel;
    private String address;
    private String storeName;

    /**
     * Index of the shown tab, 0 for rent and 1 for sale. Both the tab listener and the pager
     * listener update it.
     */
    private int viewPosition = 0;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * The bundle is empty, so storeId reads as 0 and isHide as false unless a caller adds
     * arguments.
     */
    public static StoreHomeFragment newInstance() {
        Bundle args = new Bundle();
        StoreHomeFragment fragment = new StoreHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied on every return to visibility so the status bar stays in light mode for this
        // screen.
        BarUtils.setStatusBarLightMode(getActivity(), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void initInject() {
        // mPresenter is used from initView on and stays null until this injection runs.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // newInstance always sets a bundle, so getArguments() is non-null for fragments made
        // through it.
        storeId = getArguments().getInt("storeId");
        isHide = getArguments().getBoolean("show");
        // Without a back button, the toolbar is pushed below the status bar. The left arrow is
        // INVISIBLE, so it still takes up its space in the layout.
        if (!isHide) {
            BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
            ivArrowLeft.setVisibility(View.INVISIBLE);
        }
        // With a back button, the arrow is GONE and the toolbar's navigation icon finishes the
        // hosting activity.
        if (isHide) {
            ivArrowLeft.setVisibility(View.GONE);
            toolbar.setNavigationIcon(R.drawable.btn_back);
            toolbar.setNavigationOnClickListener(v -> {
                getActivity().finish();
            });
        }
        initDrawer(toolbar);
        navigation.setNavigationItemSelectedListener(this);
        actionSearch();
        mPresenter.initAdapter(rvConfig);
    }

    public void initDrawer(Toolbar toolbar) {
        if (toolbar != null) {
            // The toggle links the toolbar's navigation button to opening and closing
            // drawerLayout. The two string ids give the accessibility text for the open and closed
            // states.
            mDrawerToggle = new ActionBarDrawerToggle(getActivity(),
                    drawerLayout, toolbar, R.string.open, R.string.close) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);

                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }
            };
            // syncState matches the toolbar icon to the drawer's current state, and
            // addDrawerListener keeps the two in step afterwards.
            mDrawerToggle.syncState();
            drawerLayout.addDrawerListener(mDrawerToggle);
        }

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tapped item as selected in NavigationView. The cases that use
        // break go on to return false.
        switch (item.getItemId()) {
            case R.id.nav_black:
                toNext(BlackListActivity.class, null);
                break;
            case R.id.nav_defect:
                // The web page gets a fixed url and isHidden set to true in its extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://m.shop.example/defectList?isClient");
                bundle.putBoolean("isHidden", true);
                toNext(WebActivity.class, bundle);
                return true;
            case R.id.nav_draft:
                toNext(DraftActivity.class, null);
                return true;
            case R.id.nav_find_friend:
                toNext(FindFriendActivity.class, null);
                return true;
            case R.id.nav_follow:
                toNext(AppointmentActivity.class, null);
                return true;
            case R.id.nav_loc_manager:
                toNext(AddressActivity.class, null);
                return true;
            case R.id.nav_buy_his:
                toNext(SaleVipListActivity.class, null);
                return true;
            case R.id.nav_integral:
                toNext(PointManagerActivity.class, null);
                return true;
            case R.id.nav_order:
                // Orders open through a direct intent so that the pos extra, set to 0, reaches
                // OrderManagerActivity.
                Intent intent = new Intent(getActivity(), OrderManagerActivity.class);
                intent.putExtra("pos", 0);
                ActivityUtils.startActivity(intent);
                return true;
            case R.id.nav_sale_order:
                toNext(SaleOrderListActivity.class, null);
                return true;
            case R.id.nav_setting:
                toNext(SettingsActivity.class, null);
                return true;
            case R.id.nav_service:
                toNext(ServiceMessageActivity2.class, null);
                break;
            case R.id.nav_convert_vip:
                toNext(ExchangeVipActivity.class, null);
                return true;
            default:
                // Any other id only closes the drawer.
                drawerLayout.closeDrawers();
                break;
        }
        return false;
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Details and home config are requested separately. The tabs are not built here but in
        // initTopData, once the details are there.
        mPresenter.getStoreDetails(storeId, 1);
        mPresenter.getStoreHomeConfig(storeId);
    }

    /**
     * Appends to mFragments and mTabEntities without clearing them, so it expects one call per
     * view. tel and address must be set first, because the sale list receives them when it is
     * created.
     */
    private void initTabLayout() {
        rentToyListFragment = RentToyListFragment.newInstance(storeId);
        saleToyListFragment = SaleToyListFragment.newInstance(tel, address, storeId);
        mFragments.add(rentToyListFragment);
        mFragments.add(saleToyListFragment);
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        try {
            // Errors while setting the adapter are caught and printed, so the tab layout below is
            // still set up.
            viewPager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), mFragments, titles));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(0);
        // Tab to pager: selecting a tab moves the pager and records the index in viewPosition.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                viewPosition = position;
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
            public void onPageSelected(int position) {
                // Pager to tab: the check skips setCurrentTab when the tab already matches. For
                // example, after a tap on tab 1 moves the pager to page 1, the tab is already 1,
                // so the two listeners do not trigger each other again.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                    viewPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs keeps each
        // list's loaded state.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    private void actionSearch() {
        toolbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs for the unspecified or search action. The unspecified action
                // needs a KeyEvent with it; the search action also runs with a null event.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search();
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * An empty keyword shows a toast and nothing is searched. Otherwise the keyword goes to the
     * list for the current tab, once the lists have been built.
     */
    @OnClick(R.id.search_btn)
    public void search() {
        String keyWord = toolbarSearch.getText().toString();
        if (StrUtil.isNotEmpty(keyWord)) {
            // If viewPosition is 1 but saleToyListFragment is not yet built, nothing happens and
            // no toast is shown.
            if (viewPosition == 0 && rentToyListFragment != null) {
                rentToyListFragment.search(keyWord);
            } else if (viewPosition == 1 && saleToyListFragment != null) {
                saleToyListFragment.search(keyWord);
            }

        } else {
            ToastUtil.showShort("搜索的关键词不能为空");
        }

    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // The loading state also shows a dialog. stateComplete and stateError dismiss it;
        // stateEmpty leaves it as it is.
        this.showDialog();
    }

    @Override
    public void stateComplete() {
        // Unlike the other states, this one does not call super; it only closes the dialog.
        this.dismissDialog();
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
    }

    @Override
    public void stateError() {
        super.stateError();
        this.dismissDialog();
    }


    public void initTopData(StoreDetails details) {
        // These fields are set before initTopData builds the tabs, because the sale list and the
        // cart read tel and address.
        tel = details.getTel();
        storeName = details.getStoreName();
        address = details.getStoreAddress();
        tvStoreName.setText(storeName);
        tvStoreAddress.setText(details.getStoreAddress());
        initTabLayout();
    }

    public void toStoreConfigHome(StoreHomeConfig config) {
        Bundle bundle = new Bundle();
        // storeName is copied into the config before the config is serialized into the bundle. It
        // is null if the details have not loaded yet.
        config.setStoreName(storeName);
        bundle.putSerializable("data", config);
        toNext(StoreHomeConfigActivity.class, bundle);
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.iv_phone)
    public void toCall() {
        // An empty or missing number stops here with a toast, so no permission is requested.
        if (StrUtil.isEmpty(tel)) {
            ToastUtil.showShort("未获取到电话号码");
            return;
        }
        // The subscription result is not kept, which the CheckResult suppression allows. If the
        // permission is granted, the dialer opens with a tel: URI holding the number; if it is
        // denied, a toast is shown.
        getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                startActivity(intent);
            } else {
                ToastUtil.showShort("请打开app拨号权限");
            }
        });
    }

    public void reLogin() {
        // Login opens for a result with request code 100.
        toNextForResult(LoginActivity.class, 100, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout, so the @BindView fields refer
        // to this view tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view field is null after this point.
        unbinder.unbind();

    }

    public void setPopData(Member data, List<IconConfig> icons) {
        // The pop-up is built from the member data and the icon list and is shown at once.
        VipPopWindow popWindow = new VipPopWindow(getActivity(),data, icons);
        popWindow.showPopupWindow();
    }

    @OnClick(R.id.tv_vip)
    public void toVip() {
       // Only asks the presenter for the store's member list; no view changes here.
       mPresenter.getMemberList(storeId);
    }

    @OnClick(R.id.fab)
    public void toCart() {
        // The "Login" flag in Prefs decides between opening a cart and sending the user to login.
        if (Prefs.with(getContext()).readBoolean("Login")) {
            // Tab 0 opens the rent cart. Any other tab opens the sale cart with the store's tel,
            // address and id.
            if (viewPosition == 0) {
                toNext(CartsActivity.class, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("tel", tel);
                bundle.putString("address", address);
                bundle.putInt("storeId", storeId);
                toNext(SaleShoppingCarActivity.class, bundle);
            }
        } else {
            reLogin();
        }
    }
}
