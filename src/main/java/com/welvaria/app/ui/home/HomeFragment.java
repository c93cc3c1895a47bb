/*
 * Builds the home screen as one RecyclerView whose sections are separate sub-adapters stacked
 * under a DelegateAdapter, and moves data between those sections and HomePresenter. Setup reads
 * the saved user to decide VIP status, then builds the section list and starts the presenter's
 * requests. VIP status removes the store sections and changes where search leads. The public set…
 * methods each fill one section and are the entry points for loaded data, while addCart,
 * appointment and cancelProductAppointment pass section actions on to the presenter. Location
 * comes either from a fix cached in a file or from a fresh single fix, and it decides which
 * offline stores are requested.
 */
package com.welvaria.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.Advert;
import com.welvaria.app.model.HotWeek;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.LocFile;
import com.welvaria.app.model.More;
import com.welvaria.app.model.OffLineStore;
import com.welvaria.app.model.OffLineStoreBody;
import com.welvaria.app.model.Page;
import com.welvaria.app.model.ResultList;
import com.welvaria.app.model.SortFilter;
import com.welvaria.app.model.Toy;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.HomePresenter;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.account.LoginActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.adapter.VAddGuideAdapter;
import com.welvaria.app.ui.home.adapter.VBannerAdapter;
import com.welvaria.app.ui.home.adapter.VOffLineStoreAdapter;
import com.welvaria.app.ui.home.adapter.VOneImageAdapter;
import com.welvaria.app.ui.home.adapter.VTextBannerAdapter;
import com.welvaria.app.ui.home.adapter.VThreeImageAdapter;
import com.welvaria.app.ui.home.adapter.VTipAdapter;
import com.welvaria.app.ui.home.adapter.VTitleAdapter;
import com.welvaria.app.ui.home.adapter.VWeekHotAdapter;
import com.welvaria.app.ui.store.ToyDetailsActivity;
import com.welvaria.base.BaseFragment;
import com.welvaria.base.IBaseView;
import com.welvaria.common.location.AMapRxHelper;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.util.UrlParse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HomeFragment extends BaseFragment<HomePresenter> implements IBaseView {
    /**
     * These five views are assigned by HomeFragment_ViewBinding and set back to null by its
     * unbind, so code that can run after the view is gone must check them for null.
     */
    @BindView(R.id.tv_title_left)
    TextView tvLoc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_status)
    View viewStatus;

    /**
     * There are three separate header instances so that each section's title can be set on its
     * own; all three take the same second constructor argument.
     */
    private VTitleAdapter vStoreTitle;
    private VTitleAdapter vHotToyTitle;
    private VTitleAdapter vNewProductTitle;

    private VBannerAdapter vBannerAdapter;
    private VOneImageAdapter vOneImageAdapter;
    private VThreeImageAdapter vThreeImageAdapter;
    private VTextBannerAdapter vTextBannerAdapter;
    private VAddGuideAdapter vAddGuideAdapter;
    private VOffLineStoreAdapter vOffLineStoreAdapter;
    private VWeekHotAdapter vWeekHotAdapter;
    /**
     * This is the same adapter class as vWeekHotAdapter, used here for the new-product list.
     */
    private VWeekHotAdapter vNewProductAdapter;
    private VTipAdapter vTipAdapter;
    /**
     * Returned by the presenter's initRecyclerView for recycleView; it holds the sections in the
     * order of mAdapters.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * The order of this list is the top-to-bottom order of sections; it is built once, in
     * initRecyclerView.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * True only when a saved user exists with a member level other than 0; it decides whether the
     * store sections exist and where search leads.
     */
    private boolean isVip = false;
    /**
     * Both paths that call getOffLineStore assign lat and lng first, from the cached file or from
     * a fresh fix.
     */
    private String lng = "114.422623";
    private String lat = "30.503262";
    /**
     * The location fix still awaited, disposed with the view so that a late fix finds no unbound
     * views.
     */
    private Disposable mLocDisposable;

    /**
     * Hot-week items gathered across pages; setWeekHot clears it on a reload, appends every page
     * to it, and hands this same list to vWeekHotAdapter each time.
     */
    private ArrayList<HotWeek> hotWeeks = new ArrayList<>();

    /**
     * Setting an empty Bundle makes getArguments non-null for the new fragment.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Size the spacer view to the status bar height
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = BarUtils.getStatusBarHeight();
        viewStatus.setBackgroundColor(Color.WHITE);

        // The changed params only take effect once they are set back, which also requests a new
        // layout.
        viewStatus.setLayoutParams(linearParams);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Reads the user saved under the class's simple name; a null result is treated as a
        // non-VIP visitor.
        User user = (User) FileUtil.readObject(getActivity(), User.class.getSimpleName());
        if (user == null) {
            isVip = false;
        } else {
            // Level 0 means not a member; any other level, negative ones included, counts as VIP.
            if (user.getMemberLevel() == 0) {
                isVip = false;
            } else {
                isVip = true;
            }
        }
        // The list is created before initRecyclerView fills it, and isVip must already be set
        // because it decides the store sections.
        mAdapters = new LinkedList<>();
        mPresenter.initListener(recycleView, refresh);
        initRecyclerView();
        // Requests start only after every section adapter exists, because the set methods write
        // straight into those adapters.
        initData();
    }

    private void initRecyclerView() {
        delegateAdapter = mPresenter.initRecyclerView(recycleView);
        // Each section passes a different second argument, except the three title adapters, which
        // share one value.
        vBannerAdapter = new VBannerAdapter(HomeFragment.this, 1);
        vAddGuideAdapter = new VAddGuideAdapter(HomeFragment.this, 8);
        vTextBannerAdapter = new VTextBannerAdapter(HomeFragment.this, 4);
        vOneImageAdapter = new VOneImageAdapter(HomeFragment.this, 2);
        vThreeImageAdapter = new VThreeImageAdapter(HomeFragment.this, 3);
        vOffLineStoreAdapter = new VOffLineStoreAdapter(HomeFragment.this, 5);
        vWeekHotAdapter = new VWeekHotAdapter(HomeFragment.this, 6);

        vStoreTitle = new VTitleAdapter(HomeFragment.this, 7);
        vHotToyTitle = new VTitleAdapter(HomeFragment.this, 7);
        vNewProductTitle = new VTitleAdapter(HomeFragment.this, 7);

        vTipAdapter = new VTipAdapter(HomeFragment.this, 9);

        vNewProductAdapter = new VWeekHotAdapter(HomeFragment.this, 10);


        // On screen, non-VIP users get 12 sections and VIP users get 10, without the store title
        // and store list.
        mAdapters.add(vBannerAdapter);
        mAdapters.add(vAddGuideAdapter);
        mAdapters.add(vTextBannerAdapter);
        mAdapters.add(vOneImageAdapter);
        mAdapters.add(vThreeImageAdapter);
        if (!isVip) {
            mAdapters.add(vStoreTitle);
            mAdapters.add(vOffLineStoreAdapter);
        }
        mAdapters.add(vNewProductTitle);
        mAdapters.add(vNewProductAdapter);
        mAdapters.add(vHotToyTitle);
        mAdapters.add(vWeekHotAdapter);

        mAdapters.add(vTipAdapter);

        // The set of sections is fixed from here on for this view; isVip is not read again.
        delegateAdapter.setAdapters(mAdapters);
    }

    public void initData() {
        // These four requests go out whatever the location state is; only the store request waits
        // for lat and lng.
        mPresenter.getAdvert();
        mPresenter.getFloor();
        mPresenter.getNewProduct();
        mPresenter.getIconConfig();
        // Reads the fix that initLoc saved under the same key.
        LocFile locFile = (LocFile) FileUtil.readObject(getActivity(), "loc_data");
        if (locFile != null) {
            // Cached location older than 20 minutes is refreshed
            if (TimeUtils.getTimeSpan(TimeUtils.getNowMills(), locFile.getTime(), 1000 * 60) > 20) {
                // For example, a fix saved 25 minutes ago measures 25, which is above 20, so a new
                // fix is taken; a span of exactly 20 still uses the cache.
                initLoc();
            } else {
                // With a fresh cache no new fix is taken, so mLocDisposable stays null.
                lat = locFile.getLat();
                lng = locFile.getLng();
                tvLoc.setText(locFile.getCity());
                if (!isVip) {
                    mPresenter.getOffLineStore(new OffLineStoreBody(lat, lng));
                }
            }
        } else {
            initLoc();
        }
        // The trailing true is the only difference from loadMoreHot, which passes false with the
        // same other arguments.
        mPresenter.getHotWeek("2019-03-12 12:12:12", "2018-03-12 12:12:12", true);
    }

    public void loadMoreHot() {
        mPresenter.getHotWeek("2019-03-12 12:12:12", "2018-03-12 12:12:12", false);
    }

    @OnClick({R.id.toolbar_search, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_search:
                // VIP users switch MainActivity to item 1 instead of opening SearchActivity.
                if (isVip) {
                    ((MainActivity) getActivity()).switchItem(1, null);
                } else {
                    toNextForResult(SearchActivity.class, 101, null);
                    // This is called right after the start so that the fade applies to that
                    // transition.
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case R.id.iv_message:
                toNext(MessageActivity.class, null);
                break;
            default:
                break;
        }
    }

    public void setBanner(ResultList<Advert> resultList) {
        vBannerAdapter.setData(resultList);
    }

    public void setOneImage(Map<String, String> map) {
        vOneImageAdapter.setData(map);
    }

    public void setThreeImage(List<Map<String, String>> list) {
        vThreeImageAdapter.setData(list);
    }

    public void setTextBanner(List<Map<String, String>> list) {
        vTextBannerAdapter.setData(list);
    }

    public void setIconConfig(List<IconConfig> iconConfigs) {
        vAddGuideAdapter.setData(iconConfigs);
    }


    public void setStoreList(List<OffLineStore.ListBean> storeList) {
        // The store header text is supplied together with the list, never earlier.
        vStoreTitle.setData("所有门店", "");
        vOffLineStoreAdapter.setData(storeList);
    }

    public void setNewProduct(ArrayList<HotWeek> result) {
        // Header text is set only for a non-empty result; a null or empty list still reaches the
        // adapter, and any earlier title stays as it was.
        if (result != null && result.size() > 0) {
            vNewProductTitle.setData("最近上新", "");
        }
        vNewProductAdapter.setData(result);
        vNewProductAdapter.notifyDataSetChanged();
    }

    public void setWeekHot(Page<HotWeek> result, boolean isReload) {
        // A reload resets the gathered list and the header, while a later page appends; for
        // example, a reload with 10 items leaves 10, and a following page of 10 makes 20.
        if (isReload) {
            vHotToyTitle.setData("热门商品", "");
            hotWeeks.clear();
        }
        // The tip section gets false on the last page and true while more pages exist; this class
        // only ever sets hasMore to true.
        if (result.isLastPage()) {
            vTipAdapter.setData(false);
        } else {
            vTipAdapter.setData(true);
            mPresenter.hasMore = true;
        }
        hotWeeks.addAll(result.getList());
        vWeekHotAdapter.setData(hotWeeks);
        vWeekHotAdapter.notifyDataSetChanged();
    }

    public void addCart(int storeId, int skuId, HotWeek toy) {
        mPresenter.addCart(storeId, skuId, toy);
    }

    public void updateCartStatus(HotWeek toy) {
        // The item is changed in place and the hot section is redrawn; nothing is re-fetched.
        toy.setCart(1);
        vWeekHotAdapter.notifyDataSetChanged();
    }

    public void appointment(int storeId, int skuId, HotWeek toy) {
        mPresenter.appointment(storeId, skuId, toy);
    }

    public void cancelProductAppointment(int storeId, int skuId, HotWeek hotWeek) {
        mPresenter.cancelProductAppointment(storeId, skuId, hotWeek);
    }


    public void updateAppointStatus(int appointment, HotWeek toy) {
        // Stores the given appointment value on the item and redraws the hot section.
        toy.setAppointment(appointment);
        vWeekHotAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.view_status)
    public void scrollTop() {
        // Bound as the click handler of the status-bar spacer, so tapping that spacer scrolls
        // smoothly back to the first section.
        recycleView.smoothScrollToPosition(0);
    }

    public void addBadge() {
        ((MainActivity) getActivity()).addBadgeAt(3, 1, true);
    }

    public void reLogin() {
        toNextForResult(LoginActivity.class, 100, null);
    }

    public void toNextPage(Map<String, String> m) {
        // type is parsed as a number, so "0" and "0.0" both choose the web branch; any value other
        // than 0 or 1 does nothing.
        double type = Double.valueOf(StrUtil.utf8Str(m.get("type")));
        if (type == 0) {
            if (StrUtil.isNotEmpty(m.get("linkUrl"))) {
                Bundle bundle = new Bundle();
                bundle.putString("url", m.get("linkUrl"));
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (type == 1) {
            String linkUrl = m.get("linkUrl");
            if (StrUtil.isNotEmpty(linkUrl)) {
                // Branch order matters: a link containing both detail and search goes to details,
                // and a detail link without a slash falls through to the search check.
                if (linkUrl.contains("detail")
                        && linkUrl.contains("/")) {
                    // For example, a link ending in /detail/123 yields skuId 123, while one ending
                    // in a slash has nothing after it and opens nothing.
                    if (linkUrl.length() > linkUrl.lastIndexOf("/") + 1) {
                        String skuId = linkUrl.substring(linkUrl.lastIndexOf("/") + 1, linkUrl.length());
                        if (StrUtil.isNotEmpty(skuId)) {
                            Toy toy = new Toy();
                            toy.setSkuId(skuId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("storeId", toy.getStoreId());
                            bundle.putSerializable("skuId", toy.getSkuId());
                            toNext(ToyDetailsActivity.class, bundle);
                        }
                    }
                } else if (linkUrl.contains("search")) {
                    if (StrUtil.isNotEmpty(linkUrl)) {
                        // Query keys map onto the filter: ageId to age, brandId to brand, sortId
                        // to category and sizeId to size, with keyword and onlyHasStock passed as
                        // plain strings.
                        Map<String, String> params = UrlParse.parseURLRequest(linkUrl);
                        More more = new More();
                        more.setAge(new SortFilter(params.get("ageId")));
                        more.setBrand(new SortFilter(params.get("brandId")));
                        more.setCategory(new SortFilter(params.get("sortId")));
                        more.setSize(new SortFilter(params.get("sizeId")));
                        more.setKeyword(params.get("keyword"));
                        more.setOnlyHasStock(params.get("onlyHasStock"));
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 103);
                        bundle.putSerializable("more", more);
                        ((MainActivity) getActivity()).switchItem(1, bundle);
                    }
                } else if (linkUrl.contains("member")) {
                    ((MainActivity) getActivity()).switchItem(2, null);
                } else {
                    // Any other non-empty link opens in the in-app browser, as in the type 0 case.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", m.get("linkUrl"));
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initLoc() {
        // Only the location subscription is kept, in mLocDisposable; the permission subscription
        // is not stored.
        getRxPermissions().request("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.INTERNET"
        ).subscribe(aBoolean -> {
            // The value is true only when all three permissions were granted.
            if (aBoolean) {
                tvLoc.setText("定位中");
                mLocDisposable = AMapRxHelper.createAMapLocation(client -> {
                    AMapLocationClientOption options = new AMapLocationClientOption();
                    options.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // Asks for one fix rather than continuous updates.
                    options.setOnceLocation(true);
                    options.setOnceLocationLatest(true);
                    client.setLocationOption(options);
                }).subscribe(aMapLocation -> {
                    // The fix is saved with the current time under loc_data, so initData can reuse
                    // it for 20 minutes.
                    FileUtil.saveObject(getActivity(), new LocFile(String.valueOf(aMapLocation.getLatitude())
                            , String.valueOf(aMapLocation.getLongitude())
                            , aMapLocation.getCity(), TimeUtils.getNowMills()), "loc_data");
                    tvLoc.setText(aMapLocation.getCity());
                    lat = String.valueOf(aMapLocation.getLatitude());
                    lng = String.valueOf(aMapLocation.getLongitude());
                    // Only non-VIP users load nearby stores, matching the store sections that only
                    // they have.
                    if (!isVip) {
                        mPresenter.getOffLineStore(new OffLineStoreBody(lat, lng));
                    }
                }, throwable -> {
                    // On failure lat and lng keep their earlier values and no store request is
                    // made.
                    tvLoc.setText("定位失败");
                });
            } else {
                ToastUtil.showShort("请手动打开定位权限");
                tvLoc.setText("定位失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // This is null when initData used a fresh cache or when permission was refused.
        if (mLocDisposable != null) {
            mLocDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
        // refresh is set to null by the binding's unbind, so a state callback that arrives after
        // the view is gone skips it; finishRefresh runs only for an active pull.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
        dismissDialog();
        // Same guard as in stateError.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // Loading shows a dialog that each of the other three state methods dismisses.
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
        // Same guard as in stateError.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInject() {
        // Dagger fills mPresenter here through HomeFragment_MembersInjector; mPresenter is used
        // from initEventAndData onward.
        getFragmentComponent().inject(this);
    }
}
