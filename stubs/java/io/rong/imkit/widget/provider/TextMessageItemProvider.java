// Stand-in for RongCloud IMKit's TextMessageItemProvider: shows a text message's text in a
// TextView with id android.R.id.text1, on the sent (right) or received (left) bubble.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.text1);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(content.getContent());
        textView.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return data.getContent() == null ? null : new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
