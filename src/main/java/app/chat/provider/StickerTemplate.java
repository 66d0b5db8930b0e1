/*
 * Renders sticker messages as an ImageView whose image is a drawable resource found by the name in
 * the message's JSON extra. A parse error or a missing name returns without setting an image. No
 * conversation-list summary is provided.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alpha.expansion.iMlib.message.StickerMessage;
import com.alpha.origin.entity.chat.StickerChatExtra;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows a sticker: the drawable named in the sticker's extra ("name.gif" is drawable "name").
 */
@ProviderTag(messageContent = StickerMessage.class)
public class StickerTemplate extends IContainerItemProvider.MessageProvider<StickerMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return new ImageView(context);
    }

    @Override
    public void bindView(View view, int position, StickerMessage content, UIMessage message) {
        StickerChatExtra extra;
        try {
            // A new Gson is made for each bind, and the extra is parsed as StickerChatExtra JSON.
            extra = new Gson().fromJson(content.getExtra(), StickerChatExtra.class);
        } catch (JsonParseException e) {
            return;
        }
        // Covers a null result, for example fromJson on a null string, and a JSON object that has
        // no name.
        if (extra == null || extra.getEmojiName() == null) {
            return;
        }
        // replace removes every ".gif", not only a suffix: "smile.gif" becomes "smile".
        String name = extra.getEmojiName().replace(".gif", "");
        // Looks the name up as a drawable in the app's own package. getIdentifier returns 0 when
        // no such drawable exists.
        int resId = view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
        ((ImageView) view).setImageResource(resId);
    }

    @Override
    public Spannable getContentSummary(StickerMessage data) {
        // No summary text is given for stickers.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, StickerMessage content, UIMessage message) {
    }
}
