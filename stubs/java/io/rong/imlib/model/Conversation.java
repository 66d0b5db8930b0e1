// Stand-in for RongCloud IMLib's Conversation: the conversation types the app names.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), CHATROOM("chatroom"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public static ConversationType setValue(String name) {
            for (ConversationType type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }
}
