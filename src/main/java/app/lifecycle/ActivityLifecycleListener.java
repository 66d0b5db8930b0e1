/*
 * Counts the activities between onStart and onStop to tell whether the app is in the foreground.
 * Each resumed activity is recorded in ActivityHolder. Every start or stop resets pendingRefresh
 * to 0, and every stop also sets the launcher badge count to 0.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.base.ActivityHolder;
import com.alpha.expansion.util.BadgeUtil;

/**
 * Tracks the number of started activities and the current resumed Activity.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public static int pendingRefresh;

    /**
     * Unread push and IM notices, shown as the launcher badge.
     */
    public static int unreadCount;

    /**
     * Rises on each start and falls on each stop. When the app switches activities, the new one
     * starts before the old one stops, so the count stays above zero.
     */
    private static int activeCount;

    public static boolean isInForeground() {
        return activeCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        pendingRefresh = 0;
        activeCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Whatever activity resumed last is held as the current one. Pausing does not clear it.
        ActivityHolder.getInstance().setActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        pendingRefresh = 0;
        BadgeUtil.setBadgeCount(activity, 0);
        activeCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
