package com.welvaria.app.ui.moment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.welvaria.app.R;
import com.welvaria.app.presenter.MomentPresenter;
import com.welvaria.base.BaseActivity;
import com.ypx.imagepicker.ImagePicker;

import java.util.ArrayList;

/**
 * First screen of posting a note: picks cropped photos for a photo note, which go on to the
 * preview (filters and tags), or one video for a video note, which goes straight to posting.
 */
public class MomentActivity extends BaseActivity<MomentPresenter> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moment;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_photo, R.id.tv_video})
    public void onViewClicked(View view) {
        boolean video = view.getId() == R.id.tv_video;
        // The preview holds at most eight pages; a video note holds exactly one video of at most
        // 60 s.
        ImagePicker.withCrop(new RedBookCropPresenter())
                .setMaxCount(video ? 1 : 8)
                .showImage(!video)
                .showVideo(video)
                .setMaxVideoDuration(60000L)
                .showCamera(false)
                .pick(this, items -> {
                    if (video) {
                        // The media strip draws the thumbnail from the video file itself.
                        PostMomentActivity.startActivity(this, items.get(0).path, items.get(0).path, true);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", new ArrayList<>(items));
                        toNextThenKill(PreviewPictureActivity.class, bundle);
                    }
                });
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }
}
