// Stand-in for RongCloud IMKit's IExtensionModule: a module of the input extension (emoticon tabs,
// plugins) that also hears init, connect and received messages; what a module does not hear is a
// no-op.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public interface IExtensionModule {
    default void onInit(String appKey) {
    }

    default void onConnect(String token) {
    }

    default void onAttachedToExtension(RongExtension extension) {
    }

    default void onDetachedFromExtension() {
    }

    default void onReceivedMessage(Message message) {
    }

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    /** No tabs of its own unless the module says so. */
    default List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }

    default void onDisconnect() {
    }
}
