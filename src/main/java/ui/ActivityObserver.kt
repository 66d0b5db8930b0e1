/*
 * Passes activity lifecycle events to the shared ForegroundActivityManager. It records the
 * activity on create and resume, and tracks whether one is resumed.
 */
package ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityObserver : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ForegroundActivityManager.instance.activity = activity
    }
    override fun onActivityResumed(activity: Activity) {
        val foregroundActivityManager = ForegroundActivityManager.instance
        foregroundActivityManager.activity = activity
        // Set together with the activity, so the flag describes the activity just stored.
        foregroundActivityManager.resumed = true
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        // Only pause clears the flag; the activity reference is kept until another one replaces
        // it.
        ForegroundActivityManager.instance.resumed = false
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val TAG = "AppLifecycleCallback"
    }
}
