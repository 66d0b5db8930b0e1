package app.chat.provider;

import io.rong.imkit.model.ConversationProviderTag;

/**
 * The row of a chat room in the conversation list, drawn like a private conversation's.
 */
@ConversationProviderTag(conversationType = "chatroom", portraitPosition = 1)
public class ConversationTemplate extends ColoredConversationProvider {
}
