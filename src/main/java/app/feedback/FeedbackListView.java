/*
 * Lifecycle-aware contract for loading a filtered page of feedback records.
 */
package app.feedback;

import app.base.LifecycleCallbacks;

public interface FeedbackListView extends LifecycleCallbacks {
    void loadFeedbackList(String status, int pageCurrent, int pageSize, String startTime, String endTime, boolean loadMore);
}
