// Stand-in for RongCloud IMLib's MentionedInfo: the user ids a message mentions.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class MentionedInfo {
    private final List<String> mentionedUserIdList = new ArrayList<>();

    public List<String> getMentionedUserIdList() {
        return mentionedUserIdList;
    }
}
