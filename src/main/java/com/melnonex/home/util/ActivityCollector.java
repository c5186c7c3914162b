package com.melnonex.home.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of one multi-step flow (add device, edit scene), so the last step can close
 * them all at once.
 */
public class ActivityCollector {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * The list is cleared here, so the removeActivity calls from the later onDestroy find nothing
     * left to remove.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
