package com.welvaria.common.thirdlib.takephoto.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * TakePhoto on this host, which has neither camera nor gallery. No screen here starts a pick, so
 * there is no pending pick to keep across a restart.
 */
public class TakePhotoImpl implements TakePhoto {

    /**
     * @param activity the screen picks would run for
     * @param listener where their results would go
     */
    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
