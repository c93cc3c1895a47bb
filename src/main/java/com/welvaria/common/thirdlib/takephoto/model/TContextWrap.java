package com.welvaria.common.thirdlib.takephoto.model;

import android.app.Activity;

/**
 * The screen a pick runs for, as handed to the permission checks.
 */
public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
