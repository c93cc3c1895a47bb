/*
 * Shows nearby stores for the user's position and lets the user search them, open one, ask to join
 * as a member or call it. When the view is set up, a position saved in the "loc_data" file is
 * reused if it is at most 20 minutes old; otherwise location permission is requested and a single
 * fix is taken. Either way lat and lng are kept and sent to the presenter, which pull-to-refresh
 * also calls. Results come back through setStoreData, setSearchData and setPopData, and the state
 * callbacks end the refresh, hide the dialog or show an empty view.
 */
package com.welvaria.app.ui.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.model.LenovoWord;
import com.welvaria.app.model.LocFile;
import com.welvaria.app.model.Member;
import com.welvaria.app.model.OffLineStoreBody;
import com.welvaria.app.model.StoreListData;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.StoreListPresenter;
import com.welvaria.app.ui.store.adapter.StoreListAdapter;
import com.welvaria.base.BaseFragment;
import com.welvaria.common.location.AMapRxHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends BaseFragment<StoreListPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_search)
    EditText etSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_arrow_left)
    ImageView ivArrowLeft;

    Unbinder unbinder;
    private StoreListAdapter mAdapter;
    /**
     * Time of the last accepted join tap; it starts at 0, so the first tap always passes the
     * TIME_INTERVAL check.
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between accepted join taps: a tap 800 ms after the last accepted
     * one is dropped, while one 1200 ms later goes through.
     */
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Position kept as strings, taken from the saved file or from a fresh fix; it stays null until
     * one of these arrives, so a refresh before then sends no request.
     */
    private String lat;
    private String lng;

    public static StoreListFragment newInstance() {
        Bundle args = new Bundle();

        StoreListFragment fragment = new StoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar is moved below the status bar, and INVISIBLE hides the back arrow while
        // keeping its space in the layout.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        ivArrowLeft.setVisibility(View.INVISIBLE);

        LocFile locFile = (LocFile) FileUtil.readObject(getActivity(), "loc_data");
        if (locFile != null) {
            // Whole minutes between now and the saved fix. A file saved 25 minutes ago gives 25,
            // which is over 20, so a new fix is taken; at 10 minutes the saved coordinates are
            // used.
            long l = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), locFile.getTime(), 1000 * 60);
            if (l > 20) {
                initLoc();
            } else {
                lat = locFile.getLat();
                lng = locFile.getLng();
                // The saved position is used directly, with no permission request and no new fix.
                mPresenter.getStoreList(new OffLineStoreBody(lat, lng));
            }
        } else {
            initLoc();
        }

        initAdapter();

        actionSearch();

        // A refresh reloads the list for the last known position; with no position yet, no request
        // is made.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (StrUtil.isNotEmpty(lat)) {
                mPresenter.getStoreList(new OffLineStoreBody(lat, lng));
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
// 改变状态栏字体颜色为黑色
        BarUtils.setStatusBarLightMode(getActivity(), true);
        if (isLazyInited && Prefs.with(getContext()).readBoolean("Login")) {
            User user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @SuppressLint("CheckResult")
    private void initLoc() {
        // The result is a single boolean that is true only if all three permissions were granted,
        // so one denial leads to the toast below.
        getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.INTERNET).
                subscribe(granted -> {
                    if (granted) {
                        // This lambda configures the client before the fix is requested:
                        // high-accuracy mode and one fix instead of continuous updates.
                        AMapRxHelper.createAMapLocation(aMapLocationClient -> {
                            //初始化定位参数
                            AMapLocationClientOption locationOption = new AMapLocationClientOption();
                            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置为单次定位
                            locationOption.setOnceLocation(true);
                            locationOption.setOnceLocationLatest(true);
                            aMapLocationClient.setLocationOption(locationOption);
                        }).subscribe(aMapLocation -> {
                            // The fresh fix is stored in the fields so that later refreshes reuse
                            // it; it is not written back to "loc_data" here.
                            lat = String.valueOf(aMapLocation.getLatitude());
                            lng = String.valueOf(aMapLocation.getLongitude());
                            mPresenter.getStoreList(new OffLineStoreBody(lat, lng));
                        }, throwable -> {
                            ToastUtil.showShort("定位失败，请检查定位服务");
                        });
                    } else {
                        ToastUtil.showShort("请手动打开定位权限");
                    }
                });
    }

    @Override
    public void stateError() {
        super.stateError();
        // A refresh is finished only if one is running, so an error on the first load leaves the
        // refresh layout alone.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        dismissDialog();
        // mAdapter must already exist, which initAdapter ensures during view setup; the empty view
        // is attached to the refresh layout's parent.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) refreshLayout.getParent());
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
        // Unlike stateError, this does not finish a running refresh or close the dialog.
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) refreshLayout.getParent());
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // The dialog opened here is closed by stateComplete or stateError.
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        dismissDialog();
    }

    private void initAdapter() {
        // The adapter is created only once and then kept; rows arrive later through setNewData.
        if (mAdapter == null) {
            mAdapter = new StoreListAdapter(null);
        }
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent 10 dp divider gives a gap between rows rather than a visible line.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .size(DensityUtil.dip2px(getActivity(), 10))
                .build();
        rvList.addItemDecoration(dividerItemDecoration);
        // One bundle is shared by every row tap; each tap overwrites "storeId" before the next
        // screen starts.
        Bundle bundle = new Bundle();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id comes from the tapped row.
            bundle.putInt("storeId", ((StoreListData.ListBean) (adapter.getData().get(position))).getId());
            toNext(StoreHomeActivity.class, bundle);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StoreListData.ListBean item = ((StoreListData.ListBean) adapter.getData().get(position));
            switch (view.getId()) {
                case R.id.tv_join_vip:
                    long nowTime = System.currentTimeMillis();
                    //防止快速点击
                    if ((nowTime - mLastClickTime) > TIME_INTERVAL) {
                        // The member list for the tapped store is requested.
                        mPresenter.getMemberList(item.getId());
                        mLastClickTime = nowTime;
                    }
                    break;
                case R.id.tv_call:
                    // Only a null number gets the toast; any non-null string, including an empty
                    // one, goes on to dialing.
                    if (item.getTel() != null) {
                        callStore(item.getTel());
                    } else {
                        ToastUtil.showShort("未获取到电话号码");
                    }
                    break;
                default:
                    break;
            }
        });

    }

    @SuppressLint("CheckResult")
    private void callStore(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in, and it starts only after
        // CALL_PHONE has been granted.
        getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                //打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                startActivity(intent);
            } else {
                ToastUtil.showShort("请打开app拨号权限");
            }
        });
    }

    public void setStoreData(List<StoreListData.ListBean> data) {
        // Replaces all rows, including rows left over from an earlier search.
        mAdapter.setNewData(data);
    }

    public void setSearchData(LenovoWord data) {
        List<StoreListData.ListBean> list = new ArrayList<>();
        // Each search hit becomes a list row: id, name, address, coordinates and image are copied
        // over.
        for (int i = 0; i < data.getStore().size(); i++) {
            StoreListData.ListBean listBean = new StoreListData.ListBean();
            listBean.setId(data.getStore().get(i).getId());
            listBean.setStoreName(data.getStore().get(i).getStoreName());
            listBean.setStoreAddress(data.getStore().get(i).getStoreAddress());
            listBean.setLngLat(data.getStore().get(i).getLngLat());
            listBean.setStoreImg(data.getStore().get(i).getStoreImg());
            list.add(listBean);
        }
        // Search hits replace the nearby list; a pull-to-refresh loads the nearby stores again.
        mAdapter.setNewData(list);
    }

    public void setPopData(Member member, List<IconConfig> icons) {
        // A new popup is built and shown on each call.
        VipPopWindow vipPopWindow = new VipPopWindow(getActivity(), member,icons);
        vipPopWindow.showPopupWindow();
    }

    @OnClick(R.id.toolbar_search)
    public void edit() {
        // The field is made focusable in both modes before focus is requested, so the soft
        // keyboard opens on it.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        AppUtil.showSoftInput(getContext(), etSearch);
    }

    private void actionSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs for the search action, or when a KeyEvent comes with an
                // unspecified action. Otherwise false leaves the action to default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        search();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.search_btn)
    public void search() {
        String key = etSearch.getText().toString();
        // Only non-empty text reaches the presenter; empty input does nothing.
        if (StrUtil.isNotEmpty(key)) {
            mPresenter.getLenovoWord(key);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so they do not outlive the destroyed
        // view.
        unbinder.unbind();
    }
}
