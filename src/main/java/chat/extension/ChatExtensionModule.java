/*
 * Extends the RongIM default extension module to choose which emoticon tabs and input plugins a
 * conversation shows, and to register extra message types with the templates that display them.
 * onAttachedToExtension stores the application context, target id and conversation type.
 * getEmoticonTabs reads those fields, so it relies on being called after attach. The connect,
 * detach, disconnect and receive callbacks only delegate to the default module.
 */
package chat.extension;

import android.content.Context;

import com.alpha.expansion.iMlib.CustomizeMessage;
import com.alpha.expansion.iMlib.message.StickerMessage;

import app.chat.DirectionalTextProvider;
import app.chat.UnknownMessageProvider;
import app.chat.emoji.EmojiTab;
import app.chat.emoji.ExpressionEmoticonTab;
import app.chat.provider.StickerTemplate;
import app.util.DeviceUtils2;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatExtensionModule extends DefaultExtensionModule {
	private Context context;
	private Conversation.ConversationType conversationType;
	private String targetId;

	public ChatExtensionModule() {
		super();
	}

	@Override
	public List<IEmoticonTab> getEmoticonTabs() {
		List<IEmoticonTab> tabs;
		// The default module's tabs are kept only when isVx or isV2 holds for the stored context.
		// Otherwise the list starts empty, so only the tabs added below appear.
		if (DeviceUtils2.isVx(context) || (DeviceUtils2.isV2(context))) {
			tabs = super.getEmoticonTabs();
		} else {
			tabs = new ArrayList<>();
		}
		// This check reads RongIM's application context rather than the stored one. EmojiTab below
		// is added in every case and always ends the list.
		if (!DeviceUtils2.isVg(RongIM.getInstance().getApplicationContext())){
			tabs.add(new ExpressionEmoticonTab(targetId,conversationType));
		}
		tabs.add(new EmojiTab(targetId, conversationType));
		return tabs;
	}

	@Override
	public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
		List<IPluginModule> pluginModules = new ArrayList<IPluginModule>();
        // The parameter shadows the field of the same name. Chat rooms and private chats get only
        // ImagePlugin, and every other type gets an empty list.
        if (Conversation.ConversationType.CHATROOM.equals(conversationType)
                || Conversation.ConversationType.PRIVATE.equals(conversationType)) {
        	pluginModules.add(new ImagePlugin());
        }
		return pluginModules;
	}

	@Override
	public void onAttachedToExtension(RongExtension extension) {
		context = extension.getContext().getApplicationContext();
		targetId = extension.getTargetId();
		conversationType = extension.getConversationType();
		super.onAttachedToExtension(extension);
	}

	@Override
	public void onConnect(String token) {
		super.onConnect(token);
	}

	@Override
	public void onDetachedFromExtension() {
		super.onDetachedFromExtension();
	}

	@Override
	public void onDisconnect() {
		super.onDisconnect();
	}

	@Override
	public void onInit(String s) {
		// The custom types and their templates are registered before the default module's own init
		// runs.
		RongIM.registerMessageType(CustomizeMessage.class);
		RongIM.registerMessageTemplate(new DirectionalTextProvider());
		RongIM.registerMessageTemplate(new UnknownMessageProvider());

		RongIM.registerMessageType(StickerMessage.class);
		RongIM.registerMessageTemplate(new StickerTemplate());

		super.onInit(s);
	}

	@Override
	public void onReceivedMessage(Message message) {
		super.onReceivedMessage(message);
	}


}
