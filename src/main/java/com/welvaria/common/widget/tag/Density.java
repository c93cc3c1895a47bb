package com.welvaria.common.widget.tag;

import android.content.Context;

/**
 * Screen size helpers for tag placement.
 */
public class Density {

    /**
     * Screen width in pixels.
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
