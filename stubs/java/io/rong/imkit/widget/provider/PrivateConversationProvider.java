// Stand-in for RongCloud IMKit's PrivateConversationProvider: the content of a private
// conversation's row: title, latest message summary and time.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider implements IContainerItemProvider<UIConversation> {

    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewHolder holder = new ViewHolder();
        holder.title = new TextView(context);
        holder.time = new TextView(context);
        holder.content = new TextView(context);
        holder.notificationBlockImage = new ImageView(context);
        holder.readStatus = new ImageView(context);
        // title and time in one row, the latest message under them
        LinearLayout row = new LinearLayout(context);
        row.addView(holder.title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(holder.time);
        layout.addView(row);
        layout.addView(holder.content);
        layout.setTag(holder);
        return layout;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String title = data.getUIConversationTitle() != null ? data.getUIConversationTitle() : getTitle(data.getConversationTargetId());
        holder.title.setText(title);
        holder.content.setText(getSummary(data));
        // Always hour and minute here, while IMKit formats older conversation times as a date
        // instead.
        holder.time.setText(DateFormat.format("HH:mm", data.getUIConversationTime()));
    }

    public Spannable getSummary(UIConversation data) {
        if (data.getMessageContent() == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(data.getMessageContent().getClass());
        @SuppressWarnings("unchecked")
        Spannable summary = provider == null ? null : provider.getContentSummary(RongContext.getInstance(), data.getMessageContent());
        return summary == null ? new SpannableString("") : summary;
    }

    public String getTitle(String targetId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return userInfo == null ? targetId : userInfo.getName();
    }

    public Uri getPortraitUri(String targetId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return userInfo == null ? null : userInfo.getPortraitUri();
    }
}
