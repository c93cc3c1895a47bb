package com.welvaria.common.thirdlib.glideimageview.util;

import android.content.Context;

/**
 * Unit conversions for text sizes.
 */
public class DisplayUtil {

    /**
     * Converts a size in sp to pixels, following the user's font scale.
     */
    public static int sp2px(Context context, int sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
