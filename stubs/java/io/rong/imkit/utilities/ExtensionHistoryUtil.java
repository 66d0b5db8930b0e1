// Stand-in for RongCloud IMKit's ExtensionHistoryUtil: remembers the input bar state of each
// conversation (by session id) when history is enabled.
package io.rong.imkit.utilities;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class ExtensionHistoryUtil {
    private static final Map<String, ExtensionBarState> states = new HashMap<>();
    private static boolean enableHistory;

    public enum ExtensionBarState {
        NORMAL, VOICE
    }

    public static void setEnableHistory(boolean enable) {
        enableHistory = enable;
    }

    public static void setExtensionBarState(Context context, String sessionId, Conversation.ConversationType type, ExtensionBarState state) {
        if (enableHistory) {
            states.put(type.getName() + sessionId, state);
        }
    }

    public static ExtensionBarState getExtensionBarState(Context context, String sessionId, Conversation.ConversationType type) {
        ExtensionBarState state = states.get(type.getName() + sessionId);
        return state == null ? ExtensionBarState.NORMAL : state;
    }
}
