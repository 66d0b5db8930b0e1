/*
 * Renders text messages through the kit's standard text provider, then recolours the text by
 * direction: white for messages this client sent, black for received ones.
 */
package app.chat;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class DirectionalTextProvider extends TextMessageItemProvider {
    public DirectionalTextProvider() {
    }

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        // The colour is set after the parent's binding, so it is the last write to the text view.
        super.bindView(view, position, content, message);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        if(message.getMessageDirection() == Message.MessageDirection.SEND){
            textView.setTextColor(Color.WHITE);
        }else {
            textView.setTextColor(Color.BLACK);
        }
    }
}
