/*
 * Keeps one process-wide holder for the current Activity, stored as a weak reference so the holder
 * never keeps it from being collected. getActivity returns null before any setActivity call or
 * once the Activity has been collected.
 */
package app.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder { // 活动持有者单例类

    private static ActivityHolder instance;

    private WeakReference<Activity> activityRef;

    public static ActivityHolder getInstance() {
        if (instance == null) {
            synchronized (ActivityHolder.class) {
                if (instance == null) {
                    instance = new ActivityHolder();
                }
            }
        }
        return instance;
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
