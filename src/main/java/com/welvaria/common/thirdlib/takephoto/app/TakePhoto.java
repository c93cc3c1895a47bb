package com.welvaria.common.thirdlib.takephoto.app;

import android.os.Bundle;

import com.welvaria.common.thirdlib.takephoto.model.TResult;

/**
 * Gets an image from the gallery or the camera and reports it to a {@link TakeResultListener}.
 * The host screen forwards its onCreate and onSaveInstanceState.
 */
public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
