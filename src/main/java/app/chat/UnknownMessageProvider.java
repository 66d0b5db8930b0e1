/*
 * Handles messages whose content type the kit reports as unknown: each one gets a zero-sized
 * placeholder view with no binding or click behaviour, while the Context-taking summary method
 * returns a localized placeholder string.
 */
package app.chat;

import com.alpha.book.R;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;

/**
 * 未知消息类型适配：显示为空视图
 */
@ProviderTag(messageContent = UnknownMessage.class, showPortrait = false, centerInHorizontal = true, showWarning = false, showSummaryWithName = false)
public class UnknownMessageProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // A bare View sized 0 by 0 takes no space in the list; an empty ViewTag fills its tag
        // slot.
        View view = new View(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
        view.setLayoutParams(params);
        view.setTag(new ViewTag());
        return view;
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        // This overload returns null; the overload that takes a Context returns the unknownMessage
        // string instead.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(Context context, MessageContent data) {
        return new SpannableString(context.getString(R.string.unknownMessage));
    }

    /**
     * Has no fields; it serves only as the placeholder view's tag.
     */
    private static class ViewTag {

    }
}
