/*
 * Four void display methods: bet record messages, a chat clear, an error text and a member list of
 * bet plans.
 */
package app.chatroom;

import com.alpha.origin.entity.chat.BetRecord;
import com.alpha.origin.entity.chat.BetPlan;

import java.util.List;

public interface ChatView{
    void showChatMessages(List<BetRecord> list);
    void clearChat();
    void showChatError(String s);
    void showMembers(List<BetPlan> list);
}
