/*
 * Holds a single url field and exposes it read-only through getUrl.
 */
package upload;

/**
 * Uploaded image; url is where it can be fetched.
 */
public class FeedbackImage {
    private String url;

    public String getUrl() {
        return url;
    }
}
