// Stand-in for RongCloud IMKit's TextMessageItemProvider: shows a text message's text in a
// TextView with id android.R.id.text1.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.text1);
        return textView;
    }

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return data.getContent() == null ? null : new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
