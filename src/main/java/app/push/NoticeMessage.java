/*
 * Message body with a single read-only title and no setter.
 */
package app.push;

/**
 * A user notice pushed over IM (type "26"); only its title is shown in the notification.
 */
public class NoticeMessage {
    private String title;

    public String getTitle() {
        return title;
    }
}
