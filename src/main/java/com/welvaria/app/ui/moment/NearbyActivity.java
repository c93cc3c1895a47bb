/*
 * Shows landmarks around the coordinate passed in the extras, or the results of an address search,
 * and returns the user's choice to the caller. The presenter owns the adapter and loads the data;
 * it returns each batch through updateData and the choice through toResult.
 */
package com.welvaria.app.ui.moment;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.NearbyLandmarks;
import com.welvaria.app.presenter.NearbyPresenter;
import com.welvaria.app.ui.moment.adapter.NearbyListAdapter;
import com.welvaria.base.BaseActivity;

import java.util.List;

/**
 * Lets the user pick the place of a note among the landmarks around the caller's "lat"/"lng",
 * or found by an address search. The choice goes back with RESULT_OK as "name" and "address"
 * extras, plus the coordinate; choosing no location returns neither name nor coordinate.
 */
public class NearbyActivity extends BaseActivity<NearbyPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_search)
    EditText toolbarSearch;

    /**
     * The starting coordinate, kept so that toResult can send it back.
     */
    private double lat, lng;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nearby;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        mPresenter.initAdapter(rvList, refreshLayout);
        // Both values must be positive; a missing extra reads as 0 and shows the error message
        // instead of loading.
        if (lat > 0 && lng > 0) {
            mPresenter.getNearbyLandmarks(true, lat, lng);
        } else {
            showErrorMsg("未获取到定位");
        }
        toolbarSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts an address search; returning false leaves
            // other actions to their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.getLandmarksByAddress(toolbarSearch.getText().toString());
                return true;
            }
            return false;
        });
    }

    public void updateData(List<NearbyLandmarks.PoisBean> data, boolean refresh, NearbyListAdapter adapter, String headAddress) {
        adapter.setAddress(headAddress);
        if (refresh) {
            refreshLayout.finishRefresh();
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // Load-more is ended after every update, refresh or not, so each load is a single batch
        // with no further pages.
        adapter.loadMoreEnd();
    }

    public void toResult(String name, String address) {
        Intent intent = new Intent();
        // A null name means no location: RESULT_OK still goes back, but with no extras.
        if (name != null) {
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            // The coordinate sent back is the one this screen was started with, not the coordinate
            // of the chosen landmark.
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The search_btn view only closes the screen and sets no result.
     */
    @OnClick(R.id.search_btn)
    public void back() {
        finish();
    }
}
