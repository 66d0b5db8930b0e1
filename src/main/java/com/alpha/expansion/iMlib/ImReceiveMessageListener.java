/*
 * Receives every incoming IM message and passes it unchanged to an optional callback. For custom
 * and text messages it then reads the JSON in the message extra and turns its "type" code into app
 * effects. Depending on the code, it posts EventBus events (lottery results, balance, admin or
 * version changes, notices, chat records), writes preference values, or shows a system
 * notification and raises the shared static unread counter in ActivityLifecycleListener. A
 * callback must be set through setMessageListener before messages arrive for it to see them. One
 * Gson instance is reused for all payload parsing.
 */
package com.alpha.expansion.iMlib;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import app.event.BalanceEvent;
import app.event.ImAdminEvent;
import app.event.RecentEvent;
import app.event.PushMessageEvent;
import app.event.VersionNotifyEvent;

import app.lifecycle.ActivityLifecycleListener;
import listener.MessageReceiveCallback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.expansion.util.BadgeUtil;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.expansion.util.PushNotifier;
import com.alpha.origin.entity.chat.ChatNotice;
import com.alpha.origin.entity.chat.ChatRoomResponse;
import com.alpha.origin.entity.chat.LotteryRecord;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.base.PrefKeys;
import app.base.StringPref;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import app.push.UserStatus;
import app.push.AppInfo;
import app.push.PushMessage;
import app.push.LotteryMessage;
import app.push.NoticeMessage;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.MoneyFormatter;

/**
 * One instance is created each time RongConnectionManager.registerListeners runs, and it keeps no
 * state between messages apart from the callback.
 */
public class ImReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    /**
     * Used for preferences, string resources, notifications and the package lookup; the shown
     * caller passes the application context taken from RongIM.
     */
    private final Context context;
    private MessageReceiveCallback messageListener;
    private final Gson gson;

    public ImReceiveMessageListener(Context context) {
        this.context = context;
        this.gson = new GsonBuilder().create();
    }

    /**
     * Returns false only when the message or its content is null, and true otherwise, whether or
     * not any type branch matched; the int argument is handed to the callback untouched.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        if (message == null || message.getContent() == null) {
            return false;
        }

        // The callback gets the raw message before any parsing, so it still sees messages whose
        // extra is missing, unknown or malformed.
        if (messageListener != null) {
            messageListener.onReceived(message, i);
        }

        // Only CustomizeMessage and TextMessage contents carry an extra read here; every other
        // content type reaches only the callback.
        if (message.getContent() instanceof CustomizeMessage) {
            String extra = ((CustomizeMessage) message.getContent()).getExtra();
            handleCustomMessage(context, message.getTargetId(), extra);
        } else if (message.getContent() instanceof TextMessage) {
            String extra = ((TextMessage) message.getContent()).getExtra();
            handleCustomMessage(context, message.getTargetId(), extra);
        }

        return true;
    }

    // Dispatches on the "type" field of the JSON carried in the message extra
    private void handleCustomMessage(Context context, String targetId, String extra) {
        // A null or empty extra means there is nothing to dispatch.
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(extra);
            // JSON without a "type" key is ignored; getString turns a numeric type into text, so a
            // number 1 becomes "1" and matches no case, since the cases expect two digits such as
            // "01".
            if (!jsonObject.has("type")) {
                return;
            }

            String type = jsonObject.getString("type");
            switch (type) {
                // "01" and "06" build the same RecentEvent from a LotteryMessage and differ only
                // in the preLottery flag, which is false here and true for "06".
                case "01":
                    LotteryMessage lotteryMessage = gson.fromJson(extra, LotteryMessage.class);
                    RecentEvent recentEvent = new RecentEvent();
                    recentEvent.setLotteryNumber(lotteryMessage.getLotteryNumber());
                    recentEvent.setPrizeTime(lotteryMessage.getTime());
                    recentEvent.setLotteryId(lotteryMessage.getLotteryId());
                    recentEvent.setPeriodNo(lotteryMessage.getPeriodNo());
                    recentEvent.setPreLottery(false);
                    EventBus.getDefault().post(recentEvent);
                    break;

                case "04":
                    // Runs only while the betting notice preference is on; otherwise the message
                    // is dropped without a notification or a badge change.
                    if (PrefKeys.bettingNoticeEnabled.get(this.context)) {
                        PushMessage bettingPayload = gson.fromJson(extra, PushMessage.class);

                        Bundle extras = new Bundle();
                        extras.putString("id", bettingPayload.getUserBettingRecordId());
                        extras.putString("value", bettingPayload.getUserId());

                        PushNotificationMessage pushMessage = new PushNotificationMessage();
                        pushMessage.setConversationType(RongPushClient.ConversationType.CHATROOM);
                        // On devices where DeviceUtils2.isVg is true, both the notification text
                        // and its extra are replaced by ChatRoomUtil.getAlertText; otherwise the
                        // raw extra JSON is kept as the extra and the payload's own message is
                        // shown.
                        if (DeviceUtils2.isVg(context)) {
                            pushMessage.setExtra(ChatRoomUtil.getAlertText(this.context, bettingPayload));
                            PushNotifier.sendPushNotification(context, ChatRoomUtil.getAlertText(this.context, bettingPayload), pushMessage);
                        } else {
                            pushMessage.setExtra(extra);
                            PushNotifier.sendPushNotification(context, bettingPayload.getMessage(), pushMessage);
                        }
                        // Pre-increment raises the shared counter first and then sets the badge to
                        // the new value, so 3 unread becomes 4 and the badge shows 4; every
                        // notifying branch except "26" does the same.
                        BadgeUtil.setBadgeCount(context, ++ActivityLifecycleListener.unreadCount);
                    }
                    break;

                case "06":
                    LotteryMessage lotteryMessage2 = gson.fromJson(extra, LotteryMessage.class);
                    RecentEvent recentEvent2 = new RecentEvent();
                    recentEvent2.setLotteryNumber(lotteryMessage2.getLotteryNumber());
                    recentEvent2.setPrizeTime(lotteryMessage2.getTime());
                    recentEvent2.setLotteryId(lotteryMessage2.getLotteryId());
                    recentEvent2.setPeriodNo(lotteryMessage2.getPeriodNo());
                    recentEvent2.setPreLottery(true);
                    EventBus.getDefault().post(recentEvent2);
                    break;

                // "03" needs "title", "content" and "resourceId"; if any is absent, getString
                // throws a JSONException, which the outer catch takes, and no notification is
                // shown.
                case "03":
                    String title2 = jsonObject.getString("title");
                    String content2 = jsonObject.getString("content");
                    String resourceId = jsonObject.getString("resourceId");
                    Bundle extras2 = new Bundle();
                    extras2.putString("title", title2);
                    extras2.putString("id", resourceId);
                    PushNotificationMessage pushMessage2 = new PushNotificationMessage();
                    pushMessage2.setConversationType(RongPushClient.ConversationType.CHATROOM);
                    pushMessage2.setExtra(extra);
                    PushNotifier.sendMessageNotification(context, title2, content2, pushMessage2);
                    BadgeUtil.setBadgeCount(context, ++ActivityLifecycleListener.unreadCount);
                    break;

                // "02" needs only "title" and "content"; a missing field ends the message in the
                // outer catch, just as in "03".
                case "02":
                    String title3 = jsonObject.getString("title");
                    String content3 = jsonObject.getString("content");
                    Bundle extras3 = new Bundle();
                    extras3.putString("type", "02");
                    extras3.putString("title", context.getString(R.string.app_name));
                    PushNotificationMessage pushMessage3 = new PushNotificationMessage();
                    pushMessage3.setConversationType(RongPushClient.ConversationType.CHATROOM);
                    pushMessage3.setExtra(extra);
                    PushNotifier.sendMessageNotification(context, title3, content3, pushMessage3);
                    BadgeUtil.setBadgeCount(context, ++ActivityLifecycleListener.unreadCount);
                    break;

                case "07":
                    // The "data" value must be a JSON array of AppInfo; the loop stops at the
                    // first entry with type "2" whose package name equals the app's package_name
                    // resource.
                    if (jsonObject.has("data")) {
                        List<AppInfo> updateInfoList = this.gson.fromJson(jsonObject.getString("data"), new TypeToken<List<AppInfo>>() {
                        }.getType());
                        if (updateInfoList != null && updateInfoList.size() > 0) {
                            for (AppInfo info : updateInfoList) {
                                if ("2".equals(info.getType()) && context.getString(R.string.package_name).equals(info.getPackName())) {
                                    // Returns 0 when the package lookup fails, which makes any
                                    // positive announced build count as newer.
                                    int versionCode = getAppVersionCode();
                                    // Flag a newer build of this app announced by the server
                                    try {
                                        // Example: installed 41 with build "42" sets hasNewVersion
                                        // and posts VersionNotifyEvent; build "41" does nothing; a
                                        // non-numeric build throws NumberFormatException, which is
                                        // logged here so the switch still completes.
                                        if (!TextUtils.isEmpty(info.getBuild()) && versionCode < Integer.parseInt(info.getBuild())) {
                                            PrefKeys.hasNewVersion.put(Boolean.TRUE, this.context);
                                            EventBus.getDefault().post(new VersionNotifyEvent());
                                        }
                                    } catch (Exception e) {
                                        Logger.log(e.getMessage());
                                    }
                                    // This break leaves only the for loop, so later AppInfo
                                    // entries are not checked once the app's own entry is found.
                                    break;
                                }
                            }
                        }
                    }
                    break;

                case "09":
                    // The whole extra is parsed as UserStatus; the admin flag and ban status are
                    // stored before ImAdminEvent is posted, so subscribers read the new values.
                    UserStatus adminStatus = this.gson.fromJson(extra, UserStatus.class);
                    if (adminStatus != null) {
                        PrefKeys.adminStore.store(adminStatus.getIsAdmin(), this.context);
                        PrefKeys.banStatus.put(adminStatus.getBanStatus(), this.context);
                        EventBus.getDefault().post(new ImAdminEvent());
                    }
                    break;

                case "05":
                    // "05" requires a numeric "balance"; if it is missing or not a number,
                    // getDouble throws into the outer catch. The formatted value is stored only
                    // with a non-null context, but the event is posted either way.
                    String balance = MoneyFormatter.format(jsonObject.getDouble("balance"));
                    BalanceEvent balanceEvent = new BalanceEvent();
                    balanceEvent.setBalance(balance);
                    if (this.context != null) {
                        PrefKeys.balance.put(balance, this.context);
                    }
                    EventBus.getDefault().post(balanceEvent);
                    break;

                case "21":
                    // "21" treats "balance" as optional and skips quietly without it; otherwise it
                    // has the same effect as "05", but without the context null check.
                    if (jsonObject.has("balance")) {
                        double balanceValue = jsonObject.getDouble("balance");
                        BalanceEvent balanceUpdateEvent = new BalanceEvent();
                        balanceUpdateEvent.setBalance(MoneyFormatter.format(balanceValue));
                        PrefKeys.balance.put(MoneyFormatter.format(balanceValue), this.context);
                        EventBus.getDefault().post(balanceUpdateEvent);
                    }
                    break;

                case "14":
                    if (jsonObject.has("data")) {
                        String jsonStr = jsonObject.optString("data");
                        // The "data" object is read into an untyped map; the switch is stored as
                        // true only when USER_BANNED_SWITCH equals the string "1", and a missing
                        // key or any other value stores false.
                        HashMap map = this.gson.fromJson(jsonStr, HashMap.class);
                        PrefKeys.userBannedSwitch.put("1".equals(map.get("USER_BANNED_SWITCH")), this.context);
                        EventBus.getDefault().post(new ImAdminEvent());
                    }
                    break;

                case "13":
                    // The key is read as "annouceInfo" exactly as spelled; an empty value is
                    // skipped, and the parsed ChatNotice is itself posted as the event.
                    if (jsonObject.has("annouceInfo")) {
                        String instanceString = jsonObject.optString("annouceInfo");
                        if (!TextUtils.isEmpty(instanceString)) {
                            ChatNotice chatNotice = this.gson.fromJson(instanceString, ChatNotice.class);
                            EventBus.getDefault().post(chatNotice);
                        }
                    }
                    break;

                case "11":
                    // Requires both a "data" field and the chat message preference; any exception
                    // while parsing or converting the record is caught here, so nothing is posted
                    // for that message.
                    if (jsonObject.has("data") && PrefKeys.chatMessageEnabled.get(this.context)) {
                        try {
                            String jsonStr2 = jsonObject.optString("data");
                            ChatRoomResponse chatRoomResponse = this.gson.fromJson(jsonStr2, new TypeToken<ChatRoomResponse>() {
                            }.getType());
                            LotteryRecord lotteryRecord = ChatRoomUtil.parseChatInfo(this.context, chatRoomResponse.getData());
                            EventBus.getDefault().post(lotteryRecord);
                        } catch (Exception e2) {
                            e2.fillInStackTrace();
                        }
                    }
                    break;

                case "16":
                    // The single "message" field serves as both title and content;
                    // PushMessageEvent is posted before the badge is raised.
                    String title5 = jsonObject.getString("message");
                    String content5 = jsonObject.getString("message");
                    PushNotificationMessage pushMessage5 = new PushNotificationMessage();
                    pushMessage5.setConversationType(RongPushClient.ConversationType.CHATROOM);
                    pushMessage5.setExtra(extra);
                    PushNotifier.sendMessageNotification(context, title5, content5, pushMessage5);
                    EventBus.getDefault().post(new PushMessageEvent());
                    BadgeUtil.setBadgeCount(context, ++ActivityLifecycleListener.unreadCount);
                    break;

                case "20":
                    // ImAdminEvent is posted only when a current chat room id is stored and equals
                    // the sender's target id; messages for other rooms, or when no room is stored,
                    // are ignored.
                    StringPref currentRoomId = PrefKeys.currentChatRoomId;
                    if (!TextUtils.isEmpty(currentRoomId.get(context))) {
                        if (currentRoomId.get(context).equals(targetId)) {
                            ImAdminEvent imAdminEvent = new ImAdminEvent();
                            EventBus.getDefault().post(imAdminEvent);
                        }
                    }
                    break;

                case "26":
                    // The title of the parsed NoticeMessage becomes the notification text; unlike
                    // the other notifying branches, the unread counter is left unchanged.
                    NoticeMessage noticeMessage = this.gson.fromJson(extra, NoticeMessage.class);
                    String title4 = noticeMessage.getTitle();
                    PushNotificationMessage pushMessage4 = new PushNotificationMessage();
                    pushMessage4.setConversationType(RongPushClient.ConversationType.CHATROOM);
                    pushMessage4.setExtra(extra);
                    PushNotifier.sendPushNotification(context, title4, pushMessage4);
                    break;
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Reads versionCode of the app's own package; if the package lookup throws
     * NameNotFoundException, it prints the exception and returns 0.
     */
    public int getAppVersionCode() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns off forwarding from onReceived.
     */
    public void setMessageListener(MessageReceiveCallback messageListener) {
        this.messageListener = messageListener;
    }
}
