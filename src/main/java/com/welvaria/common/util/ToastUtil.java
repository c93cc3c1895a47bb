/*
 * Shows short toasts through the application context from AppContext, so callers need no activity;
 * one overload takes text, the other a string resource id.
 */
package com.welvaria.common.util;

import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void showShort(CharSequence text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(AppContext.get(), resId, Toast.LENGTH_SHORT).show();
    }
}
