/*
 * Implemented by the ranking page. After each load the presenter calls one of these two methods.
 */
package app.chat.page;

import com.alpha.origin.entity.chat.ChatMember;

import java.util.List;

/**
 * A page of the chat ranking: the members of one rank type, or an empty hint.
 */
public interface ChatPageView {
    void showRooms(List<ChatMember> rooms);

    void showEmpty();
}
