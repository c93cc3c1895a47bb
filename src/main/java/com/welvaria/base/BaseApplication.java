/*
 * Sets up app-wide services when running in the main process: a Logger adapter, the shared
 * AppContext, the Fragmentation settings, and an activity-lifecycle listener. The listener keeps
 * ActivityStack in step with created and destroyed activities. exitApp uses that stack to clear
 * activities before killing the process.
 */
package com.welvaria.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.welvaria.common.util.ActivityStack;
import com.welvaria.common.util.AppContext;
import com.welvaria.common.util.AppUtil;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app skip all of this setup, so AppContext, Logger and the
        // activity stack are set up only in the main process.
        if (AppUtil.inMainProcess(this)) {
            // Because isLoggable returns false, every message stops before it reaches
            // LogCatStrategy, so Logger calls print nothing through this adapter.
            Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .logStrategy(new LogCatStrategy())
                    .methodCount(0)
                    .methodOffset(5)
                    .tag("TOY")
                    .build()) {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return false;
                }
            });
            AppContext.init(this);
            // Fragmentation runs with no stack view and with debug off. The handler's body is
            // empty, so exceptions it reports lead to no action.
            Fragmentation.builder()
                    .stackViewMode(Fragmentation.NONE)
                    .debug(false)
                    .handleException(new ExceptionHandler() {
                        @Override
                        public void onException(Exception e) {
                        }
                    })
                    .install();
            registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Only create and destroy act: they add the activity to ActivityStack and remove it again. The
     * other callbacks do nothing.
     */
    private class ActivityLifecycleListener implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().remove(activity);
        }
    }


    /**
     * Clears the stack first, then kills this process, with System.exit following as a second way
     * to end it.
     */
    public static void exitApp() {
        ActivityStack.getInstance().clear();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
