package com.welvaria.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, in creation order. BaseApplication adds each activity on create and
 * removes it on destroy.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        mActivities.add(activity);
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every tracked activity and forgets them all.
     */
    public void clear() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
