/*
 * Shared holder for the latest foreground activity and a resumed flag. The activity is held
 * weakly, so holding it here does not keep it in memory.
 */
package ui

import android.app.Activity
import java.lang.ref.WeakReference

class ForegroundActivityManager private constructor() {

    private var activityRef: WeakReference<Activity>? = null
    private fun setActivityRef(value: WeakReference<Activity>?) {
        activityRef = value
    }

    var resumed: Boolean = false

    /**
     * Returns null when nothing has been set or the activity has been collected.
     */
    var activity: Activity?
        get() = if (activityRef == null) null else activityRef!!.get()
        set(activity) {
            // Even a null value is wrapped, so the getter then returns null.
            setActivityRef(WeakReference(activity))
        }

    companion object {
        private val TAG = "ForegroundActivityManager"
        val instance = ForegroundActivityManager()

    }
}
