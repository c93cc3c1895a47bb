package com.welvaria.common.widget.record.utils;

import android.content.Context;
import android.content.res.Resources;

import com.welvaria.common.util.AppContext;

/**
 * Application-wide context and resources, for code that has no screen at hand.
 */
public class UIUtils {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }
}
