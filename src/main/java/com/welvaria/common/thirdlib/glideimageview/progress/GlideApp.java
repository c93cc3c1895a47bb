package com.welvaria.common.thirdlib.glideimageview.progress;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for image loads; hands on to Glide, whose request is tied to the lifecycle of the
 * given screen.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * An Activity context ties the load to that activity; any other context to the application.
     */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }
}
