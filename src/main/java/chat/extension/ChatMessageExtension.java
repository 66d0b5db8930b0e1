/*
 * Plugs the app's custom message kinds and an optional input plugin into the RongIM extension
 * system. onInit registers the custom message classes and the templates that render them.
 * onAttachedToExtension keeps the application context, which getPluginModules later needs to read
 * stored preference flags. No emoticon tabs are offered, and the connect, detach, disconnect and
 * receive callbacks do nothing.
 */
package chat.extension;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.expansion.iMlib.message.ChatFollowingSlipsMessage;
import com.alpha.expansion.iMlib.message.ChatPlanBotMessage;
import com.alpha.expansion.iMlib.message.ChatRoomBettingMessage;
import com.alpha.expansion.iMlib.message.ChatRoomJoinMessage;
import com.alpha.expansion.iMlib.message.ChatTodayWinningMessage;
import com.alpha.expansion.iMlib.message.EnvelopeNiuResultMessage;
import com.alpha.expansion.iMlib.message.EnvelopeNiuniuMessage;
import com.alpha.expansion.iMlib.message.RedPacketMessage;
import com.alpha.expansion.iMlib.message.RedPacketOpenedMessage;

import app.base.PrefKeys;

import app.chat.plugin.PluginModule;
import app.chat.provider.ChatRoomBettingProvider;
import app.chat.provider.ChatRoomJoinProvider;
import app.chat.provider.ChatTodayWinningProvider;
import app.chat.provider.EnvelopeNiuResultProvider;
import app.chat.provider.FollowingSlipsProvider;
import app.chat.provider.PlanBotProvider;
import app.chat.provider.RedEnvelopeMessageProvider;
import app.chat.provider.RedPacketMessageProvider;
import app.chat.provider.RedPacketOpenedProvider;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageExtension implements IExtensionModule {

	/**
	 * This stays null until onAttachedToExtension runs. getPluginModules passes it to every
	 * PrefKeys load, so that method must only be called after attach.
	 */
	private Context context;

	public ChatMessageExtension() {
	}

	@Override
	public List<IEmoticonTab> getEmoticonTabs() {
		return null;
	}

	@Override
	public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
		// A null type yields null, while any type other than chat room or private yields an empty
		// list.
		if (conversationType == null) {
			return null;
		}
		List<IPluginModule> pluginModules = new ArrayList<IPluginModule>();
		if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
			String pluginKey = PrefKeys.chatRoomPluginKey.load(context);
			// In a chat room the plugin appears only when a stored plugin key is non-empty and
			// neither the off flag nor the hidden flag is set. For example, a stored key with the
			// hidden flag set gives an empty list.
			if (!TextUtils.isEmpty(pluginKey) && !PrefKeys.chatRoomPluginOff.load(context) && !PrefKeys.chatRoomPluginHidden.load(context)) {
				pluginModules.add(new PluginModule());
			}
		} else if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
			// Private chats need the stored value to be exactly the string "1". Calling equals on
			// the literal means a null load result fails the check instead of throwing, and the
			// plugin is simply left out.
			if ("1".equals(PrefKeys.privatePluginEnabled.load(context))) {
				pluginModules.add(new PluginModule());
			}
		}
		return pluginModules;
	}

	@Override
	public void onAttachedToExtension(RongExtension rongExtension) {
		this.context = rongExtension.getContext().getApplicationContext();
	}

	@Override
	public void onConnect(String s) {

	}

	@Override
	public void onDetachedFromExtension() {

	}

	@Override
	public void onDisconnect() {

	}

	@Override
	public void onInit(String s) {
		// All message classes are registered first, then the providers that render them.
		RongIM.registerMessageType(RedPacketMessage.class);
		RongIM.registerMessageType(RedPacketOpenedMessage.class);

		RongIM.registerMessageType(ChatRoomJoinMessage.class);
		RongIM.registerMessageType(ChatRoomBettingMessage.class);
		RongIM.registerMessageType(ChatPlanBotMessage.class);
		RongIM.registerMessageType(ChatFollowingSlipsMessage.class);
		RongIM.registerMessageType(ChatTodayWinningMessage.class);
		RongIM.registerMessageType(EnvelopeNiuResultMessage.class);
		RongIM.registerMessageType(EnvelopeNiuniuMessage.class);

		RongIM.registerMessageTemplate(new RedPacketMessageProvider());
		RongIM.registerMessageTemplate(new RedPacketOpenedProvider());


		RongIM.registerMessageTemplate(new ChatRoomJoinProvider());
		RongIM.registerMessageTemplate(new ChatRoomBettingProvider());
		RongIM.registerMessageTemplate(new PlanBotProvider());
		RongIM.registerMessageTemplate(new FollowingSlipsProvider());
		RongIM.registerMessageTemplate(new ChatTodayWinningProvider());
		RongIM.registerMessageTemplate(new EnvelopeNiuResultProvider());

		RongIM.registerMessageTemplate(new RedEnvelopeMessageProvider());
	}

	@Override
	public void onReceivedMessage(Message message) {

	}

}
