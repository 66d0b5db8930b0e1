// Stand-in for RongCloud IMKit's MessageListAdapter: the items of a conversation's message list;
// each item is drawn by the message template registered for its content type, beside the sender's
// portrait.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class MessageListAdapter extends ItemListAdapter<UIMessage> {
    private OnPortraitLongClickListener portraitLongClickListener;

    public MessageListAdapter(Context context) {
        super(context);
    }

    public void add(UIMessage message) {
        items.add(message);
    }

    public void remove(int position) {
        items.remove(position);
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

    public interface OnPortraitLongClickListener {
        void onPortraitLongClick(UIMessage message);
    }

    public void setOnPortraitLongClickListener(OnPortraitLongClickListener listener) {
        this.portraitLongClickListener = listener;
    }

    /**
     * A row is the sender's portrait beside the provider's view: on the left for received
     * messages, on the right for sent ones; without portrait (and centred if the provider's tag
     * says so) otherwise.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new row, whereas IMKit's adapters reuse a
        // given convertView and only rebind it.
        final UIMessage message = getItem(position);
        final IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        if (provider == null) {
            return new TextView(context);
        }
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                : message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        ProviderContainerView container = new ProviderContainerView(context);
        View view = container.inflate(provider);
        provider.bindView(view, position, message);
        view.setOnClickListener(v -> provider.onItemClick(v, position, message.getContent(), message));
        if (tag.showPortrait()) {
            AsyncImageView portrait = new AsyncImageView(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            UserInfo userInfo = message.getUserInfo();
            portrait.setAvatar(userInfo == null || userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString(), R.drawable.rc_ic_def_msg_portrait);
            portrait.setOnLongClickListener(v -> {
                if (portraitLongClickListener != null) {
                    portraitLongClickListener.onPortraitLongClick(message);
                }
                return true;
            });
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                row.addView(container);
                row.addView(portrait, size, size);
            } else {
                row.addView(portrait, size, size);
                row.addView(container);
            }
        } else {
            row.addView(container);
        }
        return row;
    }
}
