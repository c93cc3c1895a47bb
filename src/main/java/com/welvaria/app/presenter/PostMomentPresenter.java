/*
 * Backs the post-moment screen. initAdapter sets up a horizontal media strip, and setAdapterData
 * fills it; in one mode it also adds an add-photo footer that opens the image picker. uploadNote
 * sends each picture's filter path through HttpHelper and returns the resulting URL strings to the
 * activity. Both setup methods share the adapter field, so initAdapter must run before
 * setAdapterData. PostMomentResultSubscriber turns a post result into either postFinish or
 * showErrorMsg.
 */
package com.welvaria.app.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.model.Result;
import com.welvaria.app.ui.moment.PostMomentActivity;
import com.welvaria.app.ui.moment.RedBookCropPresenter;
import com.welvaria.app.ui.moment.adapter.MediaListAdapter;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.base.IBaseView;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.thirdlib.divider.VerticalDividerItemDecoration;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.RxUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostMomentPresenter extends BasePresenter<PostMomentActivity> {
    /**
     * Built by the first initAdapter call. setAdapterData uses it without a null check.
     */
    private MediaListAdapter mAdapter;

    @Inject
    public PostMomentPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void initAdapter(RecyclerView mRecycleList, boolean isShowAddView) {
        if (mAdapter == null)
            mAdapter = new MediaListAdapter(null, isShowAddView);

        LinearLayoutManager manager = new LinearLayoutManager(mView);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleList.setLayoutManager(manager);
        mRecycleList.setAdapter(mAdapter);
        // Spaces the items with a 10 dp white divider, converted to pixels for the activity's
        // screen density.
        mRecycleList.addItemDecoration(new VerticalDividerItemDecoration.Builder(mView)
                .colorResId(R.color.white)
                .size(DensityUtil.dip2px(mView, 10)).build());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    public void setAdapterData(List<ImageItem> data, int picture) {
        // Only picture == 1 adds the add-photo footer. Any other value just shows the list.
        if (picture == 1) {
            View footView = LayoutInflater.from(mView).inflate(R.layout.item_media, null);
            ImageView iv_image = footView.findViewById(R.id.iv_image);
            iv_image.setImageResource(R.drawable.ic_photo_add);
            // Index -1 appends the footer after the media items, and the orientation matches the
            // horizontal layout manager.
            mAdapter.addFooterView(footView, -1, LinearLayoutManager.HORIZONTAL);
            mAdapter.setNewData(data);

            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first current item's path becomes the picker's first image, or null when
                    // the list is empty.
                    String url = data.size() > 0 ? data.get(0).path : null;
                    // Each pick allows up to 9 selections of images or videos, with videos up to
                    // 60000 ms (60 s) and the camera entry hidden.
                    ImagePicker.withCrop(new RedBookCropPresenter())
                            .setFirstImageUrl(url)
                            .setMaxCount(9)
                            .mimeType(MimeType.ofAll())
                            .setMaxVideoDuration(60000L)
                            .showCamera(false)
                            .pick((PostMomentActivity) mView, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                    if (items != null && items.size() > 0) {
                                        for (ImageItem item : items) {
                                            // Each picked item's path is replaced with its crop
                                            // URL before the item joins the list.
                                            item.path = item.getCropUrl();
                                        }
                                        // Appends to the same list that was passed into
                                        // setAdapterData, so the caller's list grows. The cast on
                                        // the next line requires that list to be an ArrayList.
                                        data.addAll(items);
                                        mView.toPhotoPre((ArrayList<ImageItem>) data);
                                    }
                                }
                            });
                }
            });

        } else {
            mAdapter.setNewData(data);

        }

    }

    public void uploadNote(List<ImageItem> pictureList) {
        List<String> picUrlList = new ArrayList<>();
        // Collects each picture's filter path in order. An empty input sends an empty list.
        for (int i = 0; i < pictureList.size(); i++) {
            picUrlList.add(pictureList.get(i).getImageFilterPath());
        }
        addSubscribe(mHttpHelper.uploadNote(picUrlList)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result<List<String>>>(mView, false) {
                    @Override
                    public void onNext(Result<List<String>> result) {
                        if (result.isSuccess()) {
                            // A successful upload hands the returned URL strings to the activity's
                            // getImgUrls.
                            mView.getImgUrls(result.getData());
                        }
                    }

                }));
    }

    // Reports the outcome of posting a moment to the activity.
    static class PostMomentResultSubscriber extends BaseSubscriber<Result> {
        /**
         * The view is reached through this presenter's mView, not through the base subscriber.
         */
        final PostMomentPresenter presenter;

        PostMomentResultSubscriber(PostMomentPresenter presenter, IBaseView mView) {
            super(mView);
            this.presenter = presenter;
        }

        @Override
        public void onNext(Result result) {
            // On success the server message goes to postFinish; any other result shows the same
            // message as an error.
            if (result.isSuccess()) {
                presenter.mView.postFinish(result.getMessage());
            } else {
                presenter.mView.showErrorMsg(result.getMessage());
            }
        }

    }

}
