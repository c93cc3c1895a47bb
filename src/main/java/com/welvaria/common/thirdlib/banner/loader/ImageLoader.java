package com.welvaria.common.thirdlib.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image into the page's ImageView.
 */
public interface ImageLoader {

    void displayImage(Context context, Object path, ImageView imageView);
}
