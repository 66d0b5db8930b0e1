/*
 * Posts a notification for a private chat message and links it to PrivateChatActivity with the
 * caller's extras; it also reports whether notifications are allowed and opens their settings
 * screen. showNotification makes sure the channel exists on Android 8 and later before posting,
 * keys both the notification and its PendingIntent on the sender's targetId, and keeps nothing
 * between calls.
 */
package app.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alpha.book.R;
import com.alpha.common.ui.activity.chat.PrivateChatActivity;

/**
 * Private chat messages that arrive while the app is in the background become notifications;
 * tapping one opens the private chat with the sender.
 */
public class ChatNotifier {

    /**
     * The system keeps a channel once it is created, so the user's settings for it persist under
     * this id.
     */
    private static final String CHANNEL_ID = "private_chat";

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean hasPermission(Context context) {
        return isEnabled(context);
    }

    /** Opens the app's notification settings, where the user can allow notifications. */
    public static void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The extras are those PrivateChatActivity reads: "name" (the sender, shown as the text),
     * "targetId", "pic", "value", "code" and "rates".
     */
    public static void showNotification(Context context, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so repeating this on
            // each message changes nothing else.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtras(extras);
        // NEW_TASK is needed because the context may not be an Activity; CLEAR_TOP closes any
        // screens above an open PrivateChatActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String targetId = extras.getString("targetId");
        // Two messages from one sender share an id, so the second replaces the first; a missing
        // targetId makes every such message share id 0.
        int id = targetId == null ? 0 : targetId.hashCode();
        // The same id as request code gives each sender his own PendingIntent; FLAG_UPDATE_CURRENT
        // puts the latest extras into it, and Android 12 and later require a mutability flag.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // With autoCancel the notification is removed when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(extras.getString("name"))
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
