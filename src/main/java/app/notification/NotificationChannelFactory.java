/*
 * Wraps the NotificationChannel constructor, building a channel from its id, name and importance.
 */
package app.notification;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
