/*
 * Lists landmarks near a point or matching an address for NearbyActivity and returns the user's
 * choice to the view. initAdapter sets up the list, a header row for "do not show location" and
 * the row click that builds the returned address. getNearbyLandmarks and getLandmarksByAddress
 * both fill the same adapter. headAddress is shared between them: a nearby search sets it, an
 * address search clears it, and row clicks prefix it to the landmark address. Refresh repeats only
 * the nearby search, using the coordinates it saved.
 */
package com.welvaria.app.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.NearbyLandmarks;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.NearbyActivity;
import com.welvaria.app.ui.moment.adapter.NearbyListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class NearbyPresenter extends BasePresenter<NearbyActivity> {
    private NearbyListAdapter mAdapter;
    /**
     * Area address from the last nearby search, prefixed to a clicked landmark's address; empty at
     * the start and after an address search.
     */
    private String headAddress = "";
    /**
     * Set only by getNearbyLandmarks and zero until it first runs, which makes refresh show an
     * error instead of searching.
     */
    private double lat,lng;

    @Inject
    public NearbyPresenter(HttpHelper mHttpHelper) {
        super(mHttpHelper);

    }

    public void initAdapter(RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout) {
        if (mAdapter == null) {
            mAdapter = new NearbyListAdapter(null);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mView));
        mAdapter.setEmptyView(R.layout.view_no_common, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        // 1dp divider in the bg_main colour between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_main)
                .size(DensityUtil.dip2px(mView, 1))
                .build());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh with positive coordinates reruns the nearby search with refresh set to
            // true, even if an address search ran last; without coordinates it shows a "location
            // not obtained" message.
            if (lat>0&&lng>0){
                getNearbyLandmarks(true,lat,lng);
            }else {
                mView.showErrorMsg("未获取到定位");
            }
        });
        // This listener only reads isLoadMoreEnable and sends no request, so the list never loads
        // further pages.
        mAdapter.setOnLoadMoreListener(() -> mAdapter.isLoadMoreEnable(), mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NearbyLandmarks.PoisBean poisBean = (NearbyLandmarks.PoisBean) adapter.getData().get(position);
            // Name and address come back as Objects: the name goes through toString and the
            // address through string joining, so the name must not be null.
            Object address = poisBean.getAddress();
            Object name = poisBean.getName();
            // Prefixes the area address stored by the last successful getNearbyLandmarks.
            // getLandmarksByAddress clears that stored value.
            mView.toResult(name.toString(),headAddress+address);

        });

        // The header reuses the row layout but shows only a name label reading "do not show
        // location"; tapping that label calls toResult with two nulls.
        View headerView = LayoutInflater.from(mView).inflate(R.layout.item_nearby,null);
        TextView  nameView= headerView.findViewById(R.id.tv_name);
        TextView  addressView= headerView.findViewById(R.id.tv_address);
        nameView.setText("不显示位置");
        addressView.setVisibility(View.GONE);
        nameView.setOnClickListener(v -> {
            mView.toResult(null,null);
        });
        mAdapter.addHeaderView(headerView);

    }


    /**
     * The refresh flag goes to the view unchanged, and the coordinates are saved before the
     * request so that pull-to-refresh can repeat it.
     */
    public void getNearbyLandmarks(boolean refresh, double lat, double lng) {
        this.lat=lat;
        this.lng=lng;
        addSubscribe(mHttpHelper.getNearbyLandmarks(lat, lng)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<NearbyLandmarks>>(mView) {
                    @Override
                    public void onNext(Result<NearbyLandmarks> result) {
                        if (result.isSuccess()) {
                            // The prefix is joined with no separator: area "Central Ave " and
                            // landmark address "12" give "Central Ave 12" on a later click.
                            headAddress = result.getData().address();
                            mView.updateData(result.getData().getPois(), refresh, mAdapter,headAddress);

                        }
                    }
                }));
    }


    /**
     * Searches by address text, passing false as the subscriber's second argument. Results always
     * go to the view with refresh true, and the area prefix is cleared, so clicks return the
     * landmark address alone.
     */
    public void getLandmarksByAddress(String address) {
        addSubscribe(mHttpHelper.getLandmarksByAddress(address)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<NearbyLandmarks.PoisBean>>>(mView,false) {
                    @Override
                    public void onNext(Result<List<NearbyLandmarks.PoisBean>> result) {
                        if (result.isSuccess()) {

                            headAddress = "";
                            mView.updateData(result.getData(), true, mAdapter,"");

                        }
                    }
                }));
    }
}
