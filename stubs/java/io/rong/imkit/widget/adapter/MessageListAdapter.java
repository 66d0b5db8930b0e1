// Stand-in for RongCloud IMKit's MessageListAdapter: the items of a conversation's message list;
// each item is drawn by the message template registered for its content type.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIMessage message) {
        items.add(message);
    }

    public void add(UIMessage message, int position) {
        items.add(position, message);
    }

    public void addCollection(Collection<UIMessage> messages) {
        items.addAll(messages);
    }

    public void remove(int position) {
        items.remove(position);
    }

    public void removeAll() {
        items.clear();
    }

    public int findPosition(int messageId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    public int findPosition(String uId) {
        for (int i = 0; i < items.size(); i++) {
            if (uId != null && uId.equals(items.get(i).getUId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProviderContainerView container = convertView instanceof ProviderContainerView
                ? (ProviderContainerView) convertView : new ProviderContainerView(context);
        UIMessage message = getItem(position);
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        if (provider == null) {
            return new TextView(context);
        }
        View view = container.inflate(provider);
        provider.bindView(view, position, message);
        view.setOnClickListener(v -> provider.onItemClick(v, position, message.getContent(), message));
        return container;
    }
}
