// Stand-in for RongCloud IMKit's RongMentionManager: the users picked for @-mention in the text
// being typed; sending takes them.
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

import java.util.ArrayList;
import java.util.List;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private final List<String> mentionedUserIds = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void mentionMember(String userId) {
        mentionedUserIds.add(userId);
    }

    /** The pending mentions, or null when there are none; the list starts empty again. */
    public MentionedInfo onSendButtonClick() {
        if (mentionedUserIds.isEmpty()) {
            return null;
        }
        MentionedInfo info = new MentionedInfo();
        info.getMentionedUserIdList().addAll(mentionedUserIds);
        mentionedUserIds.clear();
        return info;
    }
}
