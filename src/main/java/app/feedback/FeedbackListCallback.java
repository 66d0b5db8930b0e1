/*
 * Receives each loaded page of feedback records with its total and load-more flag.
 */
package app.feedback;

import com.alpha.origin.entity.personal.FeedbackRecord;

import java.util.List;

public interface FeedbackListCallback {

    void onListLoaded(int total, List<FeedbackRecord> feedbackRecordList, boolean loadMore);
}
