/*
 * Keeps a static list of the activities registered through addActivity, so that finishAll can
 * close every one of them in one call.
 */
package com.brarivo.gobackdoor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 Activity, so that logout can close them all.
 */
public class ActivityCollectorUtils {

    /**
     * Duplicates are kept, and remove drops only the first match, so each add needs its own
     * remove.
     */
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Iterates over a copy so that removeActivity, if called while an activity finishes,
        // cannot change the list mid-loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
