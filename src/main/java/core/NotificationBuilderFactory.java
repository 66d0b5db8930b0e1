/*
 * Creates a platform Notification.Builder tied to a context and a notification channel id.
 */
package core;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {
    public static Notification.Builder newNotificationBuilder(Context ctx, String channelId) {
        return new Notification.Builder(ctx, channelId);
    }
}
