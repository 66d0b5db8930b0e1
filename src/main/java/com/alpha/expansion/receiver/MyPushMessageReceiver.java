/*
 * Turns incoming push messages from the Rong push client into local notifications, and turns taps
 * on them into screen launches. Both callbacks pick the payload the same way. They try the extra
 * first, then the push data, and accept either only if it parses as a JSON object with a "type"
 * key; if neither qualifies, they fall back to the plain push content. The JSON "type" string then
 * picks a branch in checkNoticeType when a message arrives and in onNotificationClick when it is
 * tapped. Notifications that are shown raise the static unread count on ActivityLifecycleListener,
 * which the rest of the app shares, and push it to the launcher badge.
 */
package com.alpha.expansion.receiver;

import app.lifecycle.ActivityLifecycleListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.expansion.util.BadgeUtil;
import com.alpha.expansion.util.PushNotifier;
import com.google.gson.Gson;

import app.base.PrefKeys;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import app.push.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import com.alpha.book.R;

import app.util.DeviceUtils2;

public class MyPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // The extra wins over the push data. A non-empty string with no "type" key, or one that is
        // not JSON, falls through to the next source.
        if (!TextUtils.isEmpty(pushNotificationMessage.getExtra()) && checkIsJsonObject(pushNotificationMessage.getExtra())) {
            checkNoticeType(context, pushNotificationMessage.getExtra(), pushNotificationMessage);
        } else if (!TextUtils.isEmpty(pushNotificationMessage.getPushData()) && checkIsJsonObject(pushNotificationMessage.getPushData())) {
            checkNoticeType(context, pushNotificationMessage.getPushData(), pushNotificationMessage);
        } else if (!TextUtils.isEmpty(pushNotificationMessage.getPushContent())) {
            // Plain-content messages get a local notification only when their conversation type is
            // not PRIVATE.
            if (!RongPushClient.ConversationType.PRIVATE.equals(pushNotificationMessage.getConversationType())) {
                PushNotifier.sendPushNotification(context, pushNotificationMessage.getPushContent(), pushNotificationMessage);
            }
        }

        // Returns true whatever branch ran, including when no notification was built.
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Only messages that carry a push id are recorded as a notification event with the push
        // client.
        if (!TextUtils.isEmpty(pushNotificationMessage.getPushId())) {
            RongPushClient.recordNotificationEvent(pushNotificationMessage);
        }

        if (!TextUtils.isEmpty(pushNotificationMessage.getExtra()) && checkIsJsonObject(pushNotificationMessage.getExtra())) {
            onNotificationClick(context, pushNotificationMessage.getExtra());
        } else if (!TextUtils.isEmpty(pushNotificationMessage.getPushData()) && checkIsJsonObject(pushNotificationMessage.getPushData())) {
            onNotificationClick(context, pushNotificationMessage.getPushData());
        } else if (!TextUtils.isEmpty(pushNotificationMessage.getPushContent())) {
            // With no usable JSON, a tap only brings up the app's launch intent, and only when no
            // activity is in the foreground. Otherwise nothing happens.
            if (!ActivityLifecycleListener.isInForeground()) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(context.getString(R.string.appPackageName));
                context.startActivity(intent);
            }

        }

        return true;
    }

    /**
     * Returns true only when the content parses as a JSON object and has a "type" key. Malformed
     * text or a JSON array gives false instead of throwing.
     */
    private boolean checkIsJsonObject(String content) {
        boolean result = false;

        try {
            JSONObject object = new JSONObject(content);
            if (object.has("type")) {
                result = true;
            }

        } catch (JSONException e) {
            result = false;
        }

        return result;
    }

    /**
     * Builds notifications only for types "02", "03" and "04"; other types show nothing. A missing
     * "title", "content" or "resourceId" makes getString throw, so the catch prints the trace and
     * nothing is shown.
     */
    private void checkNoticeType(Context context, String json, PushNotificationMessage pushNotificationMessage) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("type")) {
                String type = object.getString("type");
                switch (type) {
                    case "02":

                        String noticeTitle = object.getString("title");
                        String noticeContent = object.getString("content");

                        Bundle noticeBundle = new Bundle();
                        noticeBundle.putString("type", "02");
                        noticeBundle.putString("title", context.getString(R.string.notice_title));

                        PushNotifier.sendMessageNotification(context, noticeTitle, noticeContent, pushNotificationMessage);
                        // Each shown notification adds one to the shared unread count and sends
                        // the new total to the badge. For example, a count of 2 becomes 3 and the
                        // badge shows 3.
                        ++ActivityLifecycleListener.unreadCount;
                        BadgeUtil.setBadgeCount(context, ActivityLifecycleListener.unreadCount);

                        break;
                    case "03":

                        String promotionTitle = object.getString("title");
                        String promotionContent = object.getString("content");
                        String promotionId = object.getString("resourceId");

                        Bundle promotionBundle = new Bundle();
                        promotionBundle.putString("title", promotionTitle);
                        promotionBundle.putString("id", promotionId);

                        PushNotifier.sendMessageNotification(context, promotionTitle, promotionContent, pushNotificationMessage);
                        ++ActivityLifecycleListener.unreadCount;
                        BadgeUtil.setBadgeCount(context, ActivityLifecycleListener.unreadCount);

                        break;
                    case "04":

                        // Type "04" is handled only while the saved login state is true. The whole
                        // JSON is decoded by Gson into PushMessage, and its message becomes the
                        // notification text.
                        if (PrefKeys.loginState.load(context)) {
                            PushMessage payload = new Gson().fromJson(json, PushMessage.class);

                            Bundle orderItemBundle = new Bundle();
                            orderItemBundle.putString("id", payload.getUserBettingRecordId());
                            orderItemBundle.putString("value", payload.getUserId());

                            PushNotifier.sendRemoteNotification(context, payload.getMessage(), pushNotificationMessage);
                            ++ActivityLifecycleListener.unreadCount;
                            BadgeUtil.setBadgeCount(context, ActivityLifecycleListener.unreadCount);
                        }
                        break;

                }
            }
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }
    }

    /**
     * Maps the JSON type to an implicit activity action plus extras. Type "16" sends an empty
     * bundle, and unknown types start nothing.
     */
    private void onNotificationClick(Context context, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("type")) {
                String type = object.getString("type");
                switch (type) {
                    case "02":

                        Bundle noticeBundle = new Bundle();
                        // The notice screen gets fixed extras rather than values from the payload:
                        // type "01,03" and the system notice title string.
                        noticeBundle.putString("type", "01,03");
                        noticeBundle.putString("title", context.getString(R.string.systemNoticeTitle));

                        onNotificationClick(context, ".intent.action.notice", noticeBundle);

                        break;
                    case "03":

                        String promotionTitle = object.getString("title");
                        String promotionId = object.getString("resourceId");

                        Bundle promotionBundle = new Bundle();
                        promotionBundle.putString("title", promotionTitle);
                        promotionBundle.putString("id", promotionId);

                        onNotificationClick(context, ".intent.action.promotion.detail", promotionBundle);

                        break;
                    case "04":
                        // As on arrival, type "04" opens only when logged in, so a tap after
                        // logout does nothing.
                        if (PrefKeys.loginState.load(context)) {
                            PushMessage payload = new Gson().fromJson(json, PushMessage.class);

                            Bundle orderItemBundle = new Bundle();
                            orderItemBundle.putString("id", payload.getUserBettingRecordId());
                            orderItemBundle.putString("value", payload.getUserId());
                            // Unlike the arrival branch, the order item extras also carry the
                            // "can_requst" flag set to true.
                            orderItemBundle.putBoolean("can_requst", true);

                            onNotificationClick(context, ".intent.action.order.item", orderItemBundle);
                        }
                        break;
                    case "16":
                        onNotificationClick(context, ".intent.action.gift.list", new Bundle());

                        break;
                    case "26":

                        Bundle userNoticeBundle = new Bundle();
                        userNoticeBundle.putString("type", "03");
                        userNoticeBundle.putString("title", context.getString(R.string.userNoticeTitle));

                        onNotificationClick(context, ".intent.action.user.notice", userNoticeBundle);
                        break;
                }
            }
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }
    }

    private void onNotificationClick(Context context, String action, Bundle bundle) {
        // The action is the package name string resource followed by the suffix. For example, a
        // package string P and ".intent.action.gift.list" give "P.intent.action.gift.list".
        Intent intent = new Intent(context.getString(R.string.appPackageName) + action);
        launchActivity(context, intent, bundle);
    }

    private void launchActivity(Context context, Intent intent, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // In the foreground the target opens alone. NEW_TASK is needed because the receiver's
        // context is not an activity.
        if (ActivityLifecycleListener.isInForeground()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // In the background a main screen is started under the target, so leaving the target
            // lands in the app. The action suffix comes from the first DeviceUtils2 check that
            // passes, in this order.
            Intent mainIntent = new Intent();
            if (DeviceUtils2.isVWhiteBlue(context) || DeviceUtils2.isVGolden(context)) {
                mainIntent.setAction(context.getString(R.string.appPackageName) + ".intent.action.main.vgolden");
            } else if (DeviceUtils2.isDf(context)) {
                mainIntent.setAction(context.getString(R.string.appPackageName) + ".intent.action.main.df");
            } else if (DeviceUtils2.isVg(context) && !DeviceUtils2.isVx(context)) {
                mainIntent.setAction(context.getString(R.string.appPackageName) + ".intent.action.main.vg");
            } else if (DeviceUtils2.isVx(context)) {
                mainIntent.setAction(context.getString(R.string.appPackageName) + ".intent.action.main.vx");
            } else {
                mainIntent.setAction(context.getString(R.string.appPackageName) + ".intent.action.main.v2");
            }

            // Only the first intent in the array gets NEW_TASK, and it roots the stack the target
            // is placed on.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{mainIntent, intent});
        }
    }
}
