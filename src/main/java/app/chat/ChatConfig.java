/*
 * Holds process-wide static defaults for a conversation: its type, target id and display name.
 */
package app.chat;

import io.rong.imlib.model.Conversation;

public class ChatConfig {
    public static Conversation.ConversationType defaultConversationType;
    public static String defaultTargetId;
    public static String defaultName;
    public ChatConfig(){

    }
}
