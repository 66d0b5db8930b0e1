/*
 * Builds private conversation rows with the conversation_item layout while keeping
 * PrivateConversationProvider's binding. The portrait, summary and title overrides only delegate
 * to super. newView fills the base ViewHolder fields and stores the holder as the tag. bindView
 * runs the base binding first and then recolors the title and content on isVg devices that are
 * neither isVx nor isVWhiteBlue.
 */
package app.chat.provider;

import com.alpha.book.R;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

import app.util.DeviceUtils2;

@ConversationProviderTag
public class ColoredConversationProvider extends PrivateConversationProvider {
    @Override
    public Uri getPortraitUri(String targetId) {
        return super.getPortraitUri(targetId);
    }

    @Override
    public Spannable getSummary(UIConversation data) {
        return super.getSummary(data);
    }

    @Override
    public String getTitle(String targetId) {
        return super.getTitle(targetId);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.conversation_item, null);
        // The subclass adds no fields; bindView casts the tag to it, so rows must come from this
        // newView.
        ViewHolder mViewHolder = new ColoredConversationHolder();
        mViewHolder.title = view.findViewById(R.id.title);
        mViewHolder.time = view.findViewById(R.id.time);
        mViewHolder.content = view.findViewById(R.id.content);
        mViewHolder.notificationBlockImage = view.findViewById(R.id.notificationBlockImage);
        mViewHolder.readStatus = view.findViewById(R.id.readStatus);
        view.setTag(mViewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        // The base binding runs first, so the colors set below override any it applied.
        super.bindView(view, position, data);
        ViewHolder mViewHolder = (ColoredConversationHolder) view.getTag();
        if (DeviceUtils2.isVg(view.getContext()) && !DeviceUtils2.isVx(view.getContext()) && !DeviceUtils2.isVWhiteBlue(view.getContext())) {
            mViewHolder.title.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_primary));
            mViewHolder.content.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_secondary));
        }
    }

    /**
     * Has no members of its own.
     */
    class ColoredConversationHolder extends ViewHolder {

    }
}
