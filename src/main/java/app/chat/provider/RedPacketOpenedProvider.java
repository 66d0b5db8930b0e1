/*
 * Renders the red-packet-opened message as a centred TextView with no portrait. It also supplies
 * the message text as the conversation-list summary. The view is created once in newView and
 * filled in bindView for each row.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.expansion.iMlib.message.RedPacketOpenedMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The centred notice that a red packet was opened; its text is the message content.
 */
@ProviderTag(messageContent = RedPacketOpenedMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class RedPacketOpenedProvider extends IContainerItemProvider.MessageProvider<RedPacketOpenedMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        // Centres the text inside the view. Horizontal centring of the row itself comes from the
        // ProviderTag.
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * The view is the TextView made in newView, so the cast holds.
     */
    @Override
    public void bindView(View view, int position, RedPacketOpenedMessage content, UIMessage message) {
        ((TextView) view).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(RedPacketOpenedMessage data) {
        // Null content gives a null summary rather than a SpannableString built from null.
        return data.getContent() == null ? null : new SpannableString(data.getContent());
    }

    /**
     * Tapping the notice does nothing.
     */
    @Override
    public void onItemClick(View view, int position, RedPacketOpenedMessage content, UIMessage message) {
    }
}
