package app.request;

/**
 * Callback contract for Request presenter-to-view communication.
 */
public interface RequestCallback {

    /**
     * Called when the request has finished.
     */
    void onFinished();
}
