// Stand-in for RongCloud Push's RongPushClient: conversation types of a push, and the click record
// (kept in memory: there is no push server here).
package io.rong.push;

import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class RongPushClient {
    private static final List<String> clickedPushIds = new ArrayList<>();

    public enum ConversationType {
        PRIVATE, CHATROOM, SYSTEM
    }

    public static void recordNotificationEvent(PushNotificationMessage message) {
        clickedPushIds.add(message.getPushId());
    }

    public static List<String> getClickedPushIds() {
        return clickedPushIds;
    }
}
