// Stand-in for EventBusActivityScope (me.yokeyword:eventbus-activity-scope, not served by any registry): only the members this app calls.
package me.yokeyword.eventbusactivityscope;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One EventBus per activity, so events posted on it reach only the subscribers of that activity
 * and its fragments. A bus lives as long as its activity is referenced.
 */
public class EventBusActivityScope {

    private static final Map<Activity, EventBus> sBuses = new WeakHashMap<>();

    public static synchronized EventBus getDefault(Activity activity) {
        EventBus bus = sBuses.get(activity);
        if (bus == null) {
            bus = new EventBus();
            sBuses.put(activity, bus);
        }
        return bus;
    }
}
