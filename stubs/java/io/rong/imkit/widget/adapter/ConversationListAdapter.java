// Stand-in for RongCloud IMKit's ConversationListAdapter: the rows of the conversation list; each
// row's content comes from the conversation template registered for its type.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapter extends ItemListAdapter<UIConversation> {
    private OnPortraitItemClick onPortraitItemClick;

    public interface OnPortraitItemClick {
        void onPortraitItemClick(View view, UIConversation data);

        boolean onPortraitItemLongClick(View view, UIConversation data);
    }

    public ConversationListAdapter(Context context) {
        super(context);
    }

    public void setOnPortraitItemClick(OnPortraitItemClick onPortraitItemClick) {
        this.onPortraitItemClick = onPortraitItemClick;
    }

    public int findPosition(Conversation.ConversationType type, String targetId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getConversationType() == type && items.get(i).getConversationTargetId().equals(targetId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        ProviderContainerView container = new ProviderContainerView(context);
        container.setTag(container);
        return container;
    }

    protected void bindView(View view, int position, UIConversation data) {
        IContainerItemProvider<UIConversation> provider = RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        if (provider != null) {
            provider.bindView(((ProviderContainerView) view.getTag()).inflate(provider), position, data);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** Shows the unread badge with a count, or as a dot. */
    protected void setUnReadViewLayoutParams(View view, UIConversation.UnreadRemindType type) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int size = type == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (8 * view.getResources().getDisplayMetrics().density);
            params.width = size;
            params.height = size;
            view.setLayoutParams(params);
        }
    }

    public int getSwipeLayoutId(int position) {
        return 0;
    }
}
