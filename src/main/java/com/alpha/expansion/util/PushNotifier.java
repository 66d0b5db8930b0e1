/*
 * Posts system notifications for incoming push messages. Each public entry point puts the push
 * library's PushNotificationMessage into a broadcast Intent for MyPushMessageReceiver and wraps it
 * in a PendingIntent that fires when the notification is tapped. sendPushNotification and
 * sendMessageNotification finish in postNotification, which shows a title and text, while
 * sendRemoteNotification puts the text into a custom RemoteViews layout. No state is kept between
 * calls.
 */
package com.alpha.expansion.util;

import com.alpha.book.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alpha.expansion.receiver.MyPushMessageReceiver;

import io.rong.push.notification.PushNotificationMessage;

public class PushNotifier {

    /**
     * Passes a null title, which postNotification replaces with the defaultTitle string.
     */
    public static void sendPushNotification(Context context, String content, PushNotificationMessage message) {
        sendMessageNotification(context, null, content, message);
    }

    /**
     * Fetches the manager and builds the tap intent; the message rides as the extra named message,
     * so it is delivered with the broadcast on tap.
     */
    public static void sendMessageNotification(Context context, String title, String content, PushNotificationMessage message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, MyPushMessageReceiver.class);
        intent.setAction("io.rong.push.intent.MESSAGE_CLICKED");
        intent.putExtra("message", message);
        PendingIntent resultIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added; FLAG_UPDATE_CURRENT refreshes the extras of an equal PendingIntent that already
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A request code taken from the current time gives each notification its own
            // PendingIntent, so earlier, still visible notifications keep their own message extra.
            resultIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // The cast keeps the low 32 bits of the millisecond clock, which may be negative; any
            // int is a valid request code.
            resultIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        postNotification(context, title, content, notificationManager, resultIntent);
    }

    /**
     * Resolves the title and text, then builds an auto-cancelling notification with default sound,
     * vibration and lights and the given tap intent. A null manager skips posting without an
     * error.
     */
    private static void postNotification(Context context, String title, String content, NotificationManager manager, PendingIntent resultIntent) {
        // Null and zero-length titles both fall back to the defaultTitle resource.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.defaultTitle);
        }
        CharSequence ticker = "";
        if (!TextUtils.isEmpty(content)) {
            // The content is decoded twice because it may arrive HTML-escaped
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Example: an escaped bold tag arrives as entity text; the inner pass turns the
                // entities back into the tag, and the outer pass renders the words in bold.
                // FROM_HTML_MODE_LEGACY keeps the same parsing as the pre-N call below.
                ticker = Html.fromHtml(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                ticker = Html.fromHtml(Html.fromHtml(content).toString());
            }
        }
        // From O every notification must belong to a channel, so a channel is made and its id
        // passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH lets posts in this channel make sound and show as heads-up; the
            // visible channel name reuses defaultTitle.
            NotificationChannel channel = new NotificationChannel("lottery",
                    context.getString(R.string.defaultTitle),
                    NotificationManager.IMPORTANCE_HIGH);
            Notification notification = new NotificationCompat.Builder(context, "lottery")
                    .setSmallIcon(R.drawable.small_icon)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(ticker)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(resultIntent)
                    .build();
            if (manager != null) {
                // The channel must exist before notify, or the notification is not shown on O and
                // later; re-creating it with the same id keeps the user's changes to its settings.
                manager.createNotificationChannel(channel);
                // Random id so that notifications do not replace each other
                manager.notify((int) (Math.random() * 1000 + 1), notification);
            }
        } else {
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.small_icon)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(ticker)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(resultIntent)
                    .build();
            if (manager != null) {
                // Ids run from 1 to 1000: Math.random() of 0.4567 gives 456.7 + 1 = 457.7, cast to
                // 457.
                manager.notify((int) (Math.random() * 1000 + 1), notification);
            }
        }
    }

    /**
     * Sends the content in the notification_layout custom view instead of the standard text, with
     * the same tap intent as sendMessageNotification. The layout is attached by API level: a
     * custom big content view from N, the contentView field before N. No title is set.
     */
    public static void sendRemoteNotification(Context context, String content,
                                              PushNotificationMessage message) {
        Intent intent = new Intent(context, MyPushMessageReceiver.class);
        intent.setAction("io.rong.push.intent.MESSAGE_CLICKED");
        intent.putExtra("message", message);
        PendingIntent resultIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // RemoteViews is inflated by the system UI, so the layout is named by package and resource
        // id rather than passed as a view.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            views.setTextViewText(R.id.contentText, Html.fromHtml(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            views.setTextViewText(R.id.contentText, Html.fromHtml(Html.fromHtml(content).toString()));
        }
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("lottery",
                    context.getString(R.string.defaultTitle),
                    NotificationManager.IMPORTANCE_HIGH);
            // setCustomBigContentView replaces only the expanded form; the collapsed form comes
            // from the standard fields, of which only the icon is set.
            Notification notification = new NotificationCompat.Builder(context, "lottery")
                    .setCustomBigContentView(views)
                    .setSmallIcon(R.drawable.small_icon)
                    .setAutoCancel(true)
                    .setDefaults(
                            Notification.DEFAULT_ALL)
                    .setContentIntent(resultIntent)
                    .build();
            if (manager != null) {
                manager.createNotificationChannel(channel);
                manager.notify((int) (Math.random() * 1000 + 1), notification);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Notification notification = new NotificationCompat.Builder(context)
                    .setCustomBigContentView(views)
                    .setSmallIcon(R.drawable.small_icon)
                    .setAutoCancel(true)
                    .setDefaults(
                            Notification.DEFAULT_ALL)
                    .setContentIntent(resultIntent)
                    .build();
            if (manager != null) {
                manager.notify((int) (Math.random() * 1000 + 1), notification);
            }
        } else {
            // Before N the layout is assigned to the public contentView field after build,
            // replacing the collapsed view.
            Notification notification = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.small_icon).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentIntent(resultIntent).build();
            notification.contentView = views;
            if (manager != null) {
                manager.notify((int) (Math.random() * 1000 + 1), notification);
            }
        }
    }
}
