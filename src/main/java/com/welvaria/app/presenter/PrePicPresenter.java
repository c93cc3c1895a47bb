/*
 * Backs the picture-preview screen. initAdapter builds a horizontal filter strip around a shared
 * GPUImage, and setFilterAdapter loads its FilterData. A tap marks one filter as selected and asks
 * the activity to apply it. getUserInfo sends a URL list through HttpHelper's uploadNote request.
 */
package com.welvaria.app.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.PreviewPictureActivity;
import com.welvaria.app.ui.moment.adapter.FilterListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class PrePicPresenter extends BasePresenter<PreviewPictureActivity> {
    /**
     * Created by the first initAdapter call. setFilterAdapter uses it directly, so initAdapter
     * must run first.
     */
    private FilterListAdapter mAdapter;

    @Inject
    public PrePicPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRecycleList, GPUImage mGPUImage) {
        if (mAdapter == null)
            mAdapter = new FilterListAdapter(null, mGPUImage, mView);

        LinearLayoutManager manager = new LinearLayoutManager(mView);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleList.setLayoutManager(manager);
        mRecycleList.setAdapter(mAdapter);
        // Puts a 10 dp divider in the bg_filter color between the items.
        mRecycleList.addItemDecoration(new VerticalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.bg_filter)
                .size(DensityUtil.dip2px(mView, 10)).build());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FilterListAdapter.FilterData> list = adapter.getData();
            // Clears every flag except the tapped one, so exactly one filter stays selected. For
            // example, tapping position 2 of 5 leaves only index 2 true.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
            // Redraws the whole list because both the old and the new selection changed.
            adapter.notifyDataSetChanged();

            // The activity then applies the filter at the tapped position.
            mView.setFilterImage(position);

        });

    }

    public void setFilterAdapter(List<FilterListAdapter.FilterData> filterData) {
        mAdapter.setNewData(filterData);
    }


    public void getUserInfo(List<String> urls) {
        // The request goes through the same scheduler and result-handling transforms as the other
        // requests.
        addSubscribe(mHttpHelper.uploadNote(urls)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<String>>>(mView) {
                    @Override
                    public void onNext(Result<List<String>> result) {
                        result.isSuccess();
                    }
                }));
    }
}
