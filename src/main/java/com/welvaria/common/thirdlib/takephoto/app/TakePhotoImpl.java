package com.welvaria.common.thirdlib.takephoto.app;

import android.app.Activity;
import android.os.Bundle;

import com.welvaria.common.thirdlib.takephoto.model.TImage;
import com.welvaria.common.thirdlib.takephoto.model.TResult;

/**
 * TakePhoto on this host, which has neither camera nor gallery: both picks return the image file
 * named by the system property {@value #PHOTO_PROPERTY}, or fail when it is not set. Results are
 * delivered at once, so there is no pending state to keep across a restart.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final String PHOTO_PROPERTY = "welvaria.photo";

    private final TakeResultListener listener;

    /**
     * @param activity the screen the pick runs for; results are delivered at once, so it is not kept
     */
    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        deliver();
    }

    @Override
    public void onPickFromCapture() {
        deliver();
    }

    private void deliver() {
        String path = System.getProperty(PHOTO_PROPERTY);
        if (path == null || path.isEmpty()) {
            listener.takeFail(TResult.of(), "没有可用的图片");
        } else {
            listener.takeSuccess(TResult.of(new TImage(path)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
