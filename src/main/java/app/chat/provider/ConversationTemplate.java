package app.chat.provider;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

/**
 * The row of a chat room in the conversation list, drawn like a private conversation's.
 */
@ConversationProviderTag(conversationType = "chatroom", portraitPosition = 1)
public class ConversationTemplate extends PrivateConversationProvider {
}
