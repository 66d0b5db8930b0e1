// Stand-in for RongCloud IMKit's RongContext: the IMKit context, holding the message and
// conversation templates and the app's send listener.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

public class RongContext extends ContextWrapper {
    private static RongContext instance;
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> messageTemplates = new HashMap<>();
    private final Map<String, IContainerItemProvider<UIConversation>> conversationTemplates = new HashMap<>();
    private RongIM.OnSendMessageListener onSendMessageListener;
    private boolean showNewMessageIcon;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
        instance.registerConversationTemplate(new PrivateConversationProvider());
    }

    public static RongContext getInstance() {
        return instance;
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        messageTemplates.put(tag.messageContent(), provider);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return messageTemplates.get(type);
    }

    public void registerConversationTemplate(IContainerItemProvider<UIConversation> provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ConversationProviderTag");
        }
        conversationTemplates.put(tag.conversationType(), provider);
    }

    public IContainerItemProvider<UIConversation> getConversationTemplate(String conversationType) {
        return conversationTemplates.get(conversationType);
    }

    public ConversationProviderTag getConversationProviderTag(String conversationType) {
        IContainerItemProvider<UIConversation> provider = conversationTemplates.get(conversationType);
        return provider == null ? null : provider.getClass().getAnnotation(ConversationProviderTag.class);
    }

    public void setOnSendMessageListener(RongIM.OnSendMessageListener listener) {
        this.onSendMessageListener = listener;
    }

    public RongIM.OnSendMessageListener getOnSendMessageListener() {
        return onSendMessageListener;
    }

    public void showNewMessageIcon(boolean show) {
        this.showNewMessageIcon = show;
    }
}
