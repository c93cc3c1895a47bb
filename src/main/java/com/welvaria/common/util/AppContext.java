package com.welvaria.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no context of its own (presenters, toasts,
 * prefs). Set once by BaseApplication in the main process.
 */
public class AppContext {

    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context get() {
        return sContext;
    }
}
