/*
 * Row holder for an avatar and a message text, both supplied by the caller along with the item
 * view.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    public TextView timeText;

    public ImageView avatarImage;

    public TextView messageText;

    /**
     * The argument named content becomes messageText.
     */
    public MessageViewHolder(View itemView, ImageView avatar, TextView content) {
        super(itemView);
        this.avatarImage = avatar;
        this.messageText = content;
    }
}
