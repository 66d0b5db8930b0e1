/*
 * Receives upload URLs, submission success and the upload-error signal.
 */
package app.feedback;

public interface UploadView {

    void onUploadSuccess(String path);

    void onFeedbackSubmitted();

    /**
     * 上传图片失败后回调
     */
    void onUploadComplete();
}
