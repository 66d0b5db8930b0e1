// Stand-in for RongCloud IMKit's MessageItemLongClickAction: one entry of a message's long-click
// menu: a title, whether it shows for a message, and what it does.
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

public class MessageItemLongClickAction {
    private int titleResId;
    private MessageItemLongClickListener listener;
    private Filter filter;

    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    public interface Filter {
        boolean filter(UIMessage message);
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean filter(UIMessage message) {
        return filter == null || filter.filter(message);
    }

    public boolean onMessageItemLongClick(Context context, UIMessage message) {
        return listener != null && listener.onMessageItemLongClick(context, message);
    }

    public static class Builder {
        private final MessageItemLongClickAction action = new MessageItemLongClickAction();

        public Builder titleResId(int titleResId) {
            action.titleResId = titleResId;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener listener) {
            action.listener = listener;
            return this;
        }

        public Builder showFilter(Filter filter) {
            action.filter = filter;
            return this;
        }

        public MessageItemLongClickAction build() {
            return action;
        }
    }
}
