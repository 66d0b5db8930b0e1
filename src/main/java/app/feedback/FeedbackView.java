/*
 * Lifecycle-aware contract for uploading a feedback image and submitting feedback.
 */
package app.feedback;

import app.base.LifecycleCallbacks;

public interface FeedbackView extends LifecycleCallbacks {

    void uploadImage(String path);

    void submitFeedback(String title, String type, String description, String imageUrl);
}
